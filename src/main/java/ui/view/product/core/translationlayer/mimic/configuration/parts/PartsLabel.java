package ui.view.product.core.translationlayer.mimic.configuration.parts;

import javax.swing.Icon;
import javax.swing.JLabel;

import ui.view.product.core.translationlayer.mimic.MimicPartsPosition;
import ui.view.product.core.utils.ViewUtils;

/**
 * One machine part of the mimic: a label showing the part's image, placed at its own x and y
 * (the mimic uses no layout manager).
 */
public abstract class PartsLabel extends JLabel {

	private static final long serialVersionUID = 1L;

	private final Icon mimicIcon;

	/**
	 * @param part the part, which names its image "graphic_Mimic_" + part + ".png"
	 * @param x left edge in the mimic
	 * @param y top edge in the mimic
	 */
	protected PartsLabel(MimicPartsPosition part, int x, int y) {
		// Loaded once here; update() and getMimicIcon() reuse this same icon.
		mimicIcon = ViewUtils.createImageIcon("graphic_Mimic_" + part + ".png");
		setIcon(mimicIcon);
		// Width and height come from the image, so a resized image file changes the part's bounds
		// with no code change.
		setBounds(x, y, mimicIcon.getIconWidth(), mimicIcon.getIconHeight());
	}

	/**
	 * @return the part's image; its width is the room the part takes in the mimic
	 */
	public Icon getMimicIcon() {
		return mimicIcon;
	}

	/**
	 * Shows the part's image again.
	 */
	public void update() {
		setIcon(mimicIcon);
	}
}
