/*
 * Shows either a status panel or a mimic panel inside one shared, absolutely laid-out singleton,
 * and switches between them as the UI state changes. The constructor builds both child panels,
 * then registers listeners with UIStatusKit and SystemKit. On READY the view-state listener swaps
 * in a new Mimic from MimicUtils. The port-state listener adds or removes a shared message text
 * area inside the mimic area. Both listeners rely on the mimicArea and statusArea fields, which
 * the create methods assign during construction.
 */
package ui.view.product.dashboard.mimic;

import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Connection;
import ui.model.ModelState;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTextArea;
import ui.view.product.core.translationlayer.UIStatusKit;
import ui.view.product.core.translationlayer.mimic.Mimic;
import ui.view.product.core.translationlayer.mimic.MimicUtils;
import ui.view.product.core.translationlayer.system.PortStateInfo;
import ui.view.product.core.translationlayer.system.SystemKit;
import ui.view.product.core.utils.ViewUtils;

public final class MimicPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private static final Log logger = LogFactory.getLog(MimicPanel.class);

    /**
     * Created once by getInstance and reused for every later call.
     */
    private static MimicPanel instance;

    /**
     * Current mimic inside mimicArea; null until the first READY event, then replaced on each
     * later READY event.
     */
    private Mimic mimic = null;

    private JPanel mimicArea = null;

    private JPanel statusArea = null;

    /**
     * Field initializers run before the constructor body, so this label already exists when
     * createDisconnectedCautionPanel adds it to the status area.
     */
    private final MLabel disconnectedPoweredOffLabel = createDisconnectedPoweredOffLabel();
    /**
     * One text area serves both port messages; setMID switches which message key it shows.
     */
    private final MTextArea statusMessageTextArea = createStatusMessageTextArea();
    

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * keeps two racing threads from both constructing a panel.
     */
    public static MimicPanel getInstance() {
        if (instance == null) {
            synchronized (MimicPanel.class) {
                if (instance == null) {
                    instance = new MimicPanel();
                }
            }
        }

        return instance;
    }


    private MimicPanel() {
        this.setOpaque(false);
        // With a null layout, every child is placed by the bounds read from ResourcePosition keys.
        this.setLayout(null);
        
        // A null layout computes no size of its own, so the preferred size also comes from a
        // resource key.
        this.setPreferredSize(new ResourcePosition(
                "MainWindow_displayMimicPanel").getSize());

        // Both create methods assign their fields here, before any listener is registered, so the
        // listeners never see a null area.
        add(createDisconnectedCautionPanel());
        add(createMimicArea());
        
        UIStatusKit.getInstance().addUIReadyListener(new IViewListener() {
            @Override
            public void viewEventFired(final ViewEvent event) {
            }
        });

        UIStatusKit.getInstance().addViewStateChangeListener(
                new IViewListener() {
                    @Override
                    public void viewEventFired(final ViewEvent event) {
                        ModelState state = UIStatusKit.getInstance()
                                .getUIState();

                        // READY rebuilds the mimic: the old component is removed first so the area
                        // never holds two, and on the first event there is nothing to remove.
                        if (ModelState.READY == state) {
                            if (null != mimic) {
                                mimicArea.remove(mimic);
                            }

                            mimic = MimicUtils.getMimic();
                            mimic.update();

                            mimicArea.add(mimic);
                            // Adding to a null-layout panel does not repaint it, so the repaint is
                            // requested explicitly.
                            mimicArea.repaint();
                            mimicArea.setVisible(true);
                            statusArea.setVisible(false);
                        } else if (ModelState.SHUTDOWN == state) {
                            mimicArea.setVisible(false);
                        } else {
                            mimicArea.setVisible(false);
                            statusArea.setVisible(true);
                        }
                    }
                });
        
        SystemKit.addPortStateChangeListener(new IViewListener() {
            public void viewEventFired(final ViewEvent event) {
                // Events that are not PortStateInfo are ignored.
                if(event instanceof PortStateInfo) { 
                    Connection.PortState state = ((PortStateInfo) event).getPortState();
                    logger.debug("Port state changed for Mimic Message : " + state);
                    if(Connection.PortState.CANNOT_BIND_BY_ALREADY_IN_USE == state) {
                        statusMessageTextArea.setMID("MainWindow_statusMessagePortStateInUseTextArea");
                        // Swing removes a component from its current parent before adding it, so
                        // repeated failure events do not stack copies of the text area.
                        mimicArea.add(statusMessageTextArea);
                        mimicArea.repaint();
                    } else if(Connection.PortState.CANNOT_REGISTRY_BY_RESOURCE_FULL == state) {
                        statusMessageTextArea.setMID("MainWindow_statusMessagePortStateResourceFullTextArea");
                        mimicArea.add(statusMessageTextArea);
                        mimicArea.repaint();
                    } else if(Connection.PortState.DOWN == state || Connection.PortState.READY == state) {
                        mimicArea.remove(statusMessageTextArea);
                        mimicArea.repaint();
                    }
                }
            }
        });
    }

    private JPanel createMimicArea() {
        mimicArea = new JPanel();
        mimicArea.setName("ProcessingStatusAndTrayStatusPanel");
        mimicArea.setLayout(null);
        mimicArea.setBounds(new ResourcePosition("MainWindow_mimicAreaPanel"));

        return mimicArea;
    }
    
    /**
     * Static so it can run in a field initializer; the area starts with the in-use message key and
     * is a read-only, non-focusable, word-wrapped label.
     */
    private static MTextArea createStatusMessageTextArea() {
        final MTextArea area = new MTextArea(
                "MainWindow_statusMessagePortStateInUseTextArea");
        area.setOpaque(false);
        area.setWrapStyleWord(true);
        area.setLineWrap(true);
        area.setEditable(false);
        area.setRequestFocusEnabled(false);
        area.setFocusable(false);
        ViewUtils.setBlankMargin(area);

        return area;
    }

    private JPanel createDisconnectedCautionPanel() {
        statusArea = new JPanel();
        statusArea.setName("ProcessingStatusAndTrayStatusPanel");
        statusArea.setLayout(null);
        statusArea.setBounds(new ResourcePosition(
                "MainWindow_disconnectedCautionPanel"));
        statusArea.add(disconnectedPoweredOffLabel);

        return statusArea;
    }

    private static MLabel createDisconnectedPoweredOffLabel() {
        MLabel label = new MLabel("MainWindow_disconnectedPoweredOffLabel");

        return label;
    }

}
