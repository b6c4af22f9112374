/*
 * Shows the image of MimicPartsPosition.D2GFIN_BOOKLET with its top-left at x, y; PartsLabel sizes
 * the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part D2GFIN_BOOKLET.
 */
public class D2GFinBooklet extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public D2GFinBooklet(int x, int y) {
		super(MimicPartsPosition.D2GFIN_BOOKLET, x, y);
	}
}
