/*
 * Shows the image of MimicPartsPosition.DFIN_BOOKLET with its top-left at x, y; PartsLabel sizes
 * the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part DFIN_BOOKLET.
 */
public class DFinBooklet extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public DFinBooklet(int x, int y) {
		super(MimicPartsPosition.DFIN_BOOKLET, x, y);
	}
}
