/*
 * Shows the image of MimicPartsPosition.IFM at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part IFM.
 */
public class IFM extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public IFM(int x, int y) {
		super(MimicPartsPosition.IFM, x, y);
	}
}
