/*
 * Tray options tab that turns a tray property timer on or off and, when it is on, lets the user
 * choose a value from 1 to 240. initialize loads the current value from the model's TimerInfo. The
 * radio buttons swap a live spinner for a blank, disabled one. update, called on OK, writes system
 * data and then stores the spinner value, or 0 when the timer is off, into TimerInfo. A failure
 * shows an error popup and is rethrown to the dialog.
 */
package ui.view.product.systemsetup;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

import ui.model.Model;
import ui.model.TimerInfo;
import ui.model.WriteableSystemData;
import ui.model.framework.ModelResultException;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.components.SoundableSpinnerEditor;
import ui.view.product.core.components.SoundableSpinnerModel;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.popup.DataErrorPopup;

public class TrayOptionsTab extends JPanel implements SystemSetupTab {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = Logger.getLogger(TrayOptionsTab.class);

    /**
     * Three digit characters fit the largest value, 240, matching the inputable length of 3.
     */
    private static final String TRAY_PROPERTY_SPINNER_FORMAT = "###";
    /**
     * Step, bounds and default are passed to SoundableSpinnerModel as doubles; update casts the
     * spinner value to Double, matching the Double values set in setTrayPropertiesTimeout.
     */
    private static double TRAY_PROPERTY_VALUE_STEP = 1;
    private static double TRAY_PROPERTY_VALUE_MIN = 1;
    private static double TRAY_PROPERTY_VALUE_MAX = 240;
    private static double TRAY_PROPERTY_VALUE_DEFAULT = 1;
    private final static int TRAY_PROPERTY_VALUE_INPUTABLE_LENGTH = 3;
    
    private MLabel trayPropertiesTimeoutLabel;
    private MRadioButton trayPropertiesTimeoutEnableRadioButton;
    private MRadioButton trayPropertiesTimeoutDisableRadioButton;
    /**
     * A disabled spinner with its text hidden, shown in place of the live spinner while the timer
     * is off.
     */
    private SoundableSpinner blankTrayPropertiesTimeoutSpinner;
    private SoundableSpinner trayPropertiesTimeoutSpinner;
    private MLabel trayPropertiesTimeoutRangeLabel;
    
    private JLabel messageAreaIcon;
    private MLabel trayInstructionLabel;
    
    /**
     * All components are built first because initializeComponents only adds them to the panel.
     */
    public TrayOptionsTab() {
	    trayPropertiesTimeoutLabel = createTrayPropertiesTimeoutLabel();
	    trayPropertiesTimeoutEnableRadioButton = createTrayPropertiesTimeoutEnableRadioButton();
	    trayPropertiesTimeoutDisableRadioButton = createTrayPropertiesTimeoutDisableRadioButton();
	    blankTrayPropertiesTimeoutSpinner = createBlankTrayPropertiesTimeoutSpinner();
	    trayPropertiesTimeoutSpinner = createTrayPropertiesTimeoutSpinner();
	    trayPropertiesTimeoutRangeLabel = createTrayPropertiesTimeoutRangeLabel();    
	    messageAreaIcon = craeteMessageIconLabel();
	    trayInstructionLabel = createInstructionLabel();
        initializeComponents();
    }
    
    private void initializeComponents() {
        setLayout(null);
        
        /* Tray Properties Timeout Label */
        add(trayPropertiesTimeoutLabel);
        
        /* Tray Properties Timeout RadioButton */
        ButtonGroup trayPropertiesGroup = new ButtonGroup();
        // Grouping makes the two buttons mutually exclusive, and the add order sets their place in
        // container focus order.
        trayPropertiesGroup.add(trayPropertiesTimeoutDisableRadioButton);
        trayPropertiesGroup.add(trayPropertiesTimeoutEnableRadioButton);        
        add(trayPropertiesTimeoutDisableRadioButton);
        add(trayPropertiesTimeoutEnableRadioButton);
        
        /* Tray Properties Timeout Spinner */
        add(trayPropertiesTimeoutSpinner);
        
        /* Blank Tray Properties Timeout Spinner */
        add(blankTrayPropertiesTimeoutSpinner);
        
        /* Tray Properties Timeout Range (1 - 240) */
        add(trayPropertiesTimeoutRangeLabel);
        add(messageAreaIcon);
        add(trayInstructionLabel);
    }

    private MLabel createTrayPropertiesTimeoutLabel() {
    	MLabel label = new MLabel("TrayOptionsTab_trayPropertiesTimeoutLabel");
        label.setForeground(XeroxThemeColors.BLACK);
        return label;
    }

    private MRadioButton createTrayPropertiesTimeoutDisableRadioButton() {
    	MRadioButton button = new MRadioButton("TrayOptionsTab_trayPropertiesTimeoutDisableRadioButton");
    	// Both radio buttons refresh spinner visibility on every state change, which keeps the
    	// live and blank spinners in step.
    	button.addChangeListener(new ChangeListener() {
            public void stateChanged(final ChangeEvent e) {
            	updateTrayPropertiesTimeoutEnable();
            }
        });
    	button.addKeyListener(new SystemSettingsKeyListener());
    	
    	return button;
    }
    
    private MRadioButton createTrayPropertiesTimeoutEnableRadioButton() {
    	MRadioButton button = new MRadioButton();
    	button.setBounds(new ResourcePosition("TrayOptionsTab_trayPropertiesTimeoutEnableRadioButton"));
    	button.addChangeListener(new ChangeListener() {
            public void stateChanged(final ChangeEvent e) {
            	updateTrayPropertiesTimeoutEnable();
            }
        });
    	button.addKeyListener(new SystemSettingsKeyListener());
    	
    	return button;        
    }

    private SoundableSpinner createBlankTrayPropertiesTimeoutSpinner() {
    	SoundableSpinner spinner = new SoundableSpinner();
        spinner.setEditor(new BlankSpinnerEditor(spinner));
        spinner.setBounds(new ResourcePosition("TrayOptionsTab_blankTrayPropertiesTimeoutSpinner"));
        spinner.setEnabled(false);
        
        return spinner;
    }
    
    private SoundableSpinner createTrayPropertiesTimeoutSpinner() {
    	// Range 1 to 240 in steps of 1, starting at 1, edited through a three-character
    	// SoundableSpinnerEditor that replaces the default editor.
    	SoundableSpinner spinner = new SoundableSpinner(
    			new SoundableSpinnerModel(TRAY_PROPERTY_VALUE_DEFAULT, 
    					TRAY_PROPERTY_VALUE_MIN, TRAY_PROPERTY_VALUE_MAX, TRAY_PROPERTY_VALUE_STEP));

        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        spinner.setBounds(new ResourcePosition("TrayOptionsTab_trayPropertiesTimeoutSpinner"));

        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, 
        		TRAY_PROPERTY_SPINNER_FORMAT, TRAY_PROPERTY_VALUE_INPUTABLE_LENGTH);
        
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new SystemSettingsKeyListener());
        spinner.setEditor(editor);
        return spinner;
    }
    
    private void updateTrayPropertiesTimeoutEnable() {
    	// When the enable button is selected, the live spinner is shown and the range label
    	// enabled. Otherwise the blank spinner takes its place and the range label is disabled.
    	// The second and third lines read the first line's result, so their order matters.
    	trayPropertiesTimeoutSpinner.setVisible(trayPropertiesTimeoutEnableRadioButton.isSelected());
    	trayPropertiesTimeoutRangeLabel.setEnabled(trayPropertiesTimeoutSpinner.isVisible());
    	blankTrayPropertiesTimeoutSpinner.setVisible(!trayPropertiesTimeoutSpinner.isVisible());
    }

    private MLabel createTrayPropertiesTimeoutRangeLabel() {
    	MLabel label = new MLabel("TrayOptionsTab_trayPropertiesTimeoutRangeLabel");
    	return label;
    }
    
    private void setTrayPropertiesTimeout(TimerInfo timerinfo) {
    	// Any positive stored value means the timer is on. Otherwise the disable button is
    	// selected and the model's default is loaded, so switching the timer on later starts from
    	// the default. For example, a stored 30 selects enable with 30.0.
    	if (timerinfo.getTrayPropertyTimer() > 0) {
    		trayPropertiesTimeoutEnableRadioButton.setSelected(true);
    		trayPropertiesTimeoutSpinner.setValue(new Double(timerinfo.getTrayPropertyTimer()));
    	} else {
    		trayPropertiesTimeoutDisableRadioButton.setSelected(true);
    		trayPropertiesTimeoutSpinner.setValue(new Double(timerinfo.getTrayPropertyTimerDefault()));
    	}
    }
    
    private JLabel craeteMessageIconLabel() {
    	JLabel label = ViewUtils.createImageLabel("icon_Information_16x16.png");
    	label.setBounds(new ResourcePosition("TrayOptionsTab_messageIconLabel"));
        return label;
    }
    
    private MLabel createInstructionLabel() {
    	MLabel label = new MLabel("TrayOptionsTab_instructionLabel");
    	return label;
    }
    
    public void update() throws ModelResultException {
    	// System data is written before TimerInfo is changed, so a failing write skips the timer
    	// change.
    	WriteableSystemData data = Model.getInstance().getSYS().createWriteableSystemData();
    	try {
    		data.write();
    		
    		TimerInfo timer = Model.getInstance().getSYS().getTimerInfo();
    		if (trayPropertiesTimeoutEnableRadioButton.isSelected()) {
    			// Truncates the spinner's Double, so 45.0 becomes 45. A timer that is off is
    			// stored as 0, which setTrayPropertiesTimeout reads back as off.
    			timer.setTrayPropertyTimer(((Double)trayPropertiesTimeoutSpinner.getValue()).intValue());
    		} else {
    			timer.setTrayPropertyTimer(0);    			
    		}
    	} catch (ModelResultException e) {
    		logger.debug(e);
    		// The popup is shown here and the exception is rethrown so SystemSetupDialog stops
    		// updating later tabs and releases the dialog.
    		DataErrorPopup.showWriteErrorPopup();
    		throw e;
    	}
    }

    public boolean checkValidity() {
        // Always accepts, so this tab never blocks the OK action.
        return true;
    }

    public void initialize() throws ModelResultException {
    	// Reloads from the model on each showing, discarding unsaved edits from a cancelled
    	// session.
    	setTrayPropertiesTimeout(Model.getInstance().getSYS().getTimerInfo());
    }

    public void open() throws ModelResultException {
        logger.debug("Open Tray Options Tab");
    }
    
    public void close() throws ModelResultException{
    	// nothing to do
    }
    
    /**
     * An editor that hides its text field, so the spinner shows no value.
     */
    private class BlankSpinnerEditor extends JSpinner.DefaultEditor {
    	private static final long serialVersionUID = 1L;
        public BlankSpinnerEditor(JSpinner spinner) {
            super(spinner);
            getTextField().setVisible(false);
        }
    }	
}
