/*
 * Swing check box whose label and font are held as MString and MFont and re-evaluated by
 * updateContents on each LanguageKit language event. The constructor registers the listener and
 * finalize removes it; setMID loads text, font and, when found, bounds from one resource id.
 */
package ui.view.product.core.multilanguage.components;

import java.awt.Font;

import javax.swing.JCheckBox;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMFont;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;

/**
 * チェックボックスを表す。
 */
public final class MCheckBox extends JCheckBox implements MComponent {
	static final long serialVersionUID = 331031433160561065L;
	private MString text = null;
	private MFont font = new FixMFont(new Font("Sans-serif", Font.PLAIN, 12));
	/**
	 * Held in a field so finalize can remove the same instance it registered.
	 */
	private IViewListener languageListener = new IViewListener() {
		@Override
		public void viewEventFired(ViewEvent e) {
			updateContents();
		}
	};

	/**
	 * チェックボックスを生成する。
	 */
	public MCheckBox() {
		LanguageKit.addLanguageListener(languageListener);
	}
	
	public MCheckBox(String id) {
		this();
		setMID(id);
	}

	@Override
	public void finalize() throws Throwable {
		LanguageKit.removeLanguageListener(languageListener);
		super.finalize();
	}

	/**
	 * チェックボックスの文字列を設定する。
	 * @param text 文字列。
	 */
	public void setText(MString text) {
		if (text == null)
			throw new IllegalArgumentException("text can not be null.");
		
		super.setText(text.getString());
		this.text = text;
	}
	
	/**
	 * チェックボックスの文字列を設定する。
	 * @param text 文字列。
	 */
	@Override
	@Deprecated
	public void setText(String text) {
		// The plain string goes straight to Swing and is not stored, so the next language event
		// replaces it with the last MString set, if any.
		super.setText(text);
	}

	/**
	 * チェックボックスのフォントを設定する。
	 * @param font フォント。
	 */
	public void setFont(MFont font) {
		if (font == null)
			throw new IllegalArgumentException("font can not be null.");
		
		super.setFont(font.getFont());
		this.font = font;
	}

	/**
	 * チェックボックスのフォントを設定する。
	 * @param font フォント。
	 */
	@Override
	@Deprecated
	public void setFont(Font font) {
		// Likewise not stored: a language event puts back the stored MFont, which is the default
		// font unless setFont(MFont) changed it.
		super.setFont(font);
	}

	/* ――――――――――――――――――――――――――――――――――――――――――――
	 * インタフェース MComponent の実装
	 * ―――――――――――――――――――――――――――――――――――――――――――― */
	@Override
	public void updateContents() {
		if (text != null) {
			setText(text);
		}
		if (font != null) {
			setFont(font);
		}
	}
	public void setMID(String id) {
		ResourceMString resourceString = new ResourceMString(id);
		setText(resourceString);
		setFont(resourceString.getMFont());

		ResourcePosition resourcePosition = new ResourcePosition(id);
		// Bounds change only when the resource has a position for this id.
		if( resourcePosition.isFoundResource() ) {
			setBounds(resourcePosition);
		}
	}
}
