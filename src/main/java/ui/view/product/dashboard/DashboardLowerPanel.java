/*
 * Builds the dashboard's lower strip, which holds the shared tray status panel. It builds the
 * strip once at construction and rebuilds it on every UI-ready event, so the layout follows the
 * feeder count known at that time. updateTrayAreaPanel removes all children, then adds a
 * fixed-size tray area on the west and a spacer on the east. Both widths depend on whether exactly
 * four feeders are present. The view-state listener only logs.
 */
package ui.view.product.dashboard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.translationlayer.UIStatusKit;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.dashboard.traystatus.TrayStatusBasePanel;

/**
 * dashboard lower area
 * 
 */
public final class DashboardLowerPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private static Log log = LogFactory.getLog(DashboardLowerPanel.class);

	public DashboardLowerPanel() {
		super();

		setLayout(new BorderLayout());
		setBackground(XeroxThemeColors.CANVAS_LEVEL1);
		setPreferredSize(new ResourcePosition("MainWindow_dashboardLowerPanel").getSize());

		updateTrayAreaPanel();

		// add listener for updating screen
		UIStatusKit.getInstance().addUIReadyListener(new IViewListener() {
			public void viewEventFired(ViewEvent e) {
				updateTrayAreaPanel();
				log.debug("Dashboard Lower - UI Ready Event");

			}
		});
		UIStatusKit.getInstance().addViewStateChangeListener(new IViewListener() {
			public void viewEventFired(ViewEvent e) {
				log.debug("Dashboard Lower - View State Change Event");
			}
		});

	}

	private void updateTrayAreaPanel() {
		int trayPanelH = (int) new ResourcePosition("MainWindow_dashboardLowerPanel").getHeight();
		int trayPanelW;
		int trayPanelRightMargin;

		setLayout(new BorderLayout());
		// removeAll discards the previous tray area and spacer, so repeated rebuilds do not stack
		// children.
		removeAll();

		// Four feeders use the full tray area width with no right margin. Any other count uses the
		// narrower three-row width plus a spacer one pixel narrower than a tray button; e.g. a
		// 90-pixel button gives an 89-pixel strut.
		if (TrayUtils.getFeederNumber() == 4) {
			trayPanelW = (int) new ResourcePosition("MainWindow_trayAreaPanel").getWidth();
			trayPanelRightMargin = 0;
		} else {
			trayPanelW = (int) new ResourcePosition("MainWindow_trayArea3RowPanel").getWidth();
			trayPanelRightMargin = (int) new ResourcePosition("MainWindow_trayButton").getWidth() - 1;
		}

		add(createTrayAreaPanel(trayPanelW, trayPanelH), BorderLayout.WEST);
		add(Box.createHorizontalStrut(trayPanelRightMargin), BorderLayout.EAST);
	}

	private static Component createTrayAreaPanel(int trayPanelW, int trayPanelH) {
		JPanel panel = new JPanel();
		// With a null layout the tray status panel keeps whatever bounds it already has, and the
		// preferred size only tells the outer BorderLayout how much room to give it.
		panel.setLayout(null);
		panel.setPreferredSize(new Dimension(trayPanelW, trayPanelH));

		// The tray status panel is a single shared instance, and adding it here detaches it from
		// any earlier parent, such as the tray area built by the previous rebuild.
		panel.add(TrayStatusBasePanel.getInstance());

		return panel;
	}
}
