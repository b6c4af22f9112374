/*
 * Shows the image of MimicPartsPosition.HCFA2 at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part HCFA2.
 */
public class HCFA2 extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public HCFA2(int x, int y) {
		super(MimicPartsPosition.HCFA2, x, y);
	}
}
