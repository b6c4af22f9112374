/*
 * Defines fixed constants for how a job's end is shown: NONE, COMPLETE and CANCELLED. The private
 * constructor keeps these three as the only instances, so callers compare them by reference, as
 * JobKit does.
 */
package ui.view.product.core.translationlayer.job;

/**
 * ジョブの終了の表示形態に関しての状態を保持するためのクラスです。<br>
 */
public class JobFinishDisplayState
{
	/** 状態 */
	private final String string;
	
	/**
	 * コンストラクタ。
	 * @param pString 状態名
	 */
	private JobFinishDisplayState(String pString)
	{
		string = pString;
	}
	
	/** 何もしない */
	public static final JobFinishDisplayState NONE = new JobFinishDisplayState("NONE");
	
	/** ジョブが終了される状態を通知するためのもの */
	public static final JobFinishDisplayState COMPLETE =  new JobFinishDisplayState("COMPLETE");
	
	/** ジョブがキャンセルされる状態を通知するためのもの */
	public static final JobFinishDisplayState CANCELLED =  new JobFinishDisplayState("CANCELLED");
	
	/**
	 * Stringに設定された文字列を返す。
	 * @return 状態を表す文字列
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// Prints the label after a fixed prefix; COMPLETE prints "JobFinishDisplayState COMPLETE".
		return "JobFinishDisplayState " + string;
	}
}
