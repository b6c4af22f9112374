/*
 * Shows the image of MimicPartsPosition.HCFA1 at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part HCFA1.
 */
public class HCFA1 extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public HCFA1(int x, int y) {
		super(MimicPartsPosition.HCFA1, x, y);
	}
}
