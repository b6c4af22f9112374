/*
 * Shows the image of MimicPartsPosition.CZFOLDER at x, y; PartsLabel sizes the label's bounds to
 * that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part CZFOLDER.
 */
public class CZFolder extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public CZFolder(int x, int y) {
		super(MimicPartsPosition.CZFOLDER, x, y);
	}
}
