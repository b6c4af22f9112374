/*
 * Shows the image of MimicPartsPosition.TRIMMER at x, y; PartsLabel sizes the label's bounds to
 * that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part TRIMMER.
 */
public class Trimmer extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public Trimmer(int x, int y) {
		super(MimicPartsPosition.TRIMMER, x, y);
	}
}
