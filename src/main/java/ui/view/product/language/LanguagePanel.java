/*
 * Builds one language entry: a button that switches the application to the language at the given
 * index and then disposes the owning dialog, with a bold name label beside it. Mouse events on the
 * label are sent on to the button, so the name reacts to the mouse as the button does.
 */
package ui.view.product.language;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ui.view.product.core.configuration.resourceloader.SupportLanguageResourceLoader;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.multilanguage.ResourcePosition;

/**
 * 言語のパネル
 */
public class LanguagePanel extends JPanel {
    private static final long serialVersionUID = -7241704785612078121L;
    private final int index;
    private final LanguageDialog window;
    private final JLabel nameLabel;
    private final JButton languageButton;
    /**
     * languageIndex must be a valid position in SupportLanguageResourceLoader's language list,
     * because it is used to look up the name shown and is passed to LanguageKit.chageLanguage.
     */
    public LanguagePanel(LanguageDialog window, int languageIndex) {
        this.window = window;
        this.index =languageIndex;
        setLayout(null);

        languageButton = createButton();
        nameLabel = createNameLabel();
        add(languageButton);
        add(nameLabel);
    }


    private JLabel createNameLabel() {
        JLabel label = new JLabel();
        label.setText(SupportLanguageResourceLoader.getInstance().getLanguageAt(index).getViewString());
        label.setFont(new Font("SansSerif",Font.BOLD,12));
        label.setBounds(new ResourcePosition("LanguageDialog_nameLabel"));
        // ラベルへのマウス操作をボタンへ転送する。
        label.addMouseListener(new MouseListener() {

			@Override
			public void mouseClicked(MouseEvent e) {
				languageButton.dispatchEvent(convertEvent(e));
			}

			@Override
			public void mouseEntered(MouseEvent e) {
				languageButton.dispatchEvent(convertEvent(e));
			}

			@Override
			public void mouseExited(MouseEvent e) {
				languageButton.dispatchEvent(convertEvent(e));
			}

			@Override
			public void mousePressed(MouseEvent e) {
				languageButton.dispatchEvent(convertEvent(e));
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				languageButton.dispatchEvent(convertEvent(e));
			}
			
			private MouseEvent convertEvent(MouseEvent e){
				// Builds a copy whose source is languageButton. It keeps the event id, time,
				// modifiers, click count and popup flag but sets the point to 0,0, the button's
				// top-left corner, instead of the label's coordinates.
				return new MouseEvent(languageButton, e.getID(), e.getWhen(), e.getModifiers(), 0, 0, e.getClickCount(), e.isPopupTrigger());
			}
		});
        return label;
    }


    private JButton createButton() {
        JButton button = new JButton();
        button.setBounds(new ResourcePosition("LanguageDialog_languageButton"));
        button.addActionListener(new ActionListener(){
        	/**
			 * 言語切替ボタンがアクティブになった場合。
			 */
			@Override
			public void actionPerformed(final ActionEvent e) {
				// The language is switched first, and the dialog is disposed only after that.
				LanguageKit.chageLanguage(index);
				window.dispose();
			}
        });
        // Escape on this button disposes the owning dialog, the same as on the dialog's own
        // buttons.
        button.addKeyListener(window.createEscapeKeyListener());
        return button;
    }

}
