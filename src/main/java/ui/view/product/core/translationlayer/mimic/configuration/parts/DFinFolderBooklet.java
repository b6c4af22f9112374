/*
 * Shows the image of MimicPartsPosition.DFIN_FOLDER_BOOKLET with its top-left corner at x, y;
 * PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part DFIN_FOLDER_BOOKLET.
 */
public class DFinFolderBooklet extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public DFinFolderBooklet(int x, int y) {
		super(MimicPartsPosition.DFIN_FOLDER_BOOKLET, x, y);
	}
}
