package ui.view.product.core.components;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Icon that paints nothing; it only takes up its width and height.
 */
public class BlankIcon implements Icon {

	private final int width;

	private final int height;

	/**
	 * Sizes are kept as given, unchecked; they set the room a component reserves for the icon.
	 */
	public BlankIcon(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getIconWidth() {
		return width;
	}

	public int getIconHeight() {
		return height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Nothing to paint.
	}
}
