/*
 * Keeps static state shared by the core controls: one multicaster for dispose-cancel-dialog
 * notices, one for perfect binder input mode changes, and a cancel-requested flag. Callers
 * register IViewListener objects with an add method. A fire call wraps the given source in a new
 * ViewEvent and passes it to that caster's listeners. A clear call drops every listener of one
 * caster, and a remove call drops just the one given.
 */
package ui.view.product.core.translationlayer.corecontrols;

import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;

public class CoreControlsKit {
	
	private static final EventMultiCaster<IViewListener> disposeCancelDialogCaster = new EventMultiCaster<IViewListener>();
	private static final EventMultiCaster<IViewListener> perfectBinderInputModeChangedCaster = new EventMultiCaster<IViewListener>();
	/**
	 * Starts false and changes only through setCancelRequested, so a true value stays set until a
	 * caller writes false.
	 */
	private static boolean cancelPressed = false;
	
	public static void addDisposeCancelDialogListener(IViewListener pViewListener){
		disposeCancelDialogCaster.addListener(pViewListener);
	}
	public static void fireDisposeCancelDialogEvent(Object source){
		// Only listeners of the dispose caster receive this event; the perfect binder caster's
		// listeners never see it.
		disposeCancelDialogCaster.fire(new ViewEvent(source));
	}
	public static void removeDisposeCancelDialogListener(IViewListener pViewListener){
		disposeCancelDialogCaster.removeListener(pViewListener);
	}
	public static void clearDisposeCancelDialogListener(){
		disposeCancelDialogCaster.clearListener();
	}

	public static boolean isCancelRequested(){
		return cancelPressed;
	}
	public static void setCancelRequested(boolean b){
		// Plain static write with no event fired; listeners learn of a cancel only if the caller
		// also fires an event.
		cancelPressed = b;
	}
	

	/**
	 * パーフェクトバインダの入力状態が変化した時用のリスナーを追加する。
	 * 
	 * @param l
	 * 		IViewListener
	 */
	public static void addPerfectBinderInputModeChangedListener(IViewListener l) {
		perfectBinderInputModeChangedCaster.addListener(l);
	}
	/**
	 * パーフェクトバインダの入力状態が変化した事を伝える。
	 * 
	 * @param source
	 * 		原因となったオブジェクト
	 */
	public static void firePerfectBinderInputModeChangedListener(Object source) {
		perfectBinderInputModeChangedCaster.fire(new ViewEvent(source));
	}
	/**
	 * パーフェクトバインダの入力状態が変化した時用のリスナーを削除する。
	 * 
	 * @param l
	 * 		IViewListener
	 */
	public static void removePerfectBinderInputModeChangedListener(IViewListener l) {
		perfectBinderInputModeChangedCaster.removeListener(l);
	}
	/**
	 * 
 	 *	パーフェクトバインダの入力状態が変化した時用のリスナーをクリアする。	
	 */
	public static void clearPerfectBinderInputModeChangedListener() {
		perfectBinderInputModeChangedCaster.clearListener();
	}

}
