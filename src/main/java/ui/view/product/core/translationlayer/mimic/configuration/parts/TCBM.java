/*
 * Shows the image of MimicPartsPosition.TCBM at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part TCBM.
 */
public class TCBM extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public TCBM(int x, int y) {
		super(MimicPartsPosition.TCBM, x, y);
	}
}
