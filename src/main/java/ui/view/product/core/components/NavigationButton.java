/*
 * A JLabel painted as a selectable navigation button. paint stretches the image held in
 * currentRenderingImage over the whole label, draws the caller's icon at x 12, and then draws the
 * label text on top. The inner mouse listener switches that image between the normal, rollover,
 * pressed and selected images as the pointer enters, presses, releases and leaves. A left release
 * inside, after a press that began inside, selects the button and notifies each ActionListener.
 * The isSelected field is shared by the outer methods and the listener, and toSelect lets
 * NavigationButtonGroup set it from outside.
 */
package ui.view.product.core.components;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;

public final class NavigationButton extends JLabel {

	static final long serialVersionUID = -7706402655419618997L;

	private ImageIcon icon = null;

	private Image rolloverBackgoundImage = null;

	private Image normalBackgoundIconImage = null;

	private Image selectedIconImage = null;

	private Image pressedIconImage = null;

	/**
	 * The image that paint stretches over the label; while it is null, paint draws neither the
	 * background nor the icon.
	 */
	private Image currentRenderingImage;

	private boolean isSelected = false;

	/**
	 * When false, presses, releases and doClick do nothing, even while the label is enabled and
	 * drawn in the enabled colour.
	 */
	private boolean isPressEnabled = true;

	/**
	 * A Vector allows duplicates, so a listener added twice is notified twice;
	 * removeActionListener removes only its first occurrence.
	 */
	private final Vector<ActionListener> listenerList = new Vector<ActionListener>();

	private static final Color ENABLE_COLOR = XeroxThemeColors.WHITE;

	private static final Color DISABLE_COLOR = XeroxThemeColors.SECONDARY2;

	private static final Color SELECTED_COLOR = XeroxThemeColors.BLACK;

	/**
	 * Changes only the state and the look, and fires no listeners, so a group can call it on every
	 * member without setting off further events.
	 */
	public void toSelect(boolean b)
	{
		if (b) {
			isSelected = true;
			currentRenderingImage = selectedIconImage;
			this.setForeground(SELECTED_COLOR);
			repaint();
		} else {
			isSelected = false;
			currentRenderingImage = normalBackgoundIconImage;
			this.setForeground(ENABLE_COLOR);
			repaint();
		}

	}

	public boolean isSelected()
	{
		return (isSelected);
	}

	public void setPressEnabled(boolean b)
	{
		isPressEnabled = b;
	}

	public boolean isPressEnabled()
	{
		return (isPressEnabled);
	}

	public void setEnabled(boolean b)
	{
		// The colour is chosen before super.setEnabled: selected is black, enabled is white, and
		// disabled is SECONDARY2 whether or not the button is selected; re-enabling brings the
		// selection colour back.
		if (b) {
			if (isSelected()) {
				setForeground(SELECTED_COLOR);
			} else {
				setForeground(ENABLE_COLOR);
			}
		} else {
			setForeground(DISABLE_COLOR);
		}
		super.setEnabled(b);
	}

	/**
	 * Only notifies the listeners; it changes neither the image nor isSelected itself, though a
	 * group listener reacting to the event will call toSelect.
	 */
	public void doClick()
	{
		if (isEnabled() && isPressEnabled()) {
			fireActionPerformed();
		}
	}

	/**
	 * Kept so that update can resolve the text again from the same key.
	 */
	private String msgID = null;

	private String fontID = "Standard_DialogBox_Title";

	/**
	 * Constructor
	 * 
	 */
	public NavigationButton(ImageIcon icon, String msgID) {
		this.msgID = msgID;
		this.icon = icon;
		this.setText(new ResourceMString(msgID).getString());
		setForeground(ENABLE_COLOR);
		this.setFont(new ResourceMFont(fontID).getFont());

		// The label's own icon slot holds a BlankIcon; the visible icon is drawn by paint instead,
		// and the 56-pixel gap moves the text to the right of it.
		Icon blank = new BlankIcon(0, 0);
		setIcon(blank);
		setDisabledIcon(blank);
		setHorizontalTextPosition(SwingConstants.RIGHT);
		setHorizontalAlignment(SwingConstants.LEFT);
		setIconTextGap(56);

		// setNormalBackgoundIcon also makes its image current, so the first paint already has a
		// background; only the pressed image comes from a different file.
		setNormalBackgoundIcon(ViewUtils.createImageIcon("btn_RoundButton_Selectable.png"));
		setRolloverBackgoundIcon(ViewUtils.createImageIcon("btn_RoundButton_Selectable.png"));
		setSelectedIcon(ViewUtils.createImageIcon("btn_RoundButton_Selectable.png"));
		setPressedIcon(ViewUtils.createImageIcon("btn_RoundButton_Pressed.png"));
		addMouseListener(new NavigationButtonListener());
	}

	private class NavigationButtonListener implements MouseListener {

		/**
		 * isEntered tracks whether the pointer is over the label; isPressed records a left press
		 * that began inside and has not yet been released.
		 */
		private boolean isEntered = false;

		private boolean isPressed = false;

		public void mouseClicked(MouseEvent e) {
		}

		public void mouseEntered(MouseEvent e) {
			// Coming back in during a drag shows the pressed image again; a selected button keeps
			// its selected image in both branches.
			if (isPressed) {
				if (!isSelected) {
					currentRenderingImage = pressedIconImage;
				}
			} else {
				if (!isSelected) {
					currentRenderingImage = rolloverBackgoundImage;
				}
			}
			repaint();
			isEntered = true;
		}

		/**
		 * Leaving always restores the resting image, even in the middle of a press; isPressed
		 * stays set, so re-entering shows the pressed image again.
		 */
		public void mouseExited(MouseEvent e) {
			if (isSelected) {
				currentRenderingImage = selectedIconImage;
			} else {
				currentRenderingImage = normalBackgoundIconImage;
			}
			repaint();
			isEntered = false;

		}

		public void mousePressed(MouseEvent e) {
			if (isEnabled() && isPressEnabled()) {
				// The right button never changes the image; a right press made outside only clears
				// isPressed.
				if (SwingUtilities.isRightMouseButton(e)) {
					if (!isEntered) {
						isPressed = false;
					}
				} else {
					if (isEntered) {
						if (!isSelected) {
							currentRenderingImage = pressedIconImage;
						}
						isPressed = true;
					} else {
						currentRenderingImage = normalBackgoundIconImage;
						isPressed = false;
					}
					repaint();
				}
			}
		}

		public void mouseReleased(MouseEvent e) {
			if (!SwingUtilities.isRightMouseButton(e) && isEnabled() && isPressEnabled()) {
				// Only an unselected button can become selected here, so releasing on the current
				// selection fires nothing; isPressed is cleared on every left release, so
				// releasing outside cancels the press.
				if (isEntered && isPressed && !isSelected) {
					currentRenderingImage = selectedIconImage;
					NavigationButton.this.setForeground(Color.black);
					isSelected = true;
					repaint();
					fireActionPerformed();
				}
				isPressed = false;
			}
		}

	}

	/**
	 * Reads the text and font again through the stored keys, for example after the display
	 * language changes.
	 */
	public void update() {
		this.setText(new ResourceMString(msgID).getString());
		this.setFont(new ResourceMFont(fontID).getFont());

	}

	public void paint(Graphics g) {
		if (currentRenderingImage != null) {
			g.drawImage(currentRenderingImage, 0, 0, getSize().width, getSize().height, this);
			// The icon is centred vertically: with a label height of 48 and an icon height of 32,
			// it is drawn at y 8; super.paint runs afterwards so the text lands on top.
			g.drawImage(icon.getImage(), 12, (getHeight() - icon.getIconHeight()) / 2, icon.getIconWidth(),
					icon.getIconHeight(), this);
		}
		super.paint(g);
	}

	private void setRolloverBackgoundIcon(ImageIcon icon) {
		rolloverBackgoundImage = icon.getImage();
	}

	private void setNormalBackgoundIcon(ImageIcon icon) {
		normalBackgoundIconImage = icon.getImage();
		currentRenderingImage = normalBackgoundIconImage;
	}

	private void setSelectedIcon(ImageIcon icon) {
		selectedIconImage = icon.getImage();
	}

	private void setPressedIcon(ImageIcon icon) {
		pressedIconImage = icon.getImage();
	}

	public void addActionListener(ActionListener l) {
		listenerList.add(l);
	}

	public void removeActionListener(ActionListener l) {
		listenerList.remove(l);
	}

	/**
	 * Returns the live Vector, so changes made by the caller affect which listeners get notified.
	 */
	public Vector getActionListenerList() {
		return (listenerList);
	}

	/**
	 * Each listener receives its own ActionEvent, with id 0 and the command "ActionEvent".
	 */
	private void fireActionPerformed() {
		for (ActionListener l : listenerList) {
			l.actionPerformed(new ActionEvent(this, 0, "ActionEvent"));
		}
	}
}
