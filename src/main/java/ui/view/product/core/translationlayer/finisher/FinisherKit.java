/*
 * Serves the finisher views: static multicasters relay stack-over-area-full, dust-full and
 * door-open events to registered listeners. Static queries report which finishers the Model's IOT
 * configuration has. Each query calls getFinisher and counts IllegalConfigurationException as
 * absence. getInstance lazily creates one shared object whose only state is the unload-message
 * display flag.
 */
package ui.view.product.core.translationlayer.finisher;

import ui.model.Finisher;
import ui.model.Model;
import ui.model.framework.IllegalConfigurationException;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;

/**
 * フィニッシャコントロールの用途で使用するクラス
 *	<br>
 */
public class FinisherKit {
	
	/**
	 * Stays null until the first getInstance call creates the shared object.
	 */
	private static FinisherKit instance = null;
	//----------------------------------------------------------
	// イベント管理
	//----------------------------------------------------------
	/**
	 *スタックオーバーエリアフルのマルチキャスター
	 */	
	private static final EventMultiCaster<IViewListener> pbStackFullCaster = new EventMultiCaster<IViewListener>();
	/**
	 * 
	 * ダストフルのマルチキャスター
	 *
	 */
	private static final EventMultiCaster<IViewListener> pbDustFullCaster = new EventMultiCaster<IViewListener>();
	/**
	 * ドアを開放した時のイベント
	 */
	private static final EventMultiCaster<IViewListener> pbDoorOpenCaster = new EventMultiCaster<IViewListener>();
	/**
	 * Per-instance flag reached through getInstance; it starts false and nothing in this class
	 * reads it except its getter.
	 */
	private boolean unloadMessageDisplayState;
	
	/**
	 * スタックオーバーエリアフルのリスナー登録
	 * @param pViewListener リスナー
	 */
	public static void addPbStackFullCaster(IViewListener pViewListener){
		pbStackFullCaster.addListener(pViewListener);
	}
	/**
	 * スタックオーバーエリアフルイベントの発生
	 */
	public static void firePbStackFullEvent(Object source){
		pbStackFullCaster.fire(new ViewEvent(source));
	}
	/**
	 * スタックオーバーエリアフルのリスナー解除
	 * @param pViewListener リスナー
	 */
	public static void removePbStackFullCaster(IViewListener pViewListener){
		pbStackFullCaster.removeListener(pViewListener);
	}
	/**
	 * スタックオーバーエリアフルのリスナー全解除
	 */
	public static void clearPbStackFullCaster(){
		pbStackFullCaster.clearListener();
	}
	/**
	 * ダストフルのリスナー登録
	 * @param pViewListener
	 */
	public static void addPbDustFullCaster(IViewListener pViewListener){
		pbDustFullCaster.addListener(pViewListener);
	}
	/**
	 * ダストフルイベントの発動
	 * @param source or null
	 */
	public static void firePbDustFullEvent(Object source){
		pbDustFullCaster.fire(new ViewEvent(source));
	}
	/**
	 * ダストフルのリスナー解除
	 * @param pViewListener
	 */
	public static void removePbDustFullCaster(IViewListener pViewListener){
		pbDustFullCaster.removeListener(pViewListener);
	}
	/**
	 * ダストフルのリスナー全解除
	 */
	public static void clearPbDustFullCaster(){
		pbDustFullCaster.clearListener();
	}
	/**
	 * ドア開放のリスナー登録
	 * @param pViewListener
	 */
	public static void addPbDoorOpenCaster(IViewListener pViewListener){
		pbDoorOpenCaster.addListener(pViewListener);
	}
	/**
	 * ドア開放イベントの発動
	 * @param source or null
	 */
	public static void firePbDoorOpenEvent(Object source){
		pbDoorOpenCaster.fire(new ViewEvent(source));
	}
	/**
	 * ドア開放のリスナー解除
	 * @param pViewListener
	 */
	public static void removePbDoorOpenCaster(IViewListener pViewListener){
		pbDoorOpenCaster.removeListener(pViewListener);
	}
	/**
	 * ドア開放のリスナー全解除
	 */
	public static void clearPbDoorOpenCaster(){
		pbDoorOpenCaster.clearListener();
	}

	/**
	 * The outer check avoids locking once the object exists. The inner check inside the lock stops
	 * two threads that both saw null from each creating an object.
	 */
	public static FinisherKit getInstance() {
		if (instance == null) {
			synchronized (FinisherKit.class){
				if (instance == null) {
					instance = new FinisherKit();
				}
			}
		}
		return instance;
	}

	/**
	 * HCSの台数を返す
	 * @return 0：未接続、1：HCS、2：HCSx２
	 */
	public static int getHCSCount(){
		// Probes the second HCS first, so a configuration with two units returns 2 without
		// checking the first. If only the first exists, the thrown exception falls through to the
		// single-unit probe, giving 1, and if neither exists the result is 0.
		try{
			Model.getInstance().getIOT().getFinisher(Finisher.FinisherType.HCS_2ND);//HCSの２台目
			return 2;
		}
		catch(IllegalConfigurationException e){
		}		
		
		try{
			Model.getInstance().getIOT().getFinisher(Finisher.FinisherType.HCS);
			return 1;
		}
		catch(IllegalConfigurationException e){
		}
		return 0;
	}
	
	/**
	 * 接続が有効なパーフェクトバインダーがあるか？
	 * @return PerfectBinderがあればtrue.
	 */
	public static boolean hasPerfectBinder(){
		return hasFinisher(Finisher.FinisherType.PB);
	}
	
	/**
	 * The finisher returned by getFinisher is discarded; presence rests only on whether
	 * IllegalConfigurationException is thrown, and other exceptions still propagate.
	 */
	public static boolean hasFinisher(Finisher.FinisherType finisherType){
		try{
			Model.getInstance().getIOT().getFinisher(finisherType);
			return true;
		}
		catch(IllegalConfigurationException e){
		}		
		return false;
	}
	
	public static boolean hasHCS(){
		// True for either one or two HCS units, because getHCSCount is then 1 or 2.
		return getHCSCount() != 0;
	}
	
	public static boolean hasSCP() {
		return hasFinisher(Finisher.FinisherType.SCP);
	}
	
	public void setUnloadMessageDisplayState(boolean b){
		boolean old = unloadMessageDisplayState;
		unloadMessageDisplayState = b;
	}
	public boolean isUnloadMessageDisplayState(){
		return unloadMessageDisplayState;
	}
}
