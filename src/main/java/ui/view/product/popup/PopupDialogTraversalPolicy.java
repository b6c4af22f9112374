/*
 * Keeps an array-backed focus order in which slot 0 holds the OK component and slot 1 holds the
 * Cancel component.
 */
package ui.view.product.popup;

import java.awt.Component;

import ui.view.product.core.utils.ArrayFocusTraversalPolicy;

class PopupDialogTraversalPolicy extends ArrayFocusTraversalPolicy {

	PopupDialogTraversalPolicy(int length) {
		super(length);
	}

	Component getCancelComponent() {
		return this.getComponent(1);
	}

	Component getOKComponent() {
		return this.getComponent(0);
	}

	void setCancelComponent(Component component) {
		this.setComponent(component, 1);
	}

	void setOKComponent(Component component) {
		this.setComponent(component, 0);
	}
}
