/*
 * Process-wide singleton that relays UI lifecycle events through five listener channels: dispose
 * all windows, UI ready, view ready, view initialized and view state change. It reports the UI
 * state by reading the model directly. Events carry only their source, so listeners such as a
 * view-state handler call getUIState when notified. It also holds a needsFireUIReady flag that
 * callers read and set.
 */
package ui.view.product.core.translationlayer;

import ui.model.Model;
import ui.model.ModelState;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;

public final class UIStatusKit {

	private static UIStatusKit instance = null;
	private final static int MAXIMUM_TRY = 10;

	/**
	 * Checks for null before locking so later calls skip the lock, then checks again inside it so
	 * two threads racing on the first call do not both construct an instance.
	 */
	public static UIStatusKit getInstance() {

		// double check
		if (instance == null) {
			synchronized (UIStatusKit.class) {
				if (instance == null) {
					instance = new UIStatusKit();
				}
			}
		}

		return instance;

	}

	private final EventMultiCaster<IViewListener> disposeAllWindow = new EventMultiCaster<IViewListener>();

	private boolean isDown = false;
	/**
	 * Starts true, and only setNeedFireUIReady changes it.
	 */
	private boolean needsFireUIReady = true;
	private final EventMultiCaster<IViewListener> uiReady = new EventMultiCaster<IViewListener>();
	private final EventMultiCaster<IViewListener> viewReady = new EventMultiCaster<IViewListener>();
	private final EventMultiCaster<IViewListener> viewInitialized = new EventMultiCaster<IViewListener>();
	private final EventMultiCaster<IViewListener> viewStateChange = new EventMultiCaster<IViewListener>();

	private UIStatusKit() {

	}

	public void addDisposeAllWindowListener(IViewListener listener) {
		disposeAllWindow.addListener(listener);
	}

	public void addUIReadyListener(IViewListener listener) {
		uiReady.addListener(listener);
	}

	public void addViewReadyListener(IViewListener listener) {
		viewReady.addListener(listener);
	}

	public void addViewInitializedListener(IViewListener listener) {
		viewInitialized.addListener(listener);
	}

	public void addViewStateChangeListener(IViewListener listener) {
		viewStateChange.addListener(listener);
	}

	public void clearDisposeAllWindowListener() {
		disposeAllWindow.clearListener();
	}

	public void clearUIReadyListener() {
		uiReady.clearListener();
	}

	public void clearViewReadyListener() {
		viewReady.clearListener();
	}

	public void clearViewStateChangeListener() {
		viewStateChange.clearListener();
	}

	public void fireDisposeAllWindowEvent(Object source) {
		disposeAllWindow.fire(new ViewEvent(source));
	}

	public void fireUIReadyEvent(Object source) {
		uiReady.fire(new ViewEvent(source));
	}

	public void fireViewReadyEvent(Object source) {
		viewReady.fire(new ViewEvent(source));
	}

	public void fireViewInitializedListener(Object source) {
		viewInitialized.fire(new ViewEvent(source));
	}

	public void fireViewStateChangeListener(Object source) {
		viewStateChange.fire(new ViewEvent(source));
	}

	/**
	 * Read from the model on every call rather than cached, so it reflects the state at the moment
	 * a listener asks.
	 */
	public ModelState getUIState() {
		return Model.getInstance().getModelState();
	}

	/**
	 * Derived from the model state, not from the field set by setDown: true only while the model
	 * is CONNECTING.
	 */
	public boolean isDown() {
		return Model.getInstance().getModelState() == ModelState.CONNECTING;
	}

	public boolean isNeedsFireUIReady() {
		return needsFireUIReady;
	}

	public void removeDisposeAllWindowListener(IViewListener listener) {
		disposeAllWindow.removeListener(listener);
	}

	public void removeUIReadyListener(IViewListener listener) {
		uiReady.removeListener(listener);
	}

	public void removeViewReadyListener(IViewListener listener) {
		viewReady.removeListener(listener);
	}

	public void removeViewStateChangeListener(IViewListener listener) {
		viewStateChange.removeListener(listener);
	}

	public void setDown(boolean isDown) {
		this.isDown = isDown;
	}

	public void setNeedFireUIReady(boolean needsFireUIReady) {
		this.needsFireUIReady = needsFireUIReady;
	}

}
