/*
 * Combo box that draws its items with DefaultMComboBoxRenderer and, on each LanguageKit language
 * event, reapplies its stored MFont and repaints so the visible items are drawn again. Every
 * constructor sets a popup of up to 21 visible rows, registers the language listener and installs
 * the renderer; finalize removes the listener. setMID only places the box from a resource
 * position.
 */
package ui.view.product.core.multilanguage.components;

import java.awt.Font;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.DefaultMComboBoxRenderer;
import ui.view.framework.multilanguage.components.FixMFont;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.multilanguage.ResourcePosition;

/**
 * コンボボックスを表す。
 *
 */
public final class MComboBox extends JComboBox implements MComponent {
	static final long serialVersionUID = 5490287170262498060L;


	private MFont font = new FixMFont(new Font("Sans-serif", Font.PLAIN, 12));
    private IViewListener languageListener = new IViewListener() {
        public void viewEventFired(ViewEvent e) {
            updateContents();
        }
    };

    @Override
    public void finalize() throws Throwable
    {
    	LanguageKit.removeLanguageListener(languageListener);
        super.finalize();
    }

    /**
     * コンボボックスを生成する。
     */
    public MComboBox() {
    	super.setMaximumRowCount(21);
        LanguageKit.addLanguageListener(languageListener);
        setRenderer(new DefaultMComboBoxRenderer());
    }

    public MComboBox(String id) {
    	this();
    	setMID(id);
    }

    /**
     * コンボボックスを生成する。オブジェクトのリストが渡される。
     * @param lists オブジェクトのリスト。
     */
    public MComboBox(Vector lists) {
    	// This constructor cannot chain to this() because it must call super(lists) first, so it
    	// repeats the setup itself; any new constructor must do the same three steps.
    	super(lists);
    	super.setMaximumRowCount(21);
        LanguageKit.addLanguageListener(languageListener);
        setRenderer(new DefaultMComboBoxRenderer());
    }

    /**
     * コンボボックスが一覧表示された時の幅を設定するコンストラクタ。
     * @param listWidth 一覧表示された時の幅。
     */
    public MComboBox(int listWidth)
    {
    	super.setMaximumRowCount(21);
    	LanguageKit.addLanguageListener(languageListener);
    	// The width is handed to the renderer, which uses it for the opened list.
    	setRenderer(new DefaultMComboBoxRenderer(listWidth));
    }

    /**
     * コンボボックスの項目を追加する。
     * @param item 項目。
     */
    @Override
    public void addItem(Object item) {
    	// Null items are refused here with IllegalArgumentException before reaching JComboBox.
    	if (item == null)
    		throw new IllegalArgumentException("item can not be null.");

    	super.addItem(item);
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
		// The font is not stored, so the next language event replaces it with the stored MFont.
		super.setFont(font);
	}

	@Override
	public void updateContents() {
		if (font != null) {
			setFont(font);
		}
		// Repainting lets the renderer draw each visible item again after a language change even
		// though the items themselves are not replaced.
		repaint();
	}

	@Override
	public void setEnabled(boolean isEnable) {
		super.setEnabled(isEnable);
		ListCellRenderer renderer = getRenderer();
		// The renderer's enabled state is kept in step only when it is a BasicComboBoxRenderer;
		// other renderers are left as they are.
		if( renderer instanceof BasicComboBoxRenderer) {
			BasicComboBoxRenderer basicComboBoxRenderer = (BasicComboBoxRenderer) renderer;
			basicComboBoxRenderer.setEnabled(isEnable);
		}
	}
	
	public void setMID(String id) {
		ResourcePosition resourcePosition = new ResourcePosition(id);
		if( resourcePosition.isFoundResource() ) {
			setBounds(resourcePosition);
		}
	}

}
