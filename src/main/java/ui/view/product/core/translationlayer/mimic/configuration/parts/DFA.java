/*
 * Shows the image of MimicPartsPosition.DFA at x, y; PartsLabel sizes the bounds to that image.
 */
package ui.view.product.core.translationlayer.mimic.configuration.parts;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;

/**
 * Mimic part DFA.
 */
public class DFA extends PartsLabel {

	private static final long serialVersionUID = 1L;

	public DFA(int x, int y) {
		super(MimicPartsPosition.DFA, x, y);
	}
}
