/*
 * Makes a set of NavigationButtons behave as a single choice. addButton attaches a listener to
 * each member; when that member fires, the listener selects it and deselects every other member
 * through toSelect. setSelected does the same from code without firing any events, and setEnabled
 * passes its flag on to each member.
 */
package ui.view.product.core.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

public class NavigationButtonGroup implements Serializable {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	private java.util.Vector<NavigationButton> buttonGroupList = new Vector<NavigationButton>();


	public void setEnabled(boolean isEnable)
	{
		Iterator it = buttonGroupList.iterator();

		while (it.hasNext()) {
			NavigationButton button = (NavigationButton) it.next();
			button.setEnabled(isEnable);
		}
	}

	public void setSelected(NavigationButton selectedButton)
	{

		Iterator it = buttonGroupList.iterator();

		while (it.hasNext()) {
			NavigationButton button = (NavigationButton) it.next();

			// NavigationButton does not override equals, so this is an identity check; passing
			// null or a button outside the group deselects every member.
			if (button.equals(selectedButton)) {
				button.toSelect(true);
			} else {
				button.toSelect(false);
			}
		}

	}

	public void addButton(final NavigationButton button)
	{
		// Adding the same button twice stores it twice and attaches two listeners, so both run on
		// each of its clicks.
		buttonGroupList.add(button);

		// Add ActionListner
		button.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The source is the button that fired, whether from a mouse release or from
				// doClick.
				Object selectedButton = e.getSource();

				for (NavigationButton aButton : buttonGroupList) {
					if (aButton.equals(selectedButton)) {
						aButton.toSelect(true);
					} else {
						aButton.toSelect(false);
					}
				}

			}

		});

	}

}
