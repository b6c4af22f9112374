/*
 * Logs the current user out through the model's user manager and then notifies the logon-level
 * listeners. Callers reach it through a singleton that is created on first use.
 */
package ui.view.product.dashboard.windowbearing;

import org.apache.log4j.Logger;

import ui.model.Model;
import ui.view.product.core.translationlayer.user.UserLogonLevelModel;

/**
 * ユーザのログオンレベルを管理するクラス。
 * ログアウト処理、およびログオンレベル変化時のリスナ呼び出しを行う。
 */
public class UserLogonLevelManager {
	private static Logger logger = Logger.getLogger(UserLogonLevelManager.class);
	 
	// インスタンス
	private static UserLogonLevelManager instance = null;

	/**
	 * コンストラクタ.
	*/
	private UserLogonLevelManager() {
	}
	
	/**
	 * シングルトンなオブジェクトを返す.
	 * @return インスタンス
	 */
	public static UserLogonLevelManager getInstance() {
		if (instance == null) {
			instance = new UserLogonLevelManager();
		}
		return instance;
	}
	
	/**
	 * ログアウト処理をする。
	 */
	public void logout() {
		logger.debug("logoutUserLevelKO()");
		// Logout runs first, so the listeners fired next are called only after the user manager's
		// logout has returned.
		Model.getInstance().getUserManager().logout();
		 
        //ログオンレベル変化を、リスナに伝える。
        UserLogonLevelModel.fireUserLogonLevelChangeListener(this);
	}
}
