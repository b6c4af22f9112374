/*
 * Builds a system setup tab where the user picks the default UI language, chooses between allowing
 * and restricting CO access to the stock library window, and opens the change password dialog. The
 * constructor creates every control and then places them on a panel with no layout manager.
 * initialize() copies the saved language and CO setting into the controls, and update() writes
 * them back through WriteableUIData and SystemSettingsKit. The icon button and the text button
 * beside it act as one control: the text button takes focus and forwards its mouse and key events
 * to the icon button.
 */
package ui.view.product.systemsetup;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.log4j.Logger;

import ui.model.Model;
import ui.model.UIData;
import ui.model.WriteableUIData;
import ui.model.framework.ModelResultException;
import ui.view.product.core.configuration.resourceloader.SupportLanguageResourceLoader;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.systemdialog.RuntimeExceptionDialog;
import ui.view.product.core.translationlayer.systemsettings.SystemSettingsKit;
import ui.view.product.core.utils.ViewUtils;

/**
 * One tab of the system setup dialog, driven through the SystemSetupTab calls initialize, open,
 * checkValidity, update and close.
 */
public class UserInterfaceTab extends JPanel implements SystemSetupTab {

    // ============================================================
    // Private Field
    // ============================================================
	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = Logger.getLogger(UserInterfaceTab.class);
    /**
     * The two CO access radio buttons share a ButtonGroup, so selecting one clears the other.
     */
    private MRadioButton allowCOAccessRadioButton;
    private MRadioButton restrictCOAccessRadioButton;
    private JButton changePasswordButton;
    /**
     * Declared as a button but used as the clickable text next to changePasswordButton; it
     * receives focus and relays input to that button.
     */
    private MButton changePasswordLabel;
    private JComboBox languageComboBox;
    private MLabel manageStockLibraryWindowLabel;
    private JSeparator separator1;
    private JSeparator separator2;

    // ============================================================
    // Constructor
    // ============================================================

    /**
     * Constructor
     */
    public UserInterfaceTab() {
        // The listeners created here read the fields changePasswordButton and changePasswordLabel
        // only when an event fires, so both only need to be assigned before the panel is shown.
        allowCOAccessRadioButton = createAllowCOAccessRadioButton();
        restrictCOAccessRadioButton = createRestrictCOAccessRadioButton();
        changePasswordButton = createChangePasswordButton();
        changePasswordLabel = createChangePasswordLabel();
        languageComboBox = createDefaultLanguageComboBox();
        manageStockLibraryWindowLabel = createManageStockLibraryWindowLabel();
        separator1 = createSeparator1();
        separator2 = createSeparator2();

        // Runs last because it adds the fields to the panel, and they must already hold their
        // components.
        initializeComponents();
    }

    // ============================================================
    // Private Method
    // ============================================================

    /**
     * Initializes components of this pane.
     */
    private void initializeComponents() {
        // With no layout manager, a child appears only where its own bounds place it. The
        // separators, combo box and icon button get their bounds here from ResourcePosition keys.
        setLayout(null);
        
        // ManageStockLibraryWindowLabel
        add(manageStockLibraryWindowLabel);
        // Allow CO Access radioButton / Restrict CO Access
        ButtonGroup groupManageStockLibrary = new ButtonGroup();
        // Grouping makes the two choices exclusive; initialize() then selects exactly one of them
        // from the saved setting.
        groupManageStockLibrary.add(allowCOAccessRadioButton);
        groupManageStockLibrary.add(restrictCOAccessRadioButton);
        add(allowCOAccessRadioButton);
        add(restrictCOAccessRadioButton);
        // separator1
        add(separator1);
        // defaultLanguageLabel
        add(createDefaultLanguageLabel());
        // languageComboBox
        add(languageComboBox);
        // separator2
        add(separator2);
        // change password button / Label
        add(changePasswordButton);
        add(changePasswordLabel);
    }
    
    private MLabel createManageStockLibraryWindowLabel() {
    	MLabel label = new MLabel("UserInterfaceTab_manageStockLibraryWindowLabel");
        return label;
    }

    private MRadioButton createAllowCOAccessRadioButton() {
        MRadioButton button = new MRadioButton("UserInterfaceTab_allowCOAccessRadioButton");
        // Both radio buttons and the combo box get their own SystemSettingsKeyListener instance.
        button.addKeyListener(new SystemSettingsKeyListener());
        return button;
    }

    private MRadioButton createRestrictCOAccessRadioButton() {
        MRadioButton button = new MRadioButton("UserInterfaceTab_restrictCOAccessRadioButton");
        // KeyListener
        button.addKeyListener(new SystemSettingsKeyListener());
        return button;
    }

    private JSeparator createSeparator1() {
        JSeparator separator = new JSeparator();
        separator.setName("HorizontalSeparator");
        separator.setBounds(new ResourcePosition("UserInterfaceTab_separator1"));
        return separator;
    }

    private MLabel createDefaultLanguageLabel() {
        MLabel label = new MLabel("UserInterfaceTab_defaultLanguageLabel");
        return label;
    }

    private JComboBox createDefaultLanguageComboBox() {
        JComboBox box = new JComboBox();
        box.setBounds(new ResourcePosition("UserInterfaceTab_languageComboBox"));
        box.setFont(new Font("SansSerif", Font.PLAIN, 12));
        
        // One item per supported language, in loader index order. Each item pairs a locale with
        // the string shown to the user, so index 0 is the first loaded language, which
        // initialize() uses as its last fallback.
        for (int i = 0; i < SupportLanguageResourceLoader.getInstance()
                .getLanguageNumber(); i++) {
            box.addItem(new LanguageItem(
                SupportLanguageResourceLoader.getInstance().getLanguageAt(i)
                    .getLocale(), SupportLanguageResourceLoader.getInstance()
                    .getLanguageAt(i).getViewString()));
        }
        
        // The custom renderer draws each entry's display text in a fixed font.
        box.setRenderer(new LanguageComboBoxRenderer());
        
        // KeyListener
        box.addKeyListener(new SystemSettingsKeyListener());
        
        return box;
    }

    private JSeparator createSeparator2() {
        JSeparator separator = new JSeparator();
        separator.setName("HorizontalSeparator");
        separator.setBounds(new ResourcePosition("UserInterfaceTab_separator2"));
        return separator;
    }

    private JButton createChangePasswordButton() {
        JButton button = new JButton();
        button.setBounds(new ResourcePosition("UserInterfaceTab_changePasswordButton"));
        button.setIcon(ViewUtils.createImageIcon("icon_OpenProps.png"));
        // Not focusable, so keyboard focus stays on changePasswordLabel, whose key listener relays
        // keys here.
        button.setFocusable(false);
        
        // ActionListener
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            	logger.debug("change password button pressed");
                ChangePasswordDialog.openDialog();
            }
        });

        // KeyListener
        button.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Escape on this button closes the whole system setup dialog, not only this tab.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    SystemSetupDialog.getInstance().dispose();
                }
            }
        });
        
        // MouseAdapter
        button.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Clicking the icon moves focus to the text button, the focusable half of the
                // pair.
                changePasswordLabel.requestFocus();
            }
        });
        
        return button;
    }

    private MButton createChangePasswordLabel() {
        MButton label = new MButton("UserInterfaceTab_changePasswordLabel");
        label.setHorizontalAlignment(SwingConstants.LEFT);
        label.setName("CommandButtonLabel");
        
        // MouseListener
        label.addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e) {
                // Each mouse event on the text is replayed on the icon button, so hover, press and
                // click behave the same on either half and both open ChangePasswordDialog.
                changePasswordButton.dispatchEvent(convertEvent(e));
            }

            public void mouseEntered(MouseEvent e) {
                changePasswordButton.dispatchEvent(convertEvent(e));
            }

            public void mouseExited(MouseEvent e) {
                changePasswordButton.dispatchEvent(convertEvent(e));
            }

            public void mousePressed(MouseEvent e) {
                changePasswordButton.dispatchEvent(convertEvent(e));
            }

            public void mouseReleased(MouseEvent e) {
                changePasswordButton.dispatchEvent(convertEvent(e));
            }

            private MouseEvent convertEvent(MouseEvent e) {
                // Rebuilds the event with the icon button as its source at point 0,0. The original
                // pointer position is dropped, and the click count and popup flag are kept.
                return new MouseEvent(changePasswordButton, e.getID(), e
                        .getWhen(), e.getModifiers(), 0, 0, e.getClickCount(),
                        e.isPopupTrigger());
            }
        });

        // KeyListener
        label.addKeyListener(new KeyListener() {
            @Override
            public void keyPressed(KeyEvent e) {
                changePasswordButton.dispatchEvent(convertEvent(e));
            }

            @Override
            public void keyTyped(KeyEvent e) {
                changePasswordButton.dispatchEvent(convertEvent(e));
            }

            @Override
            public void keyReleased(KeyEvent e) {
                changePasswordButton.dispatchEvent(convertEvent(e));
            }

            private KeyEvent convertEvent(KeyEvent e) {
                // Enter is rewritten to Space before forwarding, so Enter presses the icon button
                // the same way Space does. The same event object is changed and returned, not
                // copied.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    e.setKeyCode(KeyEvent.VK_SPACE);
                }
                return e;
            }
        });

        return label;
    }

    // ============================================================
    // Public Method
    // ============================================================

    public void update() {
    	logger.debug("Update UserInterface Tab");

        // Language changes go through the writeable copy of the UI data and are saved by write()
        // below.
        WriteableUIData data = Model.getInstance().getUIData()
                .getWriteableUIData();

        // Maps the selected item's locale back to the model's language value; a null result means
        // the locale has no mapping.
        UIData.DefaultLanguageInfo languageInfo = LanguageKit
                .locale2DefaultLanguageInfo(((LanguageItem) languageComboBox
                        .getSelectedItem()).getLocale());
        // defaultLanguage
        if (languageInfo == null) {
        	// A missing mapping is logged and reported through the runtime exception dialog.
        	logger.error("DefaultLanguage Not Exist!");
            RuntimeExceptionDialog.openFrame(new NullPointerException());
        }
        
        logger.debug("DefaultLanguageInfo:" + languageInfo);
        
        data.setDefaultLanguage(languageInfo);

        data.write();
        
        // The CO access choice is stored through SystemSettingsKit, separately from the UI data
        // written above.
        SystemSettingsKit.setAllowManageStockLibraryWithCO(allowCOAccessRadioButton.isSelected());
    }

    public boolean checkValidity() {
        // Nothing on this tab can be rejected; every combination of choices is accepted.
        return true;
    }

    public void initialize() {
        UIData data = Model.getInstance().getUIData();
        // LanguageComboBox
        String locale = LanguageKit.defaultLanguageInfo2Locale(data.getDefaultLanguage());
        // Chooses the item to select. An exact locale match wins. Only after the last item fails
        // does it look for "en", and if that is missing too it selects index 0. Example: items ja,
        // en, fr with saved locale "de" get no match at indexes 0 to 2, and at index 2 the inner
        // loop selects "en" at index 1. An empty combo box runs neither loop and keeps no
        // selection.
        for (int i = 0; i < languageComboBox.getItemCount(); i++) {
            if (((LanguageItem) languageComboBox.getItemAt(i)).getLocale().equals(locale)) {
                languageComboBox.setSelectedIndex(i);
                break;
            } else if (i == languageComboBox.getItemCount() - 1) {
                for (int j = 0; j < languageComboBox.getItemCount(); j++) {
                    if (((LanguageItem) languageComboBox.getItemAt(j)).getLocale().equals("en")) {
                        languageComboBox.setSelectedIndex(j);
                        break;
                    } else if (j == languageComboBox.getItemCount() - 1) {
                        languageComboBox.setSelectedIndex(0);
                    }
                }
            }
        }
        
        // Exactly one radio button is set from the stored flag; the ButtonGroup clears the other.
        if (SystemSettingsKit.isAllowManageStockLibraryWithCO()) {
            allowCOAccessRadioButton.setSelected(true);
        } else {
            restrictCOAccessRadioButton.setSelected(true);
        }
    }

    /**
     * Only logs; the controls are filled by initialize(), not here.
     */
    public void open()
    throws ModelResultException {
    	logger.debug("Open UserInterface Tab");
    }

    public void close()
    throws ModelResultException {
    }

    // ============================================================
    // Inner Class
    // ============================================================

    /**
     * Language class for languageComboBox
     * 
     */
    private class LanguageItem {
        private String text;
        private String locale;

        public LanguageItem(String locale, String text) {
            this.locale = locale;
            this.text = text;
        }

        public String getLocale() {
            return locale;
        }

        public String toString() {
            return text;
        }
    }

    /**
     * Language ComboBoxRenderer class for languageComboBox
     * 
     */
    private class LanguageComboBoxRenderer extends BasicComboBoxRenderer {
        /**
		 * serial UID
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * Draws each entry with a plain 12-point "Sans" font. A null value, such as an empty
		 * selection, keeps the text the base renderer set.
		 */
		public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {
            JLabel label = (JLabel) super.getListCellRendererComponent(list,
                value, index, isSelected, cellHasFocus);
            label.setFont(new Font("Sans", Font.PLAIN, 12));
            if (value == null) {
                return label;
            }

            label.setText(value.toString());

            return label;
        }
    }
}
