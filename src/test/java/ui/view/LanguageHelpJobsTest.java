/*
 * Starts the program through ProgramFixture.start once for the class and drives the main window.
 * The tests pick the second language in the Language dialog, open the first Help menu entry and
 * the About dialog from the third. Texts are looked up with msg, so after a language switch the
 * components are found by their new-language texts.
 */
package ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.gone;
import static ui.view.ProgramFixture.msg;
import static ui.view.ProgramFixture.press;
import static ui.view.ProgramFixture.settle;
import static ui.view.ProgramFixture.window;

import java.awt.Desktop;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.view.product.MainWindow;
import ui.view.product.core.configuration.resourceloader.SupportLanguageResourceLoader;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MMenu;
import ui.view.product.core.multilanguage.resourceloader.ResourceManager;
import ui.view.product.core.systemdialog.RuntimeExceptionDialog;
import ui.view.product.help.AboutDialog;
import ui.view.product.language.LanguageDialog;

/** The Language button and the Help menu. */
public class LanguageHelpJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        new ProgramFixture().start();
    }

    /**
     * The Help menu is found by its current title text and its items by position; the tests use 0
     * for the help page and 2 for About.
     */
    private static JMenuItem helpMenuItem(int index) {
        return find(MainWindow.getInstance(), MMenu.class, msg("MainWindow_helpMenu")).getItem(index);
    }

    /** Choosing the second language of the list turns the main window into it. */
    @Test
    public void switchesTheLanguage() throws Exception {
        // Keeps the logon label text from before the switch, to show afterwards that it changed.
        String logOnBefore = msg("MainWindow_logonLabel");
        press("MainWindow_languageLabel");
        LanguageDialog d = window(LanguageDialog.class);
        String french = SupportLanguageResourceLoader.getInstance().getLanguageAt(1).getViewString();
        // The language's label and its button share a parent, so the first JButton under that
        // parent is the one clicked.
        click(find(find(d, JLabel.class, french).getParent(), JButton.class, null));
        gone(d);
        settle();
        // The second language of the list is expected to have the locale "fr".
        assertEquals("fr", ResourceManager.getInstance().getLanguage().getLocale());
        // msg now answers in the new language, so the label text differs and the button is found
        // by that new text.
        assertFalse(logOnBefore.equals(msg("MainWindow_logonLabel")));
        assertTrue(find(MainWindow.getInstance(), MButton.class, msg("MainWindow_logonLabel")).isShowing());
    }

    /**
     * Help asks the desktop's browser for the language's main_window.html; where Java finds
     * no browser (as under Xvfb) the error frame "UI ERROR: 102-310" shows instead.
     */
    @Test
    public void helpOpensItsPage() throws Exception {
        // The help page must exist under ui_help in the current language's help directory before
        // the menu item is clicked.
        assertTrue(new File(ResourceManager.getInstance().getHelpDirectory() + "ui_help/main_window.html").isFile());
        click(helpMenuItem(0));
        // The error window is only checked when Java offers no browse action; otherwise the test
        // just clicks.
        if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            assertEquals("UI ERROR: 102-310", window(RuntimeExceptionDialog.class).getTitle());
        }
    }

    /** About shows the printer's UI version 8.0 as 08.000. */
    @Test
    public void aboutShowsTheVersion() throws Exception {
        click(helpMenuItem(2));
        AboutDialog d = window(AboutDialog.class);
        // The expected label text is the version message with 08.000 put in place of {0}.
        assertTrue(find(d, MLabel.class, msg("AboutDialog_versionLabel").replace("{0}", "08.000")) != null);
        click(find(d, MButton.class, msg("AboutDialog_closeButton")));
        gone(d);
    }
}
