/*
 * Lets the user pick, for each side, which sample sheet of the second transfer voltage test print
 * looked best, using spinners from -5 to 10, and writes that choice into the advanced stock model.
 * A caller builds the dialog once around a SecondTransferVoltageTestPrintDialog and then calls
 * openDialog. openDialog stores the stock, tray and per-side change percentages in fields,
 * preloads both spinners from the model, enables side 2 only when isSide1 is false, and shows the
 * dialog. The acceptable button writes the spinner values with the stored percentages and closes
 * the dialog. The not-acceptable button closes it and reopens the test print dialog with the same
 * stock and tray, while cancel, the window close control and Escape all close through
 * doCancelAction.
 */
package ui.view.product.testprint;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.AdvancedStock;
import ui.model.Tray;
import ui.model.WriteableAdvancedStock;
import ui.model.WriteableStock;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.components.SoundableSpinnerEditor;
import ui.view.product.core.components.SoundableSpinnerModel;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTitledBorder;
import ui.view.product.core.utils.SoundUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.dashboard.DashboardLowerPanel;
import ui.view.product.help.HelpKit;

/**
 * <p>Title: SecondTransferVoltageTestPrintSelectionDialog.java</p>
 * <p>Description: the dialog for second transfer voltage test print selection</p>
 * 
 */
public class SecondTransferVoltageTestPrintSelectionDialog extends MDialog implements TestPrint {
	
	private static final long serialVersionUID = -2608202620623325078L;
	
	/**
	 * The dialog reopened when the bias is judged not acceptable; it is fixed at construction and
	 * reused on every reopen.
	 */
	private final SecondTransferVoltageTestPrintDialog secondTransferVoltageTestPrintDialog;
	
	protected WriteableStock stock;
	
	protected WriteableAdvancedStock advancedStock;
	
	protected Tray tray;
	
	protected Tray.TrayNo selectTray;
	
	// component of message area
	
	private MLabel messageAreaLabel = createMessageAreaLabel();
	
	/**
	 * Must stay declared after messageAreaLabel: createMessageAreaScroll puts that label into the
	 * viewport, and field initializers run in declaration order, so swapping the two would give
	 * the viewport a null view.
	 */
	private JScrollPane messageAreaScrollPane = createMessageAreaScroll();
	
	// component of best print (side1)
	
	private JPanel side1GroupBoxPanel = createSide1GroupBox();
	
	private MLabel side1BestPrintSpinnerLabel = createSide1BestPrintSpinnerLabel();
	
	/**
	 * Its value is written to the model as the side 1 sheet number when the acceptable button is
	 * pressed.
	 */
	protected SoundableSpinner side1BestPrintSpinner = createSide1BestPrintSpinner();
	
	private MLabel side1BestPrintSpinnerRangeLabel = createSide1BestPrintSpinnerRangeLabel();
	
	// component of best print (side2)
	
	private JPanel side2GroupBoxPanel = createSide2GroupBox();
	
	protected MLabel side2BestPrintSpinnerLabel = createSide2BestPrintSpinnerLabel();
	
	/**
	 * Enabled only when openDialog receives isSide1 false; doAcceptAction writes its value back
	 * only while it is enabled.
	 */
	protected SoundableSpinner side2BestPrintSpinner = createSide2BestPrintSpinner();
	
	protected MLabel side2BestPrintSpinnerRangeLabel = createSide2BestPrintSpinnerRangeLabel();
	
	// component of bias acceptable
	
	private MLabel biasAcceptableLabel = createBiasAcceptableLabel();
	
	private MButton biasAcceptableButton = createBiasAcceptableButton();
	
	// component of bias not acceptable
	
	private MLabel biasNotAcceptableLabel = createBiasNotAcceptableLabel();
	
	private MButton biasNotAcceptableButton = createBiasNotAcceptableButton();
	
	// component of base
	
	private JSeparator baseSeparator = createBaseSeparator();
	
	private MButton helpButton = createHelpButton();
	
	private MButton cancelButton = createCancelButton();
	
	/**
	 * Set by openDialog and passed unchanged to the model together with the side 1 sheet number on
	 * accept; the side 2 field works the same way for side 2.
	 */
	private int side1ChangePercentage;
	
	private int side2ChangePercentage;
	
	/** Side flag. */
	protected boolean isSide1 = true;

	private static final String SPINNER_FORMAT = "###";
	
	private static final double SPINNER_DEFAULT = 0D;
	
	private static final double SPINNER_STEP = 1D;
	
	/**
	 * Both spinners share this model setup: range -5 to 10 in steps of 1, starting at 0.
	 */
	private static final double SPINNER_MIN = -5D;
	
	private static final double SPINNER_MAX = 10D;
	
	/**
	 * Two typed characters cover every value in range, from "-5" to "10"; MinusEnableDocument
	 * enforces this limit.
	 */
	private static final int SPINNER_VALUE_INPUTABLE_LENGTH = 2;
	
	/** log instance */
	private static Log log = LogFactory.getLog(DashboardLowerPanel.class);

	
	/**
	 * <p>Description: constructor</p>
	 */
	public SecondTransferVoltageTestPrintSelectionDialog(SecondTransferVoltageTestPrintDialog dialog) {
		
		// The parent is passed before any field initializer runs; the component fields are built
		// right after, in declaration order, so they already exist when createContentPane adds
		// them.
		super(MainWindow.getInstance());
		
		secondTransferVoltageTestPrintDialog = dialog;
		
		setResizable(false);
		setContentPane(createContentPane());
		pack();
		// Closing the window from its frame control takes the same path as the cancel button.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				doCancelAction();
			}
		});
		
	}
	
	/**
	 * Display dialog.
	 */
	public void openDialog(WriteableStock stock,
			WriteableAdvancedStock advancedStock,
			boolean isSide1,
			int side1ChangePercentage,
			int side2ChangePercentage,
			Tray tray) {
		// Each call overwrites the state left by the previous one, so a single dialog instance can
		// be reopened with a different stock, side and tray.
		this.stock   = stock;
		this.advancedStock = advancedStock;
		this.isSide1       = isSide1;
		this.side1ChangePercentage = side1ChangePercentage;
		this.side2ChangePercentage = side2ChangePercentage;
		this.tray = tray;

		// Initialize dialog with best print data.
		boolean errorFlag = initialize();

		// The dialog is shown only when initialize returns true, which initializeBestPrint in this
		// class always does; otherwise the fields are set but nothing becomes visible.
		if (errorFlag) {
			// The message area is scrolled back to the top and the acceptable button becomes the
			// default button before the dialog is centred and shown.
			ViewUtils.scrollToTop(getContentPane());
			getRootPane().setDefaultButton(biasAcceptableButton);
			ViewUtils.toCenterOnBasicFrame(this);
			setVisible(true);
		}
	}
	
	/**
	 * Get accept the data to display.
	 * @return boolean
	 */
	private boolean initialize() {
		// Dialog initialization
		initializeMessageItems();
		initializeData();
		// Message texts and side 2 enabling are set first; only the best-print step decides
		// whether the dialog will be shown.
		return initializeBestPrint();
	}
	
	private void initializeMessageItems() {
		setTitle(getTitleText());
		messageAreaLabel.setText(getMessageAreaText());
	}
	
	/**
	 * 
	 * Initializes the BestPrint group of components.
	 * 
	 * @return true if no errors found
	 */
	protected boolean initializeBestPrint() {
	    // Extract the best print numbers from the model and display in spinners.
		side1BestPrintSpinner.setValue(advancedStock.getSecondTransferVoltageSheetNoForSamplePrint(AdvancedStock.SecondTransferVoltageSide.SIDE1));
		// Side 2 is loaded even when its spinner is disabled; its value is then shown greyed out
		// and is not written back on accept.
		side2BestPrintSpinner.setValue(advancedStock.getSecondTransferVoltageSheetNoForSamplePrint(AdvancedStock.SecondTransferVoltageSide.SIDE2));

		return true;
	}
	
	private void initializeData() {
		// Side 2 controls follow the negation of isSide1, e.g. openDialog(..., false, ...) enables
		// them and true greys them out.
		changeSides2Enable(!isSide1);
	}
	
	/**
	 * Subclasses can override this and getMessageAreaText to show other resource texts, since
	 * initializeMessageItems calls them on each open.
	 */
	protected MString getTitleText() {
		return new ResourceMString("SecondTransferVoltageTestPrintSelectionDialog_titleTestPrintString");	
	}
	
	/**
	 * 
	 * Returns MString to display in the message area.
	 */
	protected MString getMessageAreaText() {
		return new ResourceMString("SecondTransferVoltageTestPrintSelectionDialog_messageAreaLabel");
	}
	
	private void changeSides2Enable(boolean enable) {

		side2BestPrintSpinnerLabel.setEnabled(enable);
		side2BestPrintSpinner.setEnabled(enable);
		side2BestPrintSpinnerRangeLabel.setEnabled(enable);
	}
	
	private Container createContentPane() {
		
		JPanel panel = new JPanel();
		
		// Size and preferred size come from the same resource entry; pack in the constructor sizes
		// the dialog from the preferred size.
		panel.setSize(new ResourcePosition("SecondTransferVoltageTestPrintSelectionDialog_secondTransferVoltageTestPrintSelectionDialog").getSize());
		panel.setPreferredSize(new ResourcePosition("SecondTransferVoltageTestPrintSelectionDialog_secondTransferVoltageTestPrintSelectionDialog").getSize());
		// With a null layout, each child is placed only by the bounds it sets itself, mostly taken
		// from ResourcePosition entries.
		panel.setLayout(null);
		panel.setName("LevelThreeWindow");

		panel.add(messageAreaScrollPane);
		panel.add(side1GroupBoxPanel);
		panel.add(side1BestPrintSpinnerLabel);
		panel.add(side1BestPrintSpinner);
		panel.add(side1BestPrintSpinnerRangeLabel);
		panel.add(side2GroupBoxPanel);
		panel.add(side2BestPrintSpinnerLabel);
		panel.add(side2BestPrintSpinner);
		panel.add(side2BestPrintSpinnerRangeLabel);
		panel.add(biasAcceptableLabel);
		panel.add(biasAcceptableButton);
		panel.add(biasNotAcceptableLabel);
		panel.add(biasNotAcceptableButton);
		panel.add(baseSeparator);
		panel.add(helpButton);
		panel.add(cancelButton);
		
		return panel;
	}

	private MLabel createMessageAreaLabel() {
		MLabel label = new MLabel();
		// The font comes from the same resource key as the message text that
		// initializeMessageItems sets on every open.
		label.setFont(new ResourceMString("SecondTransferVoltageTestPrintSelectionDialog_messageAreaLabel").getMFont());
		label.setVerticalAlignment(SwingConstants.TOP);
		label.setForeground(XeroxThemeColors.WHITE);
		return label;
	}
	
	private JScrollPane createMessageAreaScroll() {
		JScrollPane pane = new JScrollPane();
		pane.setBounds(new ResourcePosition("SecondTransferVoltageTestPrintSelectionDialog_messageAreaScrollPane"));
		// Horizontal scrolling is off, so a long message scrolls only vertically inside the fixed
		// bounds.
		pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		pane.getViewport().setView(messageAreaLabel);
		pane.setName("MassageAreaScrollPane");
		pane.setFocusable(false);
		return pane;
	}
	
	private JPanel createSide1GroupBox() {
		JPanel panel = new JPanel();
		panel.setBounds(new ResourcePosition("SecondTransferVoltageTestPrintSelectionDialog_side1GroupBoxPanel"));
		ResourceMString string = new ResourceMString("SecondTransferVoltageTestPrintSelectionDialog_side1GroupBoxPanel");
		panel.setBorder(createTitledBorder(string));
		return panel;
	}
	
	private Border createTitledBorder(ResourceMString string) {
		MTitledBorder border = new MTitledBorder(string, string.getMFont());
		border.setBorder(BorderFactory.createEtchedBorder());
		border.setTitleColor(Color.BLACK);
		return border;
	}
	
	private MLabel createSide1BestPrintSpinnerLabel() {
		MLabel label = new MLabel("SecondTransferVoltageTestPrintSelectionDialog_side1BestPrintSpinnerLabel");
		return label;
	}

	private SoundableSpinner createSide1BestPrintSpinner() {
		SoundableSpinner spinner = new SoundableSpinner(
				new SoundableSpinnerModel(SPINNER_DEFAULT, SPINNER_MIN, SPINNER_MAX, SPINNER_STEP));
		
		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT, SPINNER_VALUE_INPUTABLE_LENGTH);
		
		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		// Escape typed in the spinner's text field closes the dialog.
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());
                spinner.setEditor(editor);
		spinner.setBounds(new ResourcePosition("SecondTransferVoltageTestPrintSelectionDialog_side1BestPrintSpinner"));
        // Installs MinusEnableDocument on the editor, which beeps and rejects anything other than
        // digits and a leading minus, or input longer than two characters.
        editor.setDocument(new MinusEnableDocument(SPINNER_VALUE_INPUTABLE_LENGTH, editor.getTextField()));
		return spinner;
	}
	
	private MLabel createSide1BestPrintSpinnerRangeLabel() {
		MLabel label = new MLabel("SecondTransferVoltageTestPrintSelectionDialog_side1BestPrintSpinnerRangeLabel");
		return label;
	}
	
	private JPanel createSide2GroupBox() {
		JPanel panel = new JPanel();
		panel.setBounds(new ResourcePosition("SecondTransferVoltageTestPrintSelectionDialog_side2GroupBoxPanel"));
		ResourceMString string = new ResourceMString("SecondTransferVoltageTestPrintSelectionDialog_side2GroupBoxPanel");
		panel.setBorder(createTitledBorder(string));
		return panel;
	}

	private MLabel createSide2BestPrintSpinnerLabel() {
		MLabel label = new MLabel("SecondTransferVoltageTestPrintSelectionDialog_side2BestPrintSpinnerLabel");
		return label;
	}
	
	/**
	 * Built the same way as the side 1 spinner; only the bounds key differs.
	 */
	private SoundableSpinner createSide2BestPrintSpinner() {
		SoundableSpinner spinner = new SoundableSpinner(
				new SoundableSpinnerModel(SPINNER_DEFAULT, SPINNER_MIN, SPINNER_MAX, SPINNER_STEP));
		
		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT, SPINNER_VALUE_INPUTABLE_LENGTH);
		
		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());
                spinner.setEditor(editor);
		spinner.setBounds(new ResourcePosition("SecondTransferVoltageTestPrintSelectionDialog_side2BestPrintSpinner"));
        editor.setDocument(new MinusEnableDocument(SPINNER_VALUE_INPUTABLE_LENGTH, editor.getTextField()));
		return spinner;
	}
	
	private MLabel createSide2BestPrintSpinnerRangeLabel() {
		MLabel label = new MLabel("SecondTransferVoltageTestPrintSelectionDialog_side2BestPrintSpinnerRangeLabel");
		return label;
	}
	
	private MLabel createBiasAcceptableLabel() {
		MLabel label = new MLabel("SecondTransferVoltageTestPrintSelectionDialog_biasAcceptableLabel");
		return label;
	}
	
	private MButton createBiasAcceptableButton() {
		MButton button = new MButton("SecondTransferVoltageTestPrintSelectionDialog_biasAcceptableButton");
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The model is written before the dialog is disposed; accepting does not reopen
				// the test print dialog.
				doAcceptAction();
				doCancelAction();
			}
		});
		return button;
	}
	
	private void doAcceptAction() {
		// Store the selected best print values in the data model.
		advancedStock.setSecondTransferVoltageForSamplePrint(AdvancedStock.SecondTransferVoltageSide.SIDE1, side1ChangePercentage, getSpinnerIntValue(side1BestPrintSpinner));
		// Side 2 is written only when its spinner is enabled, that is when openDialog got isSide1
		// false; otherwise the model's side 2 value is left untouched.
		if( side2BestPrintSpinner.isEnabled() ) {
			advancedStock.setSecondTransferVoltageForSamplePrint(AdvancedStock.SecondTransferVoltageSide.SIDE2, side2ChangePercentage, getSpinnerIntValue(side2BestPrintSpinner));
		}
	}
	
	private int getSpinnerIntValue(SoundableSpinner spinner) {
		// Spinner values may arrive as Integer or Double; a Double is truncated toward zero, e.g.
		// 3.0 gives 3 and -2.0 gives -2, and any other type raises ViewRuntimeException.
		Object value = spinner.getValue();
		if (value instanceof Integer) {
			return (Integer) value;
		} else if (value instanceof Double) {
			return ((Double)value).intValue();
		} else {
			throw new ViewRuntimeException("unsupported class: " + value.getClass());
		}
	}
	
	private MLabel createBiasNotAcceptableLabel() {
		MLabel label = new MLabel("SecondTransferVoltageTestPrintSelectionDialog_biasNotAcceptableLabel");
		return label;
	}
	
	private MButton createBiasNotAcceptableButton() {
		MButton button = new MButton("SecondTransferVoltageTestPrintSelectionDialog_biasNotAcceptableButton");
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Deferred to the event queue: after the current button event finishes, this
				// dialog is disposed first and then the test print dialog is opened.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						doCancelAction();
						doNotAcceptAction();
					}
				});
			}
		});
		return button;
	}
	
	protected void doNotAcceptAction() {
		// Uses the stock, advanced stock and tray saved by the last openDialog call, so tray may
		// be null here when the dialog was opened without one.
		secondTransferVoltageTestPrintDialog.openDialog(stock, advancedStock, tray, false);
	}
	
	private JSeparator createBaseSeparator() {
		JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
		separator.setName("HorizontalSeparator");
		separator.setBounds(new ResourcePosition("SecondTransferVoltageTestPrintSelectionDialog_baseSeparator"));
		return separator;
	}
	
	private MButton createHelpButton() {
		MButton button = new MButton("CommonText_HelpButton");
		button.setBounds(new ResourcePosition("SecondTransferVoltageTestPrintSelectionDialog_helpButton"));
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener() {	
			public void actionPerformed(ActionEvent e) {
				// Opens the help page for this test print screen through the shared help instance.
				HelpKit.getInstance().openDialog("test_print2.html");
			}
		});
		return button;
	}
	
	private MButton createCancelButton() {
		MButton button = new MButton("SecondTransferVoltageTestPrintSelectionDialog_cancelButton");
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener() {	
			public void actionPerformed(ActionEvent e) {
				doCancelAction();
			}
		});
		return button;
	}
	
	/**
	 * This method closes the dialog.
	 */
	public void doCancelAction() {
		// Goes through the overridden dispose, so a second call on an already hidden dialog only
		// writes the debug log.
		dispose();
		log.debug("2nd Bias Transfer Volatage Selection Dispose");
	}
	
	/**
	 * Dispose dialog.
	 */
	public void dispose() {
		// Only a visible dialog is disposed; later calls, once the dialog is hidden, skip
		// super.dispose.
		if (isVisible()) {
			super.dispose();
		}
	}
	
	/**
	 * Attached to both spinner text fields and all four buttons, so Escape closes the dialog
	 * wherever focus is.
	 */
	private class EscapeKeyAdapter extends KeyAdapter {
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				doCancelAction();
			}
		}
	}
	
	/**
	 * Text model for the spinner fields that filters each insertion; a rejected insertion plays
	 * the conflict tone and leaves the text unchanged.
	 */
	private class MinusEnableDocument extends PlainDocument {
        private static final long serialVersionUID = 303426212956563306L;

		/**
		 * Allowed characters are the minus sign and the ten digits.
		 */
		private char[] VALID_CHARS = {'-', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        private int limit;
        private JTextField textField;

        /**
         * @param limit maximum length of the text
         * @param textField the field whose current text length is checked
         */
        private MinusEnableDocument(int limit, JTextField textField) {
            this.limit = limit;
            this.textField = textField;
        }

        private char[] getValidCharArray() {
            return VALID_CHARS;
        }
        /**
         * @see javax.swing.text.Document#insertString(int, java.lang.String, javax.swing.text.AttributeSet)
         */
        public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
            // An insertion is rejected in three cases. It starts with '-' at any offset but 0. The
            // field's current length plus the new text would exceed limit, e.g. "10" plus "5"
            // gives 3 > 2. Or a character is outside VALID_CHARS, a check that applies only while
            // the array has entries.
            if ((('-' == str.charAt(0)) && (0 != offset))
            || (textField.getText().length() + str.length() > limit)
            || ((0 < getValidCharArray().length) && !isValidString(str))) {
                SoundUtils.getInstance().soundConflictTone();
                return;
            }
            super.insertString(offset, str, a);
        }

        /**
         * For each character, VALID_CHARS is scanned and a match moves on to the next character,
         * while reaching the last entry without a match fails; for "1a", '1' matches at index 1,
         * but 'a' runs to index 10 and returns false.
         */
        private boolean isValidString(String str) {
            for (int i = 0; i < str.length(); i++) {
               for (int j = 0; j < getValidCharArray().length; j++) {
                   if (str.charAt(i) == getValidCharArray()[j]) {
                       break;
                   }
                   if (j == getValidCharArray().length - 1) {
                       return false;
                   }
               }
           }
           return true;
        }
	}
	
	/**
	 * Returns whether the dialog was opened without a tray.
	 * 
	 */
	protected boolean isFromRML() {
		// Reads the tray saved by the last openDialog call, so the result only has meaning after
		// openDialog.
		return (null == tray);
	}

}
