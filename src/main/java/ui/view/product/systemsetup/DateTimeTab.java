package ui.view.product.systemsetup;

import javax.swing.JPanel;
import javax.swing.JSeparator;

import org.apache.log4j.Logger;

import ui.model.Model;
import ui.model.SYS;
import ui.model.framework.ModelResultException;
import ui.view.product.core.multilanguage.ResourcePosition;

/**
 * This panel represents the date time tab of system settings
 */
public class DateTimeTab extends JPanel implements SystemSetupTab {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(DateTimeTab.class);

	/**
	 * Always valid anytime
	 * @see ui.view.product.systemsetup.SystemSetupTab#checkValidity()
	 */
	public boolean checkValidity() {
		// Always returns true, because the radio buttons cannot hold an invalid selection.
		return true;
	}

	private DateSetup dateSetup;
	private TimeSetup timeSetup;
	
	/** Constructor
	 * 
	 */
	public DateTimeTab() {
		setLayout(null);
		initializeComponents();
	}
	
	private void initializeComponents(){
		add(createBorderLine());
		dateSetup = new DateSetup(this);
		// Both editors add their components directly to this panel, which uses a null layout.
		timeSetup = new TimeSetup(this);
	}
	
	private JSeparator createBorderLine() {
		JSeparator line = new JSeparator();
		line.setBounds(new ResourcePosition("DateTimeTab_separator1"));
		return line;
	}
	
	/**
	 * Loads the date time tab
	 * 
	 * @see ui.view.product.systemsetup.SystemSetupTab#open()
	 */
	public void open() {
		logger.debug("Open Date Time Tab");
	}

	/**
	 * Updates the date time tab with the changes
	 * 
	 * @see ui.view.product.systemsetup.SystemSetupTab#update()
	 */
	public void update() {
		logger.debug("Update Date Time Tab");
		SYS sys = Model.getInstance().getSYS();
		// Reads the current selection from the shared static buttons and writes it to the model.
		sys.setDateFormat(dateSetup.getFormat());
		sys.setTimeFormat(timeSetup.getFormat());
	}

	/**
	 * Initializes the date time tab to reflect values from the underlying
	 * model.
	 * 
	 * @throws ModelResultException
	 *             occurs when the date time tab cannot be initialized
	 * @see ui.view.product.systemsetup.SystemSetupTab#initialize()
	 */
	public void initialize() throws ModelResultException {
		SYS sys = Model.getInstance().getSYS();
		// Throws IllegalArgumentException when the model returns null or an unexpected format.
		dateSetup.setFormat(sys.getDateFormat());
		timeSetup.setFormat(sys.getTimeFormat());
	}

	/**
	 * No need to close.
	 * @see ui.view.product.systemsetup.SystemSetupTab#close()
	 */
	public void close() throws ModelResultException {
	}


}
