/*
 * Shows the image of MimicPartsPosition.HCFA2_MSI at x, y; PartsLabel sizes the label's bounds to
 * that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part HCFA2_MSI.
 */
public class HCFA2withMSI extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public HCFA2withMSI(int x, int y) {
		super(MimicPartsPosition.HCFA2_MSI, x, y);
	}
}
