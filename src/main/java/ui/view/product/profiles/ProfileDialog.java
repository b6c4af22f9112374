/*
 * Shows a single shared profiles dialog, owned by the main window, whose tab pane always holds the
 * alignment tab and holds the fold-adjustment and D2G tabs only while ProfileUtils reports them
 * enabled. openDialog creates the instance lazily and calls showDialog, which rebuilds the tabs,
 * selects the first one, centres the dialog and initializes every IProfileTab before making it
 * visible. The window close button, the Close button, and ESC or ENTER on the tab pane all end in
 * doCloseAction, which saves the tabs' table info before disposing. disposeAllProfileWindows
 * cancels the related alignment and fold-adjustment dialogs and then closes this one; showDialog
 * also uses it when initialization throws a ResourceException.
 */
package ui.view.product.profiles;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ResourceException;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MTabbedPane;
import ui.view.product.core.translationlayer.profile.ProfileKit;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.utils.ESCKeyListener;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.help.HelpKit;
import ui.view.product.profiles.alignment.AlignmentProfileDialog;
import ui.view.product.profiles.alignment.AlignmentTab;
import ui.view.product.profiles.alignment.AutoAlignment1Dialog;
import ui.view.product.profiles.alignment.AutoAlignment2Dialog;
import ui.view.product.profiles.foldadjustment.D2GProfile;
import ui.view.product.profiles.foldadjustment.D2GTab;
import ui.view.product.profiles.foldadjustment.FoldAdjustmentProfile;
import ui.view.product.profiles.foldadjustment.FoldAdjustmentTab;

/**
 * Profiles Dialog.
 */
public class ProfileDialog extends MDialog {
	private static final long serialVersionUID = 3731513435770043800L;

	private static ProfileDialog instance = null;
	
    private static final Log logger = LogFactory.getLog(ProfileDialog.class);
    
    private MTabbedPane profilesTab = null;
    
    /**
     * Field initializers run before the constructor body, so the separator and both buttons
     * already exist when initialize() adds them to the content pane.
     */
    private JSeparator baseSeparator = createBaseSeparator();

    private MButton helpButton = createHelpButton();
    private MButton closeButton = createCloseButton();
    
    /**
     * Method to create an Instance of Profile Dialog.
     */
    public static void openDialog() {
        // Creates the dialog only on the first call; later calls reuse the same instance and only
        // refresh and re-show it.
        if (instance == null) {
            synchronized (ProfileDialog.class) {
            	if (instance == null) {
            		instance = new ProfileDialog();
            	}
            }
        }
        instance.showDialog();
    }
    
    /**
     * Updates and initializes the tabs and shows the dialog.
     */
    private void showDialog() {
      try {
        // Tabs are rebuilt before the initialize loop below, so only the tabs allowed by the
        // current enable flags get initialized.
        updateTab();
        // Making the Close button the root pane's default button lets ENTER inside the dialog
        // trigger doCloseAction.
        this.getRootPane().setDefaultButton(closeButton);
        instance.profilesTab.setSelectedIndex(0);
        ViewUtils.toCenterOnBasicFrame(instance);
        //initialize only when ProfileDialog is opened
        for (int i = 0; i < profilesTab.getTabCount(); i++) {
          // Tabs that do not implement IProfileTab are added to the pane but are skipped here.
          if (profilesTab.getComponentAt(i) instanceof IProfileTab) { 
           ((IProfileTab) profilesTab.getComponentAt(i)).initialize();
          }
        }
        setVisible(true);
      } catch (ResourceException e) {
        logger.error("showDialog ResourceException", e);
        // On a ResourceException setVisible is never reached; the related profile windows are
        // cancelled and this dialog is closed through doCloseAction.
        ProfileDialog.disposeAllProfileWindows();
      }
    }

    private void updateTab() throws ResourceException  {
      // Clearing first keeps repeated openings from stacking duplicate tabs, because every tab is
      // added again below.
      profilesTab.removeAll();
      profilesTab.addTab(new ResourceMString("AlignmentTab_alignmentTab"), AlignmentTab.getInstance());
      // The fold-adjustment and D2G tabs are added only when their flag is on, and both use the
      // same title resource.
      if (ProfileUtils.isFoldAdjustmentEnable()) {
        profilesTab.addTab(new ResourceMString("FoldAdjustmentTab_foldAdjustmentTab"), FoldAdjustmentTab.getInstance());
      } else if (FoldAdjustmentTab.hasInstance()) {
        profilesTab.remove(FoldAdjustmentTab.getInstance());
      }
      if (ProfileUtils.isD2GFoldAdjustmentEnable()) {
        profilesTab.addTab(new ResourceMString("FoldAdjustmentTab_foldAdjustmentTab"), D2GTab.getInstance());
      } else if (D2GTab.hasD2GTabInstance()) {
        profilesTab.remove(D2GTab.getInstance());
      }
    }
    
    /**
     * Creates the instance of Profile dialog. 
     */
    private ProfileDialog() {
    	// The main window is the owner, so this dialog is tied to that frame.
    	super(MainWindow.getInstance());
    	initialize();
    }
    
    /**
     * Initializes profile dialog.
     */
    private void initialize() {
        setTitle(new ResourceMString("ProfileDialog_profileDialog"));
        setResizable(false);
        setContentPane(createContentPane());
        ProfileFocusTraversalPolicy policy = new ProfileFocusTraversalPolicy();
        // The tab pane is the component that receives focus first when the dialog opens.
        policy.setDefaultComponent(profilesTab);
        setFocusTraversalPolicy(policy);
        addWindowListener(new WindowAdapter() {
              
        	// Routing the window close button through doCloseAction saves the table info on that
        	// path too.
        	public void windowClosing(WindowEvent e) {
        	    doCloseAction();
        	}
        	
            public void windowClosed(WindowEvent e) {
            }
        });
        pack();
    }
    
    /**
     * Static and acts on the shared instance, so openDialog must have run at least once; otherwise
     * instance is null when dispose is called.
     */
    public static void doCloseAction() {
      saveTableInfo();
      instance.dispose();
    }
    
    /**
     * Saves only for tabs whose instance already exists, and for the fold-adjustment and D2G tabs
     * only while their flag is on. A ResourceException is logged and the close still goes ahead.
     */
    private static void saveTableInfo() {
      try {
        if (AlignmentTab.hasAlignmentTabInstance()) {
          AlignmentTab.getInstance().saveTableInfo();
        }
        if (ProfileUtils.isFoldAdjustmentEnable() && FoldAdjustmentTab.hasInstance()) {
          FoldAdjustmentTab.getInstance().saveTableInfo();
        }
        if (ProfileUtils.isD2GFoldAdjustmentEnable() && D2GTab.hasD2GTabInstance()) {
          D2GTab.getInstance().saveTableInfo();
        }
      } catch (ResourceException e) {
        logger.error("saveTableInfo ResourceException", e);
      }
    }
    
    /**
     * Get the content panel instance for Profile dialog.
     * @return content panel
     */
    private Container createContentPane() {
        JPanel contentPane = new JPanel();
        contentPane.setName("LevelTwoWindow");
        // With a null layout, every child is placed by the bounds it gets from its own
        // ResourcePosition.
        contentPane.setLayout(null);
        contentPane.add(createProfileTab());
        contentPane.add(baseSeparator);
        contentPane.add(helpButton);
        contentPane.add(closeButton);
        // The preferred size comes from the resource, so the pack() call in initialize() gives the
        // dialog exactly that size.
        contentPane.setPreferredSize(new ResourcePosition("ProfileDialog_profileDialog").getSize());
        return contentPane;
    }
    
    private Component createProfileTab() {
        profilesTab = new MTabbedPane();
        profilesTab.setBounds(new ResourcePosition("ProfileDialog_profilesTab"));
        profilesTab.setFont(new ResourceMString("AlignmentTab_alignmentTab").getMFont());
        ViewUtils.initializeDefaultTabHeader(profilesTab);
        // Every tab switch fires both the alignment and the DFin fold update events with an empty
        // string argument, whichever tab was chosen.
        profilesTab.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
            	updateTabBody();
            }
        });
        profilesTab.addKeyListener(new KeyAdapter() {
            
            public void keyPressed(KeyEvent e) {
                // ESC and ENTER on the tab pane both close the dialog instead of acting on the
                // selected tab.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE || e.getKeyCode() == KeyEvent.VK_ENTER) {
                	doCloseAction();
                }
            }
        });
        return profilesTab;
        
    }
    
    private void updateTabBody() {
      ProfileKit.fireUpdateAlignmentProfileEvent("");
      ProfileKit.fireUpdateDFinFoldProfileEvent("");
    }
    
    private JSeparator createBaseSeparator() {
        JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);
        separator.setName("HorizontalSeparator");
        separator.setBounds(new ResourcePosition("ProfileDialog_baseSeparator"));
        return separator;
    }
    
    private MButton createHelpButton() {
    	MButton button = new MButton("CommonText_HelpButton");
        button.setBounds(new ResourcePosition("ProfileDialog_helpButton"));
        button.addKeyListener(new ESCKeyListener(this));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              // The help button always opens the same profiles1.html page, whichever tab is
              // selected.
              HelpKit.getInstance().openDialog("profiles1.html");
            }
        });
        return button;
    }
    
    private MButton createCloseButton() {
    	MButton button = new MButton("ProfileDialog_closeButton");
        button.addKeyListener(new ESCKeyListener(this));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	doCloseAction();
            }
        });
        return button;
    }
    
    public static void disposeAllProfileWindows() {
      // The alignment and fold-adjustment dialogs are cancelled before the profiles dialog itself
      // is closed.
      AlignmentProfileDialog.doCancelAction();
      AutoAlignment1Dialog.getInstance().doCancelAction();
      AutoAlignment2Dialog.getInstance().doCancelAction();
      FoldAdjustmentProfile.getInstance().doCancelAction();
      D2GProfile.getInstance().doCancelAction();
      ProfileDialog.doCloseAction();
    }
    
}
