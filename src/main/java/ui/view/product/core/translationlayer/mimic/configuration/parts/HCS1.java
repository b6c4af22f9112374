/*
 * Shows the image of MimicPartsPosition.HCS1 at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part HCS1.
 */
public class HCS1 extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public HCS1(int x, int y) {
		super(MimicPartsPosition.HCS1, x, y);
	}
}
