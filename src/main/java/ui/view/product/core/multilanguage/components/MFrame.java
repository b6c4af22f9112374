/*
 * Frame whose title is held as an MString and re-evaluated on each LanguageKit language event,
 * unless setFixedTitle has set a plain title that language changes leave alone. The listener is
 * registered after the first title is set and removed in finalize.
 */
package ui.view.product.core.multilanguage.components;

import javax.swing.JFrame;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;

/**
 * フレームを表すクラス。
 *
 */
public class MFrame extends JFrame implements MComponent {
	static final long serialVersionUID = -6821034594275357199L;
	
	/**
	 * コンストラクタ。
	 */
	public MFrame() {
		// Starts from FixMString.BLANK so a title holder is stored from the start.
		this(FixMString.BLANK);

	}

    /**
     * MString を設定するためのコンストラクタ。
     * @param title フレームの文字列。
     */
    public MFrame(MString title) {
		setTitle(title);
        // languageListener is declared below but, as a field initializer, is already set before
        // this constructor body runs.
        LanguageKit.addLanguageListener(this.languageListener);
    }

	@Override
	public void finalize() throws Throwable {
		LanguageKit.removeLanguageListener(this.languageListener);
		super.finalize();
	}

	
	private MString title = null;
	
	public void setTitle(MString title) {
        if (title == null)
            throw new IllegalArgumentException("text can not be null.");
        
        super.setTitle(title.getString());
        this.title = title;
    }

	@Override
	@Deprecated
	public void setTitle( String title ) {
		// Unlike setFixedTitle this keeps the stored holder, so the next language event restores
		// the MString title.
		super.setTitle( title );
	}

	/**
	 * タイトルを表す文字列をセットする。MString と違い、固定の文字列であるため、言語切替の対象外となる。
	 * 
	 * @param title	セットしたい文字列
	 */
	public void setFixedTitle(String title) {
		if( title == null ) {
			throw new IllegalArgumentException( "text can not be null." );
		}
		super.setTitle(title);
		// Clearing the holder is what keeps updateContents from overwriting the fixed title.
		this.title = null;
	}
	
	@Override
	public void updateContents() {
		if (title != null)
			setTitle(title);
	}
	
    private IViewListener languageListener = new IViewListener() {
        public void viewEventFired(ViewEvent e) {
            updateContents();
        }
    };
}
