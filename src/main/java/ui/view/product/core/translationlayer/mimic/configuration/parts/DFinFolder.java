/*
 * Shows the image of MimicPartsPosition.DFIN_FOLDER at x, y; PartsLabel sizes the label's bounds
 * to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part DFIN_FOLDER.
 */
public class DFinFolder extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public DFinFolder(int x, int y) {
		super(MimicPartsPosition.DFIN_FOLDER, x, y);
	}
}
