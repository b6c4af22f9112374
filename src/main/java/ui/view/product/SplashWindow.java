package ui.view.product;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Model;
import ui.model.ModelState;
import ui.model.SYS;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.UIStatusKit;
import ui.view.product.core.utils.ViewUtils;

public final class SplashWindow extends JWindow {
    /** serialVersionUID */
    private static final long serialVersionUID = -7844785584746362432L;
    private static final Log log = LogFactory.getLog(SplashWindow.class);

    /**
     * Lazily created by getInstance with double-checked locking.
     */
    private static SplashWindow instance = null;

    private final JLabel splashImageLabel;
    private final MLabel copyrightLabel;
    private final MLabel initializingTextLabel;
    private final JLabel thirdPartyBrandIconLabel;

    private Timer indicatorTimer = null;

    private final int INDICATOR_IMAGE_START = 1;
    private final int INDICATOR_IMAGE_LAST = 8;
    private int indicatorCount = INDICATOR_IMAGE_START;

    private SplashWindow() {
        this.splashImageLabel = createSplashImageLabel();
        this.copyrightLabel = createCopyrightLabel();
        this.initializingTextLabel = createInitializingTextLabel();
        this.thirdPartyBrandIconLabel = createThirdParthBrandIconLabel();

        this.getContentPane().add(createPrimaryPanel());
        // pack sizes the window from the primary panel's preferred size, which comes from the
        // splash window resource, because the panel has no layout manager to compute a size.
        this.pack();

    }

    private JLabel createSplashImageLabel() {
        JLabel label = new JLabel();
        label.setBounds(new ResourcePosition("SplashWindow_splashImageLabel"));
        return label;
    }

    private Component createPrimaryPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(null);
        panel.setPreferredSize(new ResourcePosition("SplashWindow_splashWindow").getSize());
        panel.setBackground(new Color(207, 207, 207));
        panel.setDoubleBuffered(false);

        // With no layout, components added earlier are painted above later ones. The text and icon
        // labels therefore sit on top of the splash image, which is added last.
        panel.add(this.initializingTextLabel);
        panel.add(this.copyrightLabel);
        panel.add(this.thirdPartyBrandIconLabel);
        panel.add(this.splashImageLabel);

        return panel;
    }

    private JLabel createIndicatorLabel() {
        JLabel label = ViewUtils.createImageLabel("graphic_ActivityIndicator_1.png");
        label.setBounds(new ResourcePosition("SplashWindow_indicatorLabel"));
        label.setHorizontalAlignment(SwingConstants.LEFT);
        return label;
    }

    private MLabel createCopyrightLabel() {
        MLabel label = new MLabel();
        label.setBounds(new ResourcePosition("SplashWindow_copyrightLabel"));
        label.setForeground(new Color(255, 255, 255));
        label.setVerticalAlignment(SwingConstants.BOTTOM);
        label.setHorizontalAlignment(SwingConstants.LEFT);
        return label;
    }

    private MLabel createInitializingTextLabel() {
        MLabel label = new MLabel("SplashWindow_initializingTextLabel");
        label.setForeground(new Color(255, 255, 255));
        return label;
    }

    private JLabel createThirdParthBrandIconLabel() {
        JLabel label = ViewUtils.createImageLabel("icon_Java.png");
        label.setBounds(new ResourcePosition("SplashWindow_thirdPartyBrandIconLabel"));
        return label;
    }

    public static SplashWindow getInstance() {
        if (instance == null) {
            synchronized (SplashWindow.class) {
                if (instance == null) {
                    instance = new SplashWindow();
                }
            }
        }
        return instance;
    }

    @Override
    public void setVisible(boolean b) {
        ModelState state = UIStatusKit.getInstance().getUIState();
        log.debug("UIState:" + state);
        if (b) {

            if (null != indicatorTimer) {
                log.debug("indicator timer start");
                indicatorTimer.start();
            }

            LanguageKit.setDefaultLanguage();

            changeContents();
            // Centred on the basic frame before becoming visible, so the window does not first
            // appear at its default position.
            ViewUtils.toCenterOnBasicFrame(SplashWindow.this);
            super.setVisible(true);
        } else {
            if (null != indicatorTimer && indicatorTimer.isRunning()) {
                log.debug("indicator timer stop");
                indicatorTimer.stop();
            }
            // Hiding disposes the window and releases its native resources, rather than only
            // making it invisible.
            dispose();
        }
    }

    /**
     * Change image by Model.getInstance().getSYS().getMarket()
     */
    private void changeContents() {

        SYS.Market market = Model.getInstance().getSYS().getMarket();
        SYS.Product product = Model.getInstance().getSYS().getProduct();
        log.debug("Splash show market : " + market);
        if (SYS.Market.FX != market && SYS.Market.AP != market) {
            this.splashImageLabel.setVisible(true);
            this.initializingTextLabel.setVisible(true);
            this.thirdPartyBrandIconLabel.setVisible(true);

            String graphicName = "graphic_Splash_3100_XCXE.png";
            if (product == SYS.Product.VERSANT_2100) {
                graphicName = "graphic_Splash_2100_XCXE.png";
            }

            this.splashImageLabel.setIcon(ViewUtils.createImageIcon(graphicName));
            this.copyrightLabel.setText(new ResourceMString("SplashWindow_copyrightLabel-XCString"));

        } else {
            this.splashImageLabel.setVisible(true);
            this.initializingTextLabel.setVisible(true);
            this.thirdPartyBrandIconLabel.setVisible(true);

            String graphicName = "graphic_Splash_3100_FX.png";
            if (product == SYS.Product.VERSANT_2100) {
                graphicName = "graphic_Splash_2100_FX.png";
            }

            this.splashImageLabel.setIcon(ViewUtils.createImageIcon(graphicName));
            this.copyrightLabel.setText(new ResourceMString("SplashWindow_copyrightLabel-FXString"));
        }
    }
}
