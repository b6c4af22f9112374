/*
 * Shows the image of MimicPartsPosition.SCP at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part SCP.
 */
public class SCP extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public SCP(int x, int y) {
		super(MimicPartsPosition.SCP, x, y);
	}
}
