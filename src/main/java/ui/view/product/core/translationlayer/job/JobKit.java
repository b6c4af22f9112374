/*
 * Provides one shared JobKit that passes job events from whoever fires them to registered
 * IViewListener objects. It uses seven separate multicasters: state change, printing, info change,
 * current job finished, necessary sheet, unnecessary sheet and pause state. Each fire method wraps
 * its source in a new ViewEvent for one caster only. The object also keeps three display flags for
 * the views. Its job queries read the Model's job manager and ToolsJobManager. startDisplayTimer
 * resets the job-finish display state on another thread one second later.
 */
package ui.view.product.core.translationlayer.job;

import ui.model.Job;
import ui.model.Model;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobManager;

/**
 *
 * Jobのイベントを受け取るKit
 */
public class JobKit {
	
	/**
	 * Stays null until the first getInstance call creates the shared object.
	 */
	private static JobKit instance = null;
	
	/**
	 * ジョブステータスのマルチキャスター。
	 */
	private final EventMultiCaster<IViewListener> jobStateChangeCaster;
	
	/**
	 * Printingモードになった事を検知するためのマルチキャスター。
	 */
	private final EventMultiCaster<IViewListener> jobPrintingCaster;
	
	/**
	 * ジョブの詳細情報が変化したことを通知するマルチキャスター。
	 */	
	private final EventMultiCaster<IViewListener> jobInfoChangeCaster;
	
	/**
	 * ジョブが終了したことを通知するためのマルチキャスター。
	 */		
	private final EventMultiCaster<IViewListener> currentJobFinishedCaster;
	
	/**
	 * Starts at NONE. setJobFinishDisplayState replaces it, and the thread from startDisplayTimer
	 * sets it back to NONE.
	 */
	private JobFinishDisplayState jobFinishDisplayState = JobFinishDisplayState.NONE;
	
	/**
	 * テストコピーのキャンセルを表示するか否かを表す
	 */
	private boolean isTestPrintCancelDisplay = false;
	
	/**
	 * 必要原稿が検知された事を通知するマルチキャスター。
	 */		
	private final EventMultiCaster<IViewListener> necessarySheetCaster;
	
	/**
	 * 不要原稿が検知されている事を通知するマルチキャスター。
	 */		
	private final EventMultiCaster<IViewListener> unnecessarySheetCaster;
	
	/**
	 * プリントジョブの一時停止状態が変化した事を通知するマルチキャスター。
	 */		
	private final EventMultiCaster<IViewListener> pauseStateChangeCaster;
	
	/** 不要原稿検知中のフラグ */
	private boolean isUnnecessarySheet = false;

	/**
	 * インスタンスを取得する。
	 *
	 */
	public static JobKit getInstance() {
		// The outer check skips the lock once the object exists. The inner check inside the lock
		// stops two threads that both saw null from each building their own set of multicasters.
		if(instance == null){
			synchronized(JobKit.class){
				if(instance == null){
					instance = new JobKit();
				}
			}
		}
		return instance;
	}

	/**
	 * Private, so getInstance is the only way to get a JobKit. All seven casters are built here
	 * before any listener can register with them.
	 */
	private JobKit() {
		jobStateChangeCaster = new EventMultiCaster<IViewListener>();
		jobPrintingCaster = new EventMultiCaster<IViewListener>();
		jobInfoChangeCaster = new EventMultiCaster<IViewListener>();
		currentJobFinishedCaster = new EventMultiCaster<IViewListener>();
		necessarySheetCaster = new EventMultiCaster<IViewListener>();
		unnecessarySheetCaster = new EventMultiCaster<IViewListener>();
		pauseStateChangeCaster = new EventMultiCaster<IViewListener>();
	}


	/**
	 * ジョブに関する詳細情報が変化した場合のリスナーを登録する。
	 * @param l reseive elements when change JobInfo
	 */	
	public void addJobInfoChangeListener(IViewListener l) {
		jobInfoChangeCaster.addListener(l);
	}
	
	/**
	 * プリントモードが変化時の処理を登録するメソッド。
	 * @param l reseive element when change PrintMode
	 */	
	public void addJobPrintingListener(IViewListener l) {
		jobPrintingCaster.addListener(l);
	}
	
	

	/**
	 * ジョブの状態が変化した場合のリスナーを登録する。
	 * @param l reseive elemens when change JobState
	 */
	public void addJobStateChangeListener(IViewListener l) {
		jobStateChangeCaster.addListener(l);
	}
	
	
	/**
	 * 現在のジョブが終了したことを通知するリスナーを登録する。
	 * @param l
	 */
	public void addCurrentJobFinishedListener(IViewListener l) {
		currentJobFinishedCaster.addListener(l);
	}
	

	/**
	 * イベント受け取るElementをクリアするメソッド。<br>
	 */	
	public void clearJobInfoChangeListener() {
		jobInfoChangeCaster.clearListener();
	}
	
	
	public void clearJobPrintingListener() {
		jobPrintingCaster.clearListener();
	}
	
	/**
	 * ジョブ状態変化の全ての Listenerを削除する。<br>
	 */
	public void clearJobStatusListener() {
		jobStateChangeCaster.clearListener();
	}

	/**
	 * 現在のジョブが終了したことを通知する Listenerを全て削除する。<br>
	 */
	public void clearCurrentJobFinishedListener() {
		currentJobFinishedCaster.clearListener();
	}
	
	
	/**
	 * ジョブ情報変化イベントを発生させる。<br>
	 */	
	public void fireJobInfoChangeEvent(Object source) {
		jobInfoChangeCaster.fire(new ViewEvent(source));
	}
	
	
	public void fireJobPrintingEvent(Object source) {
		jobPrintingCaster.fire(new ViewEvent(source));
	}

	public void fireJobStateChangeEvent(Job.JobState source) {
		// The JobState passed in becomes the event source, so listeners read the new state from
		// the event itself.
		jobStateChangeCaster.fire(new ViewEvent(source));
	}

	public void fireCurrentJobFinishedEvent(Object source) {
		currentJobFinishedCaster.fire(new ViewEvent(source));
	}


	/**
	 * ジョブ情報変化リスナーの解除。
	 * @param l 解除するリスナー
	 */

	public void removeJobInfoChangeListener(IViewListener l) {
		jobInfoChangeCaster.removeListener(l);
	}
	
	
	public void removeJobPrintingListener(IViewListener l) {
		jobPrintingCaster.removeListener(l);
	}

	
	
	/**
	 * ジョブ状態変化リスナーの解除。<br>
	 */
	public void removeJobStateChangeListener(IViewListener l) {
		jobStateChangeCaster.removeListener(l);
	}


	public void removeCurrentJobFinishedListener(IViewListener l) {
		currentJobFinishedCaster.removeListener(l);
	}
	
	/**
	 * 　必要原稿検知リスナーの登録
	 * @param l IViewListener
	 */
	public void addNecessarySheetListener(IViewListener l){
		necessarySheetCaster.addListener(l);
	}
	
	/**
	 * 必要原稿検知イベントを発生。
	 * @param source
	 */
	public void fireNecessarySheetListener(Object source){
		necessarySheetCaster.fire(new ViewEvent(source));
	}
	
	/**
	 * 必要原稿検知リスナーの解除。
	 * @param l IViewListener
	 */
	public void removeNecessarySheetListener(IViewListener l){
		necessarySheetCaster.removeListener(l);
	}
	
	/**
	 * 　必要原稿検知リスナーの全解除
	 * @param l IViewListener
	 */
	public void clearNecessarySheetListener(IViewListener l){
		necessarySheetCaster.clearListener();
	}
	
	/**
	 * 　不要原稿検知リスナーの登録
	 * @param l IViewListener
	 */
	public void addUnnecessarySheetListener(IViewListener l){
		unnecessarySheetCaster.addListener(l);
	}
	
	/**
	 * 不要原稿検知イベントを発生。
	 * @param source
	 */
	public void fireUnnecessarySheetListener(Object source){
		unnecessarySheetCaster.fire(new ViewEvent(source));
	}
	
	/**
	 * 不要原稿検知リスナーの解除。
	 * @param l IViewListener
	 */
	public void removeUnnecessarySheetListener(IViewListener l){
		unnecessarySheetCaster.removeListener(l);
	}
	
	/**
	 * 不要原稿検知リスナーの全解除。
	 * @param l IViewListener
	 */
	public void clearUnnecessarySheetListener(IViewListener l){
		unnecessarySheetCaster.clearListener();
	}
	
	/**
	 * プリントジョブの一時停止が発生/終了した場合の通知リスナーの登録。
	 * @param l IViewListener
	 */
	public void addPauseStateChangedListener(IViewListener l){
		pauseStateChangeCaster.addListener(l);
	}
	
	/**
	 * プリントジョブの一時停止が発生/終了した場合の通知。
	 * @param pSource
	 */
	public void firePauseStateChangedListener(Object pSource){
		pauseStateChangeCaster.fire(new ViewEvent(pSource));
	}
	
	/**
	 * プリントジョブの一時停止が発生/終了した場合の通知リスナーの解除。
	 * @param l IViewListener
	 */
	public void removePauseStateChangedListener(IViewListener l){
		pauseStateChangeCaster.removeListener(l);
	}
	
	/**
	 * プリントジョブの一時停止が発生/終了した場合の通知リスナーの全解除。
	 * @param l IViewListener
	 */
	public void clearPauseStateChangedListener(IViewListener l){
		pauseStateChangeCaster.clearListener();
	}	
	
	/**
	 * ジョブ情報を表示するか否かを取得する。
	 * <br>
	 * ToolsJobが空で、現在のジョブのJobStateが以下のいずれかの場合にtrue、それ以外の場合はfalseとなる。
	 * <li>Printing</li>
	 * <li>Purging</li>
	 * <li>Faluted</li>
	 * 
	 * @return ジョブ情報を表示する場合true
	 */
	public boolean showsJobSummary() {
		Job job = Model.getInstance().getJobManager().getCurrentJob();
		// With no current job the answer is false before ToolsJobManager is consulted.
		if(job == null) return false;
		
		// Any pending tools job hides the summary, whatever state the current job is in.
		if(!ToolsJobManager.isEmpty()){
			return false;
		}
		Job.JobState state = job.getJobState();
		// Only these three states show the summary; every other state, such as a finished job,
		// gives false.
		return (state == Job.JobState.PRINTING || state == Job.JobState.PURGING || state == Job.JobState.FALUTED);
	}


	public JobFinishDisplayState getJobFinishDisplayState(){
		return jobFinishDisplayState;
	}
	
	/**
	 * ジョブ終了の表示状態を設定する。
	 * @param displayState 状態
	 */
	public void setJobFinishDisplayState(JobFinishDisplayState displayState){
		JobFinishDisplayState old = jobFinishDisplayState;
		// The state is replaced directly, and no caster is fired for the change.
		jobFinishDisplayState = displayState;
		if(jobFinishDisplayState != old){
		}
	}
	
	/**
	 * 1秒後にJobFinishDisplayStateがNONEになるようにするためのスレッドを開始します。<br>
	 */
	public void startDisplayTimer(){
		// Runs in the caller's thread group so the wait never blocks the caller. The reset is
		// unconditional: if COMPLETE is set when the timer starts and CANCELLED is set 0.5 seconds
		// later, CANCELLED is still replaced by NONE at the 1-second mark.
		new Thread(Thread.currentThread().getThreadGroup(), new Runnable(){
			public void run() {
				try{
					// An interrupt only ends the wait early; the reset below still runs.
					Thread.sleep(1000);
				}catch(InterruptedException e){
					//no-op
				}
				setJobFinishDisplayState(JobFinishDisplayState.NONE);
			}
		}).start();
	}
	
	
	
	
	
	
	/**
	 * テストコピーのキャンセルを表示するか否かを取得する。
	 * @return true テストコピーのキャンセル画面である。
	 */
	public boolean isTestPrintCancelDisplay()
	{
		return isTestPrintCancelDisplay;
	}
	
	/**
	 * テストコピーのキャンセルを表示するか否かを設定する。
	 * @param isTestPrintCancelDisplay テストコピーのキャンセル画面表示する場合はtrue。
	 */
	public void setTestPrintCancelDisplay(boolean isTestPrintCancelDisplay)
	{
		boolean old = this.isTestPrintCancelDisplay;
		this.isTestPrintCancelDisplay = isTestPrintCancelDisplay;
		if(this.isTestPrintCancelDisplay!= old){
		}
	}
	
	/**
	 * 不要原稿を検知しているかを取得する。<br>
	 */
	public boolean isUnnecessarySheet(){
		return isUnnecessarySheet;
	}
	
	/**
	 * 不要原稿検知のフラグを設定する。
	 * @param isUnnecessary trueの場合、不要原稿を検知している。
	 */
	public void setUnnecessarySheet(boolean isUnnecessary){
		// Only the flag changes; listeners hear of the detection only when
		// fireUnnecessarySheetListener is called separately.
		isUnnecessarySheet = isUnnecessary;
	}
	
	/**
	 * 現在のジョブが存在するかを調べる
	 * @return ジョブが存在しないならfalseを,するならtrueを返す
	 * 
	 */
	public boolean existsJob(){
		// True exactly when the Model's job manager reports a current job, the same lookup that
		// showsJobSummary starts with.
		if(Model.getInstance().getJobManager().getCurrentJob() == null){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * Madeカウントが表示されるかどうかの判定を行う。
	 */
	public boolean isMadeCountVisible() {
		// Defers wholly to the job manager, so this class adds no rule of its own for the Made
		// count.
		return Model.getInstance().getJobManager().isMadeCountVisible();
	}
	
}
