/*
 * Builds the dashboard container. The panel takes its bounds from the MainWindow_dashboardPanel
 * resource position and uses a BorderLayout in the first canvas color, with the upper panel on top
 * and the lower tray panel at the bottom.
 */
package ui.view.product.dashboard;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.utils.XeroxThemeColors;

/**
 * dashboard Template
 * 
 */
public class Dashboard extends JPanel {
	private static final long serialVersionUID = 1L;

	private static Log log = LogFactory.getLog(Dashboard.class);

	public Dashboard() {
		super();
		setName("DashBoard");
		// set panel size, position
		setBounds(new ResourcePosition("MainWindow_dashboardPanel"));
		setLayout(new BorderLayout());
		setBackground(XeroxThemeColors.CANVAS_LEVEL1);
		setBorder(BorderFactory.createEmptyBorder(15, 12, 15, 19));

		log.debug("Dashboard Upper Panel Initialize");
		// The upper panel is built before the lower one. In this BorderLayout each panel's
		// preferred height decides how much vertical space it takes.
		add(new DashboardUpperPanel(), BorderLayout.NORTH);
		log.debug("Dashboard Lower Panel Initialize");
		add(new DashboardLowerPanel(), BorderLayout.SOUTH);

	}

}
