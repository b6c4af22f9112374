/*
 * Shows the image of MimicPartsPosition.IP at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part IP.
 */
public class IP extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public IP(int x, int y) {
		super(MimicPartsPosition.IP, x, y);
	}
}
