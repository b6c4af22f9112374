/*
 * Shows the image of MimicPartsPosition.CDM at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part CDM.
 */
public class CDM extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public CDM(int x, int y) {
		super(MimicPartsPosition.CDM, x, y);
	}
}
