/*
 * Reports a fatal runtime error in a small frame whose title and centered label carry an error
 * code chosen from the type of the throwable. openFrame is the public entry point: it logs the
 * code, hands the throwable to Model.fatal, fills in the text on the lazily built singleton frame,
 * centers the frame on the screen and shows it. Closing the frame ends the process only while
 * MainWindow is not yet initialized.
 */
package ui.view.product.core.systemdialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Model;
import ui.model.framework.UINVMFailException;
import ui.model.framework.UIResourceNotFoundException;
import ui.model.framework.UISettingFileNotFoundException;
import ui.view.product.MainWindow;

public class RuntimeExceptionDialog extends JFrame {
    private static final long serialVersionUID = -2673350246548815056L;

    private static final String MESSAGE_PREFIX = "UI ERROR: ";

    private static final String RESOURCE_NOT_FOUND = "102-311";

    private static final String SETTING_NOT_FOUND = "102-312";

    private static final String LIBRARY_NOT_FOUND = "102-313";

    private static final String NVM_NOT_FOUND = "102-314";

    private static final String UI_LOGIC_FAIL = "102-310";

    private static RuntimeExceptionDialog instance;

    /**
     * openFrame sets this label to the same text as the title. The label is created before
     * createContentPane adds it to the panel, so the constructor must keep that order.
     */
    private JLabel chainLinkLabel;

    private static final Log log = LogFactory.getLog(RuntimeExceptionDialog.class);

    private JLabel createChainLinkLabel() {
        JLabel label = new JLabel();
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setVerticalAlignment(SwingConstants.CENTER);
        return label;
    }

    private RuntimeExceptionDialog() {
        super();

        chainLinkLabel = createChainLinkLabel();

        getContentPane().add(createContentPane(), BorderLayout.CENTER);

        // Exits with status 0 only before the main window is initialized. Otherwise the JFrame
        // default close operation just hides the frame, and the next openFrame call finds it
        // hidden and refreshes the message.
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                if (!MainWindow.isInitialized()) {
                    System.exit(0);
                }
            }
        });

        // Sizes the frame from the 300 by 205 preferred content size plus the window decorations;
        // openFrame relies on this size when centering.
        pack();
    }

    private Component createContentPane() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.setPreferredSize(new Dimension(300, 205));
        panel.add(chainLinkLabel, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Double-checked creation under the class lock builds the frame once, on first use.
     */
    private static RuntimeExceptionDialog getInstance() {
        if (null == instance) {
            synchronized (RuntimeExceptionDialog.class) {
                if (null == instance) {
                    instance = new RuntimeExceptionDialog();
                }
            }
        }
        return instance;
    }

    public static void openFrame(Throwable e) {
        log.info(getMessage(e));
        try {
            // Any Throwable from Model.fatal is swallowed, so a failing model still lets the frame
            // appear.
            Model.getInstance().fatal(e);
        } catch (Throwable e1) {

        }

        // The text is replaced only while the frame is hidden. If several errors arrive while it
        // is shown, the first message stays on screen.
        if (!getInstance().isVisible()) {
            String message = getMessage(e);
            getInstance().setTitle(message);
            getInstance().chainLinkLabel.setText(message);
        }
        // Centers horizontally, and vertically after also subtracting the top inset. Example:
        // screen 1920x1080, frame 316x244, top inset 31 gives x = (1920 - 316) / 2 = 802 and y =
        // (1080 - 244 - 31) / 2 = 402 with integer division.
        getInstance().setLocation(
                new Point((Toolkit.getDefaultToolkit().getScreenSize().width - getInstance().getSize().width) / 2, (Toolkit
                        .getDefaultToolkit().getScreenSize().height
                        - getInstance().getSize().height
                        - getInstance().getInsets().top
                        - 0) / 2));
        getInstance().setVisible(true);
    }

    /**
     * The checks run in order and the first matching type wins. NoClassDefFoundError and
     * UnsatisfiedLinkError share one code, and any other throwable, including null, falls to the
     * UI logic failure code. Example: an UnsatisfiedLinkError yields "UI ERROR: 102-313".
     */
    private static String getMessage(Throwable e) {
        if (e instanceof UIResourceNotFoundException) {
            return MESSAGE_PREFIX + RESOURCE_NOT_FOUND;
        } else if (e instanceof UISettingFileNotFoundException) {
            return MESSAGE_PREFIX + SETTING_NOT_FOUND;
        } else if (e instanceof NoClassDefFoundError || e instanceof UnsatisfiedLinkError) {
            return MESSAGE_PREFIX + LIBRARY_NOT_FOUND;
        } else if (e instanceof UINVMFailException) {
            return MESSAGE_PREFIX + NVM_NOT_FOUND;
        } else {
            return MESSAGE_PREFIX + UI_LOGIC_FAIL;
        }
    }
}
