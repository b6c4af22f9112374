/*
 * Shows the image of MimicPartsPosition.PFIM at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part PFIM.
 */
public class PFIM extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public PFIM(int x, int y) {
		super(MimicPartsPosition.PFIM, x, y);
	}
}
