/*
 * Holds five independent static event channels for model-state milestones: first initialize, first
 * ready, changed initialize, changed ready and started. Each channel has add, remove, clear and
 * fire methods that delegate to its own EventMultiCaster. Listeners registered anywhere in the
 * program stay attached until they are removed or cleared, and firing one channel never reaches
 * the listeners of another.
 */
package ui.view.product.core.translationlayer;

import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;

public class ModelStateEventManager {

	/**
	 * These are static, so the channels are shared by every caller and exist without any instance.
	 */
	private final static EventMultiCaster<IViewListener> firstInitializeCaster = new EventMultiCaster<IViewListener>();
	private final static EventMultiCaster<IViewListener> firstReadyCaster = new EventMultiCaster<IViewListener>();
	private final static EventMultiCaster<IViewListener> changedReadyCaster = new EventMultiCaster<IViewListener>();
	private final static EventMultiCaster<IViewListener> changedInitializeCaster = new EventMultiCaster<IViewListener>();
	private final static EventMultiCaster<IViewListener> startedCaster = new EventMultiCaster<IViewListener>();

	/**
	 * Unlike the other fire methods, this takes a ready-made ViewEvent instead of wrapping a
	 * source object, so the caller chooses exactly what listeners receive.
	 */
	public static void fireFirstInitializeEvent(ViewEvent e) {
		firstInitializeCaster.fire(e);
	}

	public static void addFirstInitializeListener(IViewListener listener) {
		firstInitializeCaster.addListener(listener);
	}

	public static void removeFirstInitializeListener(IViewListener listener) {
		firstInitializeCaster.removeListener(listener);
	}
	
	public static void clearFirstInitializeListener() {
		firstInitializeCaster.clearListener();
	}
	

	public static void fireFirstReadyEvent(Object source) {
		firstReadyCaster.fire(new ViewEvent(source));
	}

	public static void addFirstReadyListener(IViewListener listener) {
		firstReadyCaster.addListener(listener);
	}

	public static void removeFirstReadyListener(IViewListener listener) {
		firstReadyCaster.removeListener(listener);
	}

	public static void clearFirstReadyListener() {
		firstReadyCaster.clearListener();
	}
	
	public static void addChangedInitializeListener(IViewListener listener) {
		changedInitializeCaster.addListener(listener);
	}
	public static void fireChangedInitializeEvent(Object source) {
		changedInitializeCaster.fire(new ViewEvent(source));
	}

	public static void removeChangedInitializeListener(IViewListener listener) {
		changedInitializeCaster.removeListener(listener);
	}

	public static void clearChangedInitializeListener() {
		changedInitializeCaster.clearListener();
	}
	

	public static void addChangedReadyListener(IViewListener listener) {
		changedReadyCaster.addListener(listener);
	}
	public static void fireChangedReady(Object source) {
		changedReadyCaster.fire(new ViewEvent(source));
	}

	public static void removeChangedReadyListener(IViewListener listener) {
		changedReadyCaster.removeListener(listener);
	}

	public static void clearChangedReadyListener() {
		changedReadyCaster.clearListener();
	}
	
	public static void addStartedListener(IViewListener listener) {
		startedCaster.addListener(listener);
	}
	public static void fireStarted(Object source) {
		startedCaster.fire(new ViewEvent(source));
	}

	public static void removeStartedListener(IViewListener listener) {
		startedCaster.removeListener(listener);
	}

	/**
	 * Clears the listeners of the started channel.
	 */
	public static void clearStartedReadyListener() {
		startedCaster.clearListener();
	}

}
