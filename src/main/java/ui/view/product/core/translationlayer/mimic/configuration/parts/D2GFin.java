/*
 * Shows the image of MimicPartsPosition.D2GFIN_BASE at x, y; PartsLabel sizes the label's bounds
 * to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part D2GFIN_BASE.
 */
public class D2GFin extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public D2GFin(int x, int y) {
		super(MimicPartsPosition.D2GFIN_BASE, x, y);
	}
}
