/*
 * Holds two static, process-wide event channels, each an EventMultiCaster of IViewListener: the
 * CanKOToolsEntryChange methods work on disposeCancelDialogCaster, and the CanLogon methods work
 * on canLogonCaster. Callers register with add and detach with remove or clear. A fire call wraps
 * the given source in a new ViewEvent and hands it to that channel only.
 */
package ui.view.product.core.translationlayer.kotools;

import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;

public class KOToolsKit
{
	/**
	 * Static, so a listener stays registered for the life of the class until it is removed or the
	 * channel is cleared.
	 */
	private static final EventMultiCaster<IViewListener> disposeCancelDialogCaster = new EventMultiCaster<IViewListener>();
	private static final EventMultiCaster<IViewListener> canLogonCaster = new EventMultiCaster<IViewListener>();
	
	public static void addCanKOToolsEntryChangeListener(IViewListener listener)
	{
		disposeCancelDialogCaster.addListener(listener);
	}
	public static void fireCanKOToolsEntryChangeEvent(Object source)
	{
		disposeCancelDialogCaster.fire(new ViewEvent(source));
	}
	public static void removeCanKOToolsEntryChangeListener(IViewListener listener)
	{
		disposeCancelDialogCaster.removeListener(listener);
	}
	public static void clearCanKOToolsEntryChangeListener()
	{
		disposeCancelDialogCaster.clearListener();
	}

	
	public static void addCanLogonChangeListener(IViewListener listener)
	{
		canLogonCaster.addListener(listener);
	}
	public static void fireCanLogonEntryChangeEvent(Object source)
	{
		canLogonCaster.fire(new ViewEvent(source));
	}
	public static void removeCanLogonEntryChangeListener(IViewListener listener)
	{
		canLogonCaster.removeListener(listener);
	}
	public static void clearCanLogonEntryChangeListener()
	{
		canLogonCaster.clearListener();
	}
}
