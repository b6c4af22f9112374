package ui.view.product.systemsetup;

import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * This panel represents the system tab of system settings. No setting of the model belongs to
 * it, so it holds no controls and its lifecycle has nothing to read or write.
 */
public class SystemTab extends JPanel implements SystemSetupTab {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(SystemTab.class);

	/** Constructor
	 *
	 */
	public SystemTab() {
		// Null layout, because the tab adds no components.
		setLayout(null);
	}

	/**
	 * Always valid.
	 * @see ui.view.product.systemsetup.SystemSetupTab#checkValidity()
	 */
	public boolean checkValidity() {
		return true;
	}

	/**
	 * Only logs; the tab holds no values to refresh.
	 */
	public void update() {
		logger.debug("Update System Tab");
	}

	public void initialize() {
		logger.debug("Initialize System Tab");
	}

	public void open() {
		logger.debug("Open System Tab");
	}

	/**
	 * Nothing to release, since open acquires nothing.
	 */
	public void close() {
	}
}
