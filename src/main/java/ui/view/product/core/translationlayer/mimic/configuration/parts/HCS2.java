/*
 * Shows the image of MimicPartsPosition.HCS2 at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part HCS2.
 */
public class HCS2 extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public HCS2(int x, int y) {
		super(MimicPartsPosition.HCS2, x, y);
	}
}
