/*
 * Opens an HTML help page by file name, asking the desktop to browse its file URI under the help
 * directory's ui_help folder. Each request runs on a new thread in the caller's thread group, so
 * the caller returns before the browser is launched. If browsing throws an IOException, the same
 * file is opened directly with the desktop's default handler, and failures there are reported
 * through error popups.
 */
package ui.view.product.help;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.resourceloader.ResourceManager;
import ui.view.product.popup.PopupDialog;

public class HelpKit {

    private static final long serialVersionUID = 1L;

    private static final Log log = LogFactory.getLog(HelpKit.class);

    private static HelpKit instance = null;

    private String currentFileName = null;

    private String currentLanguage = null;

    private HelpKit() {

    }

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static HelpKit getInstance() {
        if (instance == null) {
            synchronized (HelpKit.class) {
                if (instance == null) {
                    instance = new HelpKit();
                }
            }
        }
        return instance;
    }

    public void openDialog(String fileName) {
        log.debug("HelpStart:" + fileName);
        currentFileName = fileName;
        // The language key is captured at request time and appears only in the debug log.
        currentLanguage = getLanguageKey();
        Thread browseThread = new Thread(Thread.currentThread().getThreadGroup(), new Runnable() {
            @Override
            public void run() {
                try {
                    // The base URL ends in a slash when ui_help is an existing directory, so a
                    // base of file:<helpDir>/ui_help/ plus logon.html gives
                    // file:<helpDir>/ui_help/logon.html.
                    URI uri = new URI(getBaseURL() + currentFileName);
                    log.debug("open help(" + currentLanguage + ") - " + uri);
                    Desktop.getDesktop().browse(uri);
                } catch (MalformedURLException e) {
                    // These runtime exceptions are thrown on the browse thread, not to the caller
                    // of openDialog.
                    throw new ViewRuntimeException(e);
                } catch (URISyntaxException e) {
                    log.debug("HELP-URISyntaxException");
                    throw new ViewRuntimeException(e);
                } catch (IOException e) {
                    // Browsing failed; fall back to opening the local help file directly
                    try {
                        File path = new File(ResourceManager.getInstance().getHelpDirectory() + "ui_help/" + currentFileName).getCanonicalFile();
                        log.debug("re-try open help - " + path);
                        Desktop.getDesktop().open(path);
                    } catch (IllegalArgumentException e2) {
                        log.debug("HELP-Resource Not Found");
                        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_069ShortString"), new ResourceMString(
                                "PopupDialog_069LongString"));
                    } catch (IOException e2) {
                        log.debug("HELP-IOException");
                        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_068ShortString"), new ResourceMString(
                                "PopupDialog_068LongString"));
                    }
                }
            }
        });

        browseThread.start();
    }

    private URL getBaseURL() throws MalformedURLException {
        try {
            // getHelpDirectory must end with a separator because ui_help/ is appended to it as
            // plain text; the canonical form removes any . or .. parts.
            return new File(ResourceManager.getInstance().getHelpDirectory() + "ui_help/").getCanonicalFile().toURI().toURL();
        } catch (IOException e) {
            throw new ViewRuntimeException(e);
        }
    }

    private String getLanguageKey() {
        return ResourceManager.getInstance().getLanguage().getHelpDir();
    }

}
