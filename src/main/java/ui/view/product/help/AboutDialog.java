package ui.view.product.help;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Model;
import ui.model.SYS;
import ui.model.Version;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.utils.ESCKeyListener;
import ui.view.product.core.utils.ViewUtils;

public class AboutDialog extends MDialog {
    private static final long serialVersionUID = 1L;

    /**
     * Created lazily by getInstance, and the constructor is private, so no second instance is
     * made.
     */
    private static AboutDialog instance = null;

    private static final Log log = LogFactory.getLog(AboutDialog.class);

    /**
     * These run after the MDialog constructor and before the constructor body, so the labels
     * already exist when initialize and setMarketInfo use them.
     */
    private JLabel versionImage = createVersionImageLabel();
    private MLabel versionLabel = createVersionLabel();
    private MLabel copyrightLabel = createCopyrightLabel();

    private MButton closeButton;

    /**
     * Market info and version are read again on each open because initialize applied them only
     * once, when the singleton was built; making the close button the root pane's default lets
     * Enter activate it.
     */
    public void openDialog() {
        setMarketInfo();
        setVersionLabel();
        ViewUtils.toCenterOnBasicFrame(instance);
        instance.getRootPane().setDefaultButton(closeButton);
        instance.setVisible(true);
    }

    public static AboutDialog getInstance() {
        if (null == instance) {
            instance = new AboutDialog();
        }
        return instance;
    }

    /**
     * Uses the main window as owner; closing the window through its frame runs the same
     * disposeAboutDialog as the close button.
     */
    private AboutDialog() {
        super(MainWindow.getInstance(), new ResourceMString("AboutDialog_aboutDialog"));
        initialize();

        addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    disposeAboutDialog();
                }

            });
    }

    private void initialize() {
        setResizable(false);

        // The button must exist before createBaseContentPane runs, because createTopLevelPanel
        // adds it to the panel.
        closeButton = createCloseButton();
        setMarketInfo();
        setVersionLabel();
        setContentPane(createBaseContentPane());
        pack();
    }

    private Container createBaseContentPane() {
        final JPanel panelBase = new JPanel();
        final OverlayLayout layout = new OverlayLayout(panelBase);
        panelBase.setLayout(layout);
        panelBase.add(createTopLevelPanel());

        return panelBase;
    }

    private JPanel createTopLevelPanel() {
        final JPanel panel = new JPanel();
        // With no layout manager each child is placed by its own bounds, and the panel's preferred
        // size comes from the AboutDialog_aboutDialog resource position, which pack then uses.
        panel.setLayout(null);
        panel.setPreferredSize(new ResourcePosition("AboutDialog_aboutDialog").getSize());

        // Swing paints the first-added child on top, so adding the image last keeps it behind the
        // button and labels.
        panel.add(closeButton);
        panel.add(versionLabel);
        panel.add(copyrightLabel);
        panel.add(versionImage);

        return panel;
    }

    private MLabel createVersionLabel() {
        final MLabel label = new MLabel("AboutDialog_versionLabel");
        label.setForeground(new Color(0xff, 0xff, 0xff));
        return label;
    }

    private MLabel createCopyrightLabel() {
        final MLabel label = new MLabel();
        label.setBounds(new ResourcePosition("AboutDialog_copyrightLabel"));
        label.setForeground(new Color(0xff, 0xff, 0xff));
        label.setVerticalAlignment(SwingConstants.BOTTOM);
        label.setHorizontalAlignment(SwingConstants.LEFT);

        return label;
    }

    private JLabel createVersionImageLabel() {
        final JLabel label = new JLabel();
        label.setBounds(new ResourcePosition("AboutDialog_aboutImageLabel"));
        return label;
    }

    private void setMarketInfo() {
        final SYS.Market market = Model.getInstance().getSYS().getMarket();
        final SYS.Product product = Model.getInstance().getSYS().getProduct();
        // Visibility is reset first because an earlier call for another market may have hidden the
        // image.
        this.versionImage.setVisible(true);
        if (SYS.Market.FX == market || SYS.Market.AP == market) {

            String graphicName = "graphic_Splash_3100_FX.png";
            if (product == SYS.Product.VERSANT_2100) {
                graphicName = "graphic_Splash_2100_FX.png";
            }

            this.versionImage.setIcon(ViewUtils.createImageIcon(graphicName));
            copyrightLabel.setMID("AboutDialog_copyrightLabel-FXString");

        } else if (SYS.Market.XC == market || SYS.Market.XE == market) {

            String graphicName = "graphic_Splash_3100_XCXE.png";
            if (product == SYS.Product.VERSANT_2100) {
                graphicName = "graphic_Splash_2100_XCXE.png";
            }

            this.versionImage.setIcon(ViewUtils.createImageIcon(graphicName));
            copyrightLabel.setMID("AboutDialog_copyrightLabel-XCString");

        } else {

            this.versionImage.setVisible(false);
            this.copyrightLabel.setVisible(false);

        }

    }

    private void setVersionLabel() {
        final Map<Version.SoftwareType, Version> map = Model.getInstance().getSYS().getVersion();
        final Version version = map.get(Version.SoftwareType.UI);
        // With no UI entry in the version map the label keeps the text it already has.
        if (null != version) {
            versionLabel.setText(getVersion(version.getMajor(), version.getMinor()));
        }
    }

    private MString getVersion(int major, int minor) {
        log.debug("Display Version - Major:" + major + " Minor:" + minor);
        final ResourceMString pattern = new ResourceMString("AboutDialog_versionLabel");
        final MString[] contents = new MString[1];
        // Major is zero-padded to two digits and minor to three, so major 3 and minor 7 give
        // 03.007, which is passed with the pattern as its only content.
        contents[0] = new FixMString(String.format("%1$02d", major) + "." + String.format("%1$03d", minor));
        return new FormattedCompositeMString(pattern, contents);

    }

    private MButton createCloseButton() {
        final MButton button = new MButton("AboutDialog_closeButton");
        button.setHorizontalAlignment(SwingConstants.CENTER);
        button.setDefaultCapable(true);
        button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    disposeAboutDialog();
                }
            });

        button.addKeyListener(new ESCKeyListener(this));
        return button;
    }

    /**
     * Dispose releases the window, but the static instance keeps the object for reuse by later
     * opens.
     */
    public void disposeAboutDialog() {
        dispose();
    }

}
