/*
 * Shows the image of MimicPartsPosition.ICP at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part ICP.
 */
public class ICP extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public ICP(int x, int y) {
		super(MimicPartsPosition.ICP, x, y);
	}
}
