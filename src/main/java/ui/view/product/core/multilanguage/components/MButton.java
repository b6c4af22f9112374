/*
 * Swing button whose label and font are kept as MString and MFont holders and shown by evaluating
 * them, so a language event from LanguageKit can re-evaluate them through updateContents. The
 * constructor registers the listener and finalize removes it; setMID fills text, font and, when
 * found, bounds from one resource id. A press on a disabled button plays a warning tone instead of
 * doing nothing.
 */
package ui.view.product.core.multilanguage.components;

import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMFont;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.utils.SoundUtils;

/**
 * ボタンを表す。 String からボタンを作成、設定することが出来る。
 *
 */
public class MButton extends JButton implements MComponent {
	static final long serialVersionUID = 6627819671675456113L;
	private MString text = null;
	private MFont font = new FixMFont(new Font("Sans-serif", Font.PLAIN, 12));
	/**
	 * Kept in a field because the same instance must be passed to removeLanguageListener in
	 * finalize.
	 */
	private IViewListener languageListener = new IViewListener() {
		@Override
		public void viewEventFired(ViewEvent e) {
			updateContents();
		}
	};

	public MButton() {
		LanguageKit.addLanguageListener(languageListener);
		
		// 無効状態で押された場合は警告音を鳴らす
		this.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				boolean isEnabled = ((MButton) e.getSource()).isEnabled();
				if (!isEnabled) {
					SoundUtils.getInstance().soundInvalidTone();
				}
			}
		});
	}
	public MButton(String id) {
		this();
		setMID(id);
	}
	public MButton(MString text) {
		this();
		setText(text);
	}

	@Override
	public void finalize() throws Throwable {
		LanguageKit.removeLanguageListener(languageListener);
		super.finalize();
	}

	/**
	 * ボタンの文字列を設定する。
	 * @param text 文字列。
	 */
	public void setText(ResourceMString text) {
		if (text == null)
			throw new IllegalArgumentException("text can not be null.");

		super.setText(text.getString());
		// The holder is stored after the text is shown so updateContents can evaluate it again
		// when the language changes.
		this.text = text;

		// フォントも一緒に設定
		setFont(text.getMFont());
	}

	/**
	 * ボタンの文字列を設定する。
	 * @param text 文字列。
	 */
	public void setText(MString text) {
		if (text == null)
			throw new IllegalArgumentException("text can not be null.");

		super.setText(text.getString());
		this.text = text;
	}

	/**
	 * ボタンの文字列を設定する。 setText(MString)に変更してください。
	 * @param text ボタンの文字列。
	 */
	@Override
	@Deprecated
	public void setText(String text) {
		// The plain string is wrapped so it is stored like any other holder and reapplied by
		// updateContents.
		setText(new FixMString(text));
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
	 * ボタンのフォントを設定する。setFont(MFont)に変更してください。
	 * @param font ボタンのフォント。
	 */
	@Override
	@Deprecated
	public void setFont(Font font) {
		setFont(new FixMFont(font));
	}

	/* ――――――――――――――――――――――――――――――――――――――――――――
	 * インタフェース MComponent の実装
	 * ―――――――――――――――――――――――――――――――――――――――――――― */
	@Override
	public void updateContents() {
		// text stays null until a setText call; font is set from the start and setFont(MFont)
		// rejects null. Since text is typed MString, this call reaches setText(MString), so the
		// font is refreshed only by the step below.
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
		// Bounds are applied only when the resource defines a position for this id; otherwise the
		// button keeps the bounds its container gives it.
		if( resourcePosition.isFoundResource() ) {
			setBounds(resourcePosition);
		}
	}
}
