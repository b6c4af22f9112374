/*
 * Snaps a spinner value to the nearest multiple of 0.025 for the inherited alignment-profile
 * editor.
 */
package ui.view.product.profiles.alignment.magnification;

import java.math.BigDecimal;

import javax.swing.JSpinner;

import ui.view.product.profiles.alignment.AlignmentProfileEditor;

/**
 * 
 * スピナーコンポーネントのエディタクラスです.
 */
public class MagnificationEditor extends AlignmentProfileEditor {

	/** シリアルバージョンUID */
	private static final long serialVersionUID = -7025891570824241768L;
	
	/** 倍率の設定区切り値 */
    private static BigDecimal BASE = new BigDecimal("0.025");
    
    /** 丸め処理時の加算値 */
    private static BigDecimal UP_VALUE = new BigDecimal("0.012");

	/**
	 * {@link MagnificationEditor}コンストラクタ.
	 * 
	 * @param spinner スピナー
	 * 
	 * @param format 小数点以下の桁表示フォーマット
	 * 
	 * @param minNum 入力可能最小値
	 */
	public MagnificationEditor(JSpinner spinner, String format, int minNum) {
		super(spinner, format, minNum);
	}
	
	
	/** 
	 * 丸め処理.<br>
	 * 値の絶対値に0.012を加算し、0.025単位に切り捨てる。
	 * 
	 * @param value 丸め処理変更前の値
	 * 
	 * @return 丸め処理変更後の値
	 */
    @Override
    protected String getRoundingValue(String value){
    	BigDecimal input  = new BigDecimal(value);
        // Fixing three decimals first lets adding 0.012 and then truncating act as rounding to the
        // nearest step.
        input = input.setScale( 3, BigDecimal.ROUND_HALF_UP ) ; // 小数点以下3位で四捨五入.
        
        // Negative values subtract 0.012 so the offset points away from zero, the same way that
        // truncation below moves toward it.
        if(0 > input.compareTo(new BigDecimal("0"))) {
        	input = input.add(UP_VALUE.multiply(new BigDecimal("-1")));
        } else {
        	input = input.add(UP_VALUE);
        }
        
        // ROUND_DOWN truncates toward zero, e.g. 1.23 becomes 1.242 / 0.025 = 49.68, then 49;
        // -1.23 gives -49.
        BigDecimal rnum = input.divide(BASE, 0, BigDecimal.ROUND_DOWN);
        
        // The product keeps three decimals, so 49 returns "1.225".
        return BASE.multiply(rnum).toString();
    }

	
}
