/*
 * Shows the image of MimicPartsPosition.TBM at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part TBM.
 */
public class TBM extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public TBM(int x, int y) {
		super(MimicPartsPosition.TBM, x, y);
	}
}
