/*
 * Shows the image of MimicPartsPosition.IOT at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part IOT.
 */
public class IOT extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public IOT(int x, int y) {
		super(MimicPartsPosition.IOT, x, y);
	}
}
