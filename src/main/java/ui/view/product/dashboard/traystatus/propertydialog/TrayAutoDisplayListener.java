/*
 * Opens the properties dialog of the tray named in an incoming view event, looking the tray up by
 * its number through the shared TrayPropertiesManager.
 */
package ui.view.product.dashboard.traystatus.propertydialog;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.dashboard.traystatus.TrayViewEvent;
import ui.view.product.trayproperties.TrayPropertiesManager;

/**
 * <p>
 * クラス名: 自動的にトレイプロパティが開くリスナクラス<br>
 * <br>
 * <b>クラス説明:</b><br>
 * イベントを受けたトレイのプロパティを開く。<br>
 * <br>
 * 
 */
public class TrayAutoDisplayListener implements IViewListener {

	/**
	 * viewEventFired.
	 * 
	 * @param event イベント
	 */
	public void viewEventFired(ViewEvent event) {
		// The cast throws ClassCastException for any other ViewEvent type, so only tray events may
		// reach this listener.
		TrayViewEvent e = (TrayViewEvent) event;
		TrayPropertiesManager.getInstance().getTrayProperties(e.getTrayNo())
				.openDialog(true);
	}
}
