package ui.view.product.systemsetup;

import java.awt.Container;

import javax.swing.ButtonGroup;

import ui.model.SYS;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.utils.XeroxThemeColors;

/**
 * User Interface to set date format.
 */
public class DateSetup {	

	/**
	 * Radio buttons to choose a date format.
	 */
	private static MRadioButton mdyRadioButton = createMDYRadioButton();
	/**
	 * These fields are static, so every DateSetup shares the same three buttons. A new instance
	 * adds them to another container and to a new ButtonGroup.
	 */
	private static MRadioButton dmyRadioButton = createDMYRadioButton();
	private static MRadioButton ymdRadioButton = createYMDRadioButton();

	/**
	 * Constructs new instance to let user choose date format.
	 * Caller has to specify new instance to a container.
	 * Otherwise, it never appears on the screen.
	 * @param Container specify container.
	 */
	public DateSetup(Container container){
		// The container must be non-null, because the components are added to it immediately.
		if (container == null)
			throw new IllegalArgumentException();
		
		// Setup radio buttons
		ButtonGroup bg = new ButtonGroup();
		bg.add(mdyRadioButton);
		bg.add(dmyRadioButton);
		bg.add(ymdRadioButton);

		// Add components
		container.add(createDateFormatLabel());
		container.add(mdyRadioButton);
		container.add(dmyRadioButton);
		container.add(ymdRadioButton);
	}
	
	/**
	 * @return DateFormat value that is selected by user.
	 */
	public SYS.DateFormat getFormat(){
		// When no button is selected, YMD is returned by default.
		if (mdyRadioButton.isSelected()) {
			return SYS.DateFormat.MDY;
		}
		else if (dmyRadioButton.isSelected()) {
			return SYS.DateFormat.DMY;
		}
		else {
			return SYS.DateFormat.YMD;
		}
	}
	
	/**
	 * Select specified date format.
	 * @param format DateFormat value.
	 */
	public void setFormat(SYS.DateFormat format){
		if (format == SYS.DateFormat.DMY) {
			dmyRadioButton.setSelected(true);
		}
		else if (format == SYS.DateFormat.MDY) {
			mdyRadioButton.setSelected(true);
		}
		else if (format == SYS.DateFormat.YMD){
			ymdRadioButton.setSelected(true);
		}
		else { // other values(may be null) 
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Enable or disable DateSetup. 
	 * @param newValue true if this instance is enabled, otherwise false.
	 */
	public void setEnabled(boolean newValue) {
		mdyRadioButton.setEnabled(newValue);
		dmyRadioButton.setEnabled(newValue);
		ymdRadioButton.setEnabled(newValue);
	}
	
	private MLabel createDateFormatLabel() {
		MLabel label = new MLabel("DateTimeTab_dateFormatLabel");
		label.setForeground(XeroxThemeColors.BLACK);
		return label;
	}
	
	private static MRadioButton createMDYRadioButton() {
		MRadioButton button = new MRadioButton("DateTimeTab_dateFormatMmDdYyyyRadioButton");  // MM/dd/yyyy
		button.addKeyListener(new SystemSettingsKeyListener());
		return button;
	}
	
	private static MRadioButton createDMYRadioButton() {
		MRadioButton button = new MRadioButton("DateTimeTab_dateFormatDdMmYyyyRadioButton");  // dd/MM/yyyy
		button.addKeyListener(new SystemSettingsKeyListener());
		return button;
	}
	
	private static MRadioButton createYMDRadioButton() {
		MRadioButton button = new MRadioButton("DateTimeTab_dateFormatYyyyMmDdRadioButton");  // yyyy/MM/dd
		button.addKeyListener(new SystemSettingsKeyListener());
		return button;
	}
}
