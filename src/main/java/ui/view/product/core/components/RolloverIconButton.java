/*
 * A JLabel that works as a simple icon button. Its mouse listener shows rolloverIcon while the
 * pointer is over the label and normalIcon otherwise. Each left-button click notifies every
 * registered ActionListener in the order they were added. isRollover records where the pointer is,
 * so an icon set while hovering is shown at once only if it matches that state.
 */
package ui.view.product.core.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class RolloverIconButton extends JLabel {
	static final long serialVersionUID = 7200666623293132439L;

	private Icon rolloverIcon = null;

	private Icon normalIcon = null;

	private List<ActionListener> listenerList = new Vector<ActionListener>();

	public RolloverIconButton() {
		addMouseListener(new MouseListenerImpl());
	}

	/**
	 * Written by the mouse listener and read by the two icon setters.
	 */
	private boolean isRollover = false;

	public void setRolloverIcon(Icon icon) {
		rolloverIcon = icon;

		// Otherwise the new rollover icon is only stored and appears on the next mouse entry.
		if (isRollover) {
			setIcon(rolloverIcon);
		}
	}

	public Icon getRolloverIcon() {
		return rolloverIcon;
	}

	public void setNormalIcon(Icon icon) {
		normalIcon = icon;

		if (!isRollover) {
			setIcon(normalIcon);
		}
	}

	public Icon getNormalIcon() {
		return normalIcon;
	}

	public void addActionListener(ActionListener l) {
		listenerList.add(l);
	}

	public void removeActionListener(ActionListener l) {
		listenerList.remove(l);
	}

	/**
	 * Returns the live list, so the caller's changes affect later notifications.
	 */
	public List getActionListenerList() {
		return (listenerList);
	}

	private void fireActionPerformed() {
		Iterator it = listenerList.iterator();

		while (it.hasNext()) {
			ActionListener l = (ActionListener) it.next();
			l.actionPerformed(new ActionEvent(this, 0, "ActionEvent"));
		}
	}

	/**
	 * 自クラスで宣言するマウスリスナです。
	 */
	private class MouseListenerImpl implements MouseListener {
		public void mouseClicked(MouseEvent e) {
			// Each left-button mouseClicked event fires once, so a double-click notifies the
			// listeners twice.
			if (SwingUtilities.isLeftMouseButton(e)) {
				fireActionPerformed();
			}
		}

		public void mouseEntered(MouseEvent e) {
			isRollover = true;

			// With no rollover icon set, the normal icon stays in place while hovering.
			if (rolloverIcon != null) {
				setIcon(rolloverIcon);
			}
		}

		public void mouseExited(MouseEvent e) {
			isRollover = false;

			// Sets normalIcon even when it is null, which leaves the label with no icon.
			setIcon(normalIcon);
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {
		}
	}

}
