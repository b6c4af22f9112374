/*
 * Lays out the dashboard's top strip, sized by the MainWindow_dashboardUpperPanel resource. The
 * shared mimic panel goes on the left and a window-bearing button panel on the right. A 15-pixel
 * vertical strut underneath keeps them apart from the lower area.
 */
package ui.view.product.dashboard;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.JPanel;

import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.dashboard.mimic.MimicPanel;
import ui.view.product.dashboard.windowbearing.WindowBearingButtonPanel;

/**
 * dashboard upper area
 * 
 */
public final class DashboardUpperPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public DashboardUpperPanel() {
		super();
		setLayout(new BorderLayout());
		setBackground(XeroxThemeColors.CANVAS_LEVEL1);
		setPreferredSize(new ResourcePosition("MainWindow_dashboardUpperPanel").getSize());

		// Create Top dashboard mimic
		add(MimicPanel.getInstance(), BorderLayout.WEST);
		// Create window button
		add(new WindowBearingButtonPanel(), BorderLayout.EAST);
		add(Box.createVerticalStrut(15), BorderLayout.SOUTH);
	}

}
