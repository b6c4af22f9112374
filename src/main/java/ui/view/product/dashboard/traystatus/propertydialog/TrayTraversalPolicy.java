/*
 * Holds the focus slots of the tray property dialog's controls in one shared 15-slot
 * ArrayFocusTraversalPolicy. Each named getter and setter pair is bound to one fixed index, from
 * the enable control at 0 through the cancel button at 14.
 */
package ui.view.product.dashboard.traystatus.propertydialog;

import java.awt.Component;

import ui.view.product.core.utils.ArrayFocusTraversalPolicy;

public class TrayTraversalPolicy extends ArrayFocusTraversalPolicy {
	/**
	 * The one instance is created when the class loads, so getInstance needs no null check and
	 * every caller works on the same slots.
	 */
	private static TrayTraversalPolicy instance = new TrayTraversalPolicy();

	// CHECKSTYLE:OFF (Javadoc check)
	private TrayTraversalPolicy() {
		// The indices used below run from 0 to 14, so adding a slot means raising this count.
		super(15);
	}

	public static TrayTraversalPolicy getInstance() {
		return instance;
	}

	/**
	 * A control's getter and its setter must use the same index; here the enable control is slot 0
	 * and the disable control is slot 1.
	 */
	public Component getEnableFocus() {
		return getComponent(0);
	}

	public Component getDisableFocus() {
		return getComponent(1);
	}

	public Component getSizeFocus() {
		return getComponent(2);
	}

	/**
	 * The width and height spin boxes take slots 3 and 4, and the inch and millimetre unit choices
	 * take slots 5 and 6.
	 */
	public Component getSpinBoxWidthFocus() {
		return getComponent(3);
	}

	public Component getSpinBoxHeightFocus() {
		return getComponent(4);
	}

	public Component getInchUnitFocus() {
		return getComponent(5);
	}

	public Component getMmUnitFocus() {
		return getComponent(6);
	}

	public Component getTypeFocus() {
		return getComponent(7);
	}

	public Component getWeightFocus() {
		return getComponent(8);
	}

	public Component getDecurlerFocus() {
		return getComponent(9);
	}

	public Component getAlignmentFocus() {
		return getComponent(10);
	}

	public Component getCheckBoxFocus() {
		return getComponent(11);
	}

	public Component getHelpButtonFocus() {
		return getComponent(12);
	}

	/**
	 * The help, OK and cancel buttons take the last three slots, 12 to 14.
	 */
	public Component getOkButtonFocus() {
		return getComponent(13);
	}

	public Component getCancelButtonFocus() {
		return getComponent(14);
	}

	public void setEnableFocus(Component cmp) {
		setComponent(cmp, 0);
	}

	public void setDisableFocus(Component cmp) {
		setComponent(cmp, 1);
	}

	public void setSizeFocus(Component cmp) {
		setComponent(cmp, 2);
	}

	public void setSpinBoxWidthFocus(Component cmp) {
		setComponent(cmp, 3);
	}

	public void setSpinBoxHeightFocus(Component cmp) {
		setComponent(cmp, 4);
	}

	public void setInchUnitFocus(Component cmp) {
		setComponent(cmp, 5);
	}

	public void setMmUnitFocus(Component cmp) {
		setComponent(cmp, 6);
	}

	public void setTypeFocus(Component cmp) {
		setComponent(cmp, 7);
	}

	public void setWeightFocus(Component cmp) {
		setComponent(cmp, 8);
	}

	public void setDecurlerFocus(Component cmp) {
		setComponent(cmp, 9);
	}

	public void setAlignmentFocus(Component cmp) {
		setComponent(cmp, 10);
	}

	public void setCheckBoxFocus(Component cmp) {
		setComponent(cmp, 11);
	}

	public void setHelpButtonFocus(Component cmp) {
		setComponent(cmp, 12);
	}

	public void setOkButtonFocus(Component cmp) {
		setComponent(cmp, 13);
	}

	public void setCancelButtonFocus(Component cmp) {
		setComponent(cmp, 14);
	}

	// CHECKSTYLE:ON
}
