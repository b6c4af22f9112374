/*
 * Provides five independent, process-wide notification channels for profile events, each backed by
 * its own static EventMultiCaster with add, fire, remove and clear methods. A fire method wraps
 * the given source in a new ViewEvent and passes it only to the listeners registered on that same
 * caster, so firing one channel never reaches another channel's listeners. The casters are static,
 * so registrations outlive any single screen until they are removed or cleared. The
 * document-update methods at the end of the class use the caster held in
 * updateAlignmentProfileCommentCaster.
 */
package ui.view.product.core.translationlayer.profile;

import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;

/**
 * プロファイル設定に関する各種レイヤを公開する
 *
 */
public class ProfileKit {
	/**
	 * Channel for alignment-profile updates; it is shared by every caller in the process because
	 * it is static and final.
	 */
	private static final EventMultiCaster<IViewListener> updateAlignmentProfileCaster = new EventMultiCaster<IViewListener>();
	/**
	 * Channel for DFin fold profile updates, kept separate from the alignment channel so each set
	 * of listeners hears only its own profile.
	 */
	private static final EventMultiCaster<IViewListener> updateDFinFoldProfileCaster = new EventMultiCaster<IViewListener>();

	/**
	 * Channel that asks listeners to show the run-alignment confirmation after an alignment
	 * profile is saved.
	 */
	private static final EventMultiCaster<IViewListener> alignmentRequiredConfirmationCaster = new EventMultiCaster<IViewListener>();

	/**
	 * Confirmation channel for DFin fold profile saves; it is independent of
	 * alignmentRequiredConfirmationCaster.
	 */
	private static final EventMultiCaster<IViewListener> dFinRequiredConfirmationCaster = new EventMultiCaster<IViewListener>();

    /**
     * Despite its name, this caster serves the add, fire, remove and clear
     * UpdateAlignmentProfileDocument methods at the end of the class.
     */
    private static final EventMultiCaster<IViewListener> updateAlignmentProfileCommentCaster = new EventMultiCaster<IViewListener>();

    ///// 位置調整プロファイル
	
	/**
	 * 位置調整プロファイルが更新された際に通知を行うリスナを追加する.
	 *
	 * @param listener 追加するリスナ
	 */
	public static void addUpdateAlignmentProfileListener(
			IViewListener listener) {
		updateAlignmentProfileCaster.addListener(listener);
	}

	/**
	 * 位置調整プロファイルが更新されたイベントを通知する.
	 *
	 * @param source
	 *            イベントの発生元オブジェクト
	 */
	public static void fireUpdateAlignmentProfileEvent(Object source) {
		// Each call creates a new ViewEvent carrying the given source, so listeners can tell which
		// object fired it.
		updateAlignmentProfileCaster.fire(new ViewEvent(source));
	}

	/**
	 * 位置調整プロファイルが更新された際に通知を行うリスナを削除する.
	 *
	 * @param listener 削除するリスナ
	 */
	public static void removeUpdateAlignmentProfileListener(
			IViewListener listener) {
		updateAlignmentProfileCaster.removeListener(listener);
	}

	/**
	 * 位置調整プロファイルが更新された際に通知を行うリスナをクリアする
	 */
	public static void clearUpdateAlignmentProfileListener() {
		// Removes every listener on this channel, including listeners that other screens
		// registered, because the caster is shared.
		updateAlignmentProfileCaster.clearListener();
	}

    ///// D羽根折りプロファイル		
	
	/**
	 * D羽根折りプロファイルが更新された際に通知を行うリスナを追加する.
	 *
	 * @param listener 追加するリスナ
	 */
	public static void addUpdateDFinFoldProfileListener(
			IViewListener listener) {
		updateDFinFoldProfileCaster.addListener(listener);
	}

	/**
	 * D羽根折りプロファイルが更新されたイベントを通知する.
	 *
	 * @param source
	 *            イベントの発生元オブジェクト
	 */
	public static void fireUpdateDFinFoldProfileEvent(Object source) {
		// Reaches only listeners added through addUpdateDFinFoldProfileListener and not the
		// alignment-profile listeners.
		updateDFinFoldProfileCaster.fire(new ViewEvent(source));
	}

	/**
	 * D羽根折りプロファイルが更新された際に通知を行うリスナを削除する.
	 *
	 * @param listener 削除するリスナ
	 */
	public static void removeUpdateDFinFoldProfileListener(
			IViewListener listener) {
		updateDFinFoldProfileCaster.removeListener(listener);
	}

	/**
	 * D羽根折りプロファイルが更新された際に通知を行うリスナをクリアする
	 */
	public static void clearUpdateDFinFoldProfileListener() {
		// Clearing this channel leaves the alignment channel and both confirmation channels
		// untouched.
		updateDFinFoldProfileCaster.clearListener();
	}
	
	
	
	/**
	 * 位置調整プロファイル保存後に位置調整を実行するかのダイアログをの表示指示を行うリスナを追加する.
	 *
	 * @param listener 追加するリスナ
	 */
	public static void addAlignmentRequiredConfirmationListener(
			IViewListener listener) {
		alignmentRequiredConfirmationCaster.addListener(listener);
	}

	/**
	 * 位置調整プロファイル保存後に位置調整を実行するかのダイアログをの表示指示を行うリスナのイベントを通知する発火する.
	 *
	 * @param source
	 *            イベントの発生元オブジェクト
	 */
	public static void fireAlignmentRequiredConfirmationEvent(Object source) {
		// Only listeners added through addAlignmentRequiredConfirmationListener receive this
		// event.
		alignmentRequiredConfirmationCaster.fire(new ViewEvent(source));
	}

	/**
	 * 位置調整プロファイル保存後に位置調整を実行するかのダイアログをの表示指示を行うリスナを削除する.
	 *
	 * @param listener 削除するリスナ
	 */
	public static void removeAlignmentRequiredConfirmationListener(
			IViewListener listener) {
		alignmentRequiredConfirmationCaster.removeListener(listener);
	}

	/**
	 * 位置調整プロファイル保存後に位置調整を実行するかのダイアログをの表示指示を行うリスナをクリアする
	 */
	public static void clearAlignmentRequiredConfirmationListener() {
		alignmentRequiredConfirmationCaster.clearListener();
	}
	
	
	
	/**
	 * D折プロファイル保存後に位置調整を実行するかのダイアログをの表示指示を行うリスナを追加する.
	 *
	 * @param listener 追加するリスナ
	 */
	public static void addDFinRequiredConfirmationListener(
			IViewListener listener) {
		dFinRequiredConfirmationCaster.addListener(listener);
	}

	/**
	 * D折プロファイル保存後に位置調整を実行するかのダイアログをの表示指示を行うリスナのイベントを通知する発火する.
	 *
	 * @param source
	 *            イベントの発生元オブジェクト
	 */
	public static void fireDFinRequiredConfirmationEvent(Object source) {
		// Fires on the DFin confirmation caster, so alignment confirmation listeners are not
		// called.
		dFinRequiredConfirmationCaster.fire(new ViewEvent(source));
	}

	/**
	 * D折プロファイル保存後に位置調整を実行するかのダイアログをの表示指示を行うリスナを削除する.
	 *
	 * @param listener 削除するリスナ
	 */
	public static void removeDFinRequiredConfirmationListener(
			IViewListener listener) {
		dFinRequiredConfirmationCaster.removeListener(listener);
	}

	/**
	 * D折プロファイル保存後に位置調整を実行するかのダイアログをの表示指示を行うリスナをクリアする
	 */
	public static void clearDFinRequiredConfirmationListener() {
		dFinRequiredConfirmationCaster.clearListener();
	}

    /**
     * 位置調整用プロファイル変更時に文書を更新する為のリスナを登録する
     * @param listener  登録リスナ
     */
    public static void addUpdateAlignmentProfileDocumentListener(IViewListener listener) {
        // Registers on updateAlignmentProfileCommentCaster, the same caster that
        // fireUpdateAlignmentProfileDocumentEvent notifies.
        updateAlignmentProfileCommentCaster.addListener(listener);
    }

    /**
     * 位置調整用プロファイル変更時に文書を更新する為のリスナを発火する.
     * @param source    イベントの発生元オブジェクト.
     */
    public static void fireUpdateAlignmentProfileDocumentEvent(Object source) {
        updateAlignmentProfileCommentCaster.fire(new ViewEvent(source));
    }

    /**
     * 位置調整用プロファイル変更時に文書を更新する為のリスナを解除する.
     * @param listener  解除リスナ.
     */
    public static void removeUpdateAlignmentProfileDocumentListener(IViewListener listener) {
        updateAlignmentProfileCommentCaster.removeListener(listener);
    }

    /**
     * 位置調整用プロファイル変更時に文書を更新する為のリスナをクリアする.
     */
    public static void clearUpdateAlignmentProfileDocumentListener() {
        // Empties updateAlignmentProfileCommentCaster; the other four channels keep their
        // listeners.
        updateAlignmentProfileCommentCaster.clearListener();
    }
}
