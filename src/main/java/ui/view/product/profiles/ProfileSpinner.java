/*
 * Spinner that, before stepping up or down, commits the value typed in a ProfileEditor, so each
 * step starts from the entered text rather than from the last committed value.
 */
package ui.view.product.profiles;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

/**
 * 未入力時間に対する処理のオーバーライドクラス
 */
public class ProfileSpinner extends JSpinner{
    /** ClassID */
	private static final long serialVersionUID = 4653577899016403865L;
	
	/**
	 * コンストラクタ
	 */
	public ProfileSpinner() {
	}
	
	/**
	 * コンストラクタ
	 * @param model
	 */
	public ProfileSpinner(SpinnerModel model) {
		super(model);
	}
	
	/**
	 * 次の時間へ時間Inc
	 */
	@Override
	public Object getNextValue() {
		// The editor's valid text is set as a Double first, so super steps from it; with any other
		// editor the spinner steps from its current value.
		if(getEditor() instanceof ProfileEditor) {
			setValue(new Double(((ProfileEditor)getEditor()).getValidTextFieldValue()));
		}
		return super.getNextValue();
	}
	
	/**
	 * 前の時間へ時間Dec
	 */
	@Override
	public Object getPreviousValue() {
		if(getEditor() instanceof ProfileEditor) {
			setValue(new Double(((ProfileEditor)getEditor()).getValidTextFieldValue()));
		}
		return super.getPreviousValue();
	}
	

}
