/*
 * Shows the image of MimicPartsPosition.DFIN at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part DFIN.
 */
public class DFin extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public DFin(int x, int y) {
		super(MimicPartsPosition.DFIN, x, y);
	}
}
