/*
 * Shows the image of MimicPartsPosition.OCT at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part OCT.
 */
public class OCT extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public OCT(int x, int y) {
		super(MimicPartsPosition.OCT, x, y);
	}
}
