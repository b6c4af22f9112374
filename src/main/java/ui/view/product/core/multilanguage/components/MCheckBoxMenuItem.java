/*
 * Check box menu item whose text and font are held as MString and MFont and re-evaluated by
 * updateContents whenever LanguageKit fires a language event; the constructor registers the
 * listener and finalize removes it.
 */
package ui.view.product.core.multilanguage.components;

import java.awt.Font;

import javax.swing.JCheckBoxMenuItem;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMFont;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;

/**
 * チェックボックス付きのメニューアイテムを表す。
 */
public final class MCheckBoxMenuItem extends JCheckBoxMenuItem implements MComponent {
	static final long serialVersionUID = -4755252731901666238L;
	private MString text = null;
	/**
	 * Default font until setFont(MFont) replaces it; updateContents reapplies whichever holder is
	 * stored.
	 */
	private MFont font = new FixMFont(new Font("Sans-serif", Font.PLAIN, 12));
	private IViewListener languageListener = new IViewListener() {
		@Override
		public void viewEventFired(ViewEvent e) {
			updateContents();
		}
	};

	/**
	 * チェックボックスメニューアイテムを生成する。
	 */
	public MCheckBoxMenuItem() {
		LanguageKit.addLanguageListener(languageListener);
	}

	@Override
	public void finalize() throws Throwable {
		LanguageKit.removeLanguageListener(languageListener);
		super.finalize();
	}

	/**
	 * 文字列を設定する。
	 * @param text 文字列。
	 */
	public void setText(MString text) {
		if (text == null)
			throw new IllegalArgumentException("text can not be null.");

		super.setText(text.getString());
		this.text = text;
	}
	
	/**
	 * 文字列を設定する。
	 * @param text 文字列。
	 */
	@Override
	@Deprecated
	public void setText(String text) {
		// Not stored in text, so a later language event overwrites this string with the last
		// MString given, if one was.
		super.setText(text);
	}

	/**
	 * フォントを設定する。
	 * @param font フォント。
	 */
	public void setFont(MFont font) {
		if (font == null)
			throw new IllegalArgumentException("font can not be null.");

		super.setFont(font.getFont());
		this.font = font;
	}

	/**
	 * フォントを設定する。
	 * @param font フォント。
	 */
	@Override
	@Deprecated
	public void setFont(Font font) {
		// Passed to Swing only; the next language event restores the stored MFont.
		super.setFont(font);
	}

	/* ――――――――――――――――――――――――――――――――――――――――――――
	 * インタフェース MComponent の実装
	 * ―――――――――――――――――――――――――――――――――――――――――――― */
	@Override
	public void updateContents() {
		// text is null until setText(MString) is called, so an item set only with plain strings
		// keeps them across language changes.
		if (text != null) {
			setText(text);
		}
		if (font != null) {
			setFont(font);
		}
	}
}
