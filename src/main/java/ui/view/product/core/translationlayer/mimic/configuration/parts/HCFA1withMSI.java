/*
 * Shows the image of MimicPartsPosition.HCFA1_MSI at x, y; PartsLabel sizes the label's bounds to
 * that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part HCFA1_MSI.
 */
public class HCFA1withMSI extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public HCFA1withMSI(int x, int y) {
		super(MimicPartsPosition.HCFA1_MSI, x, y);
	}
}
