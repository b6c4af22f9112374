/*
 * Shows one shared dialog for editing an alignment profile. openDialog builds it once or loads
 * another profile into it, initialize sets the name, title and tab values, and showDialog makes it
 * visible. The four parameter tabs all read from and write into the same WriteableAlignmentFile
 * held in profile. On OK the name is checked for being empty and for clashes, saveData copies the
 * name field and tab values into the profile, and doWrite writes it, reports failures by popup,
 * fires an update event and disposes the dialog. Cancel, the close box and Escape on the buttons,
 * name field or tab pane only dispose it.
 */
package ui.view.product.profiles.alignment;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.AlignmentFile;
import ui.model.Model;
import ui.model.WriteableAlignmentFile;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.components.FileNameDocument;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTabbedPane;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.translationlayer.ils.ILSUtils;
import ui.view.product.core.translationlayer.profile.ProfileKit;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.FileValidationResourceErrorPopup;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.ResourceErrorPopup;
import ui.view.product.profiles.ProfileDialog;
import ui.view.product.profiles.ProfileFocusTraversalPolicy;
import ui.view.product.profiles.alignment.magnification.MagnificationTab;
import ui.view.product.profiles.alignment.perpendicularity.PerpendicularityTab;
import ui.view.product.profiles.alignment.registraction.RegistrationTab;
import ui.view.product.profiles.alignment.skew.SkewTab;
import ui.view.product.testprint.AlignmentTestPrintDialog;

/**
 * The profile dialog for alignment.
 */
public class AlignmentProfileDialog extends MDialog {

	private static final long serialVersionUID = 6531430804022206401L;
	
	private Log logger = LogFactory.getLog(AlignmentProfileDialog.class);

	/**
	 * Used by every static entry point. It is created on the first openDialog and kept after
	 * dispose, so later opens reuse the same components and tabs.
	 */
	private static AlignmentProfileDialog instance = null;

    /**
     * Assigned inside createProfileNameTextField, which runs as the initializer of
     * profileNameTextField, so both fields hold the same text field. This field has no initializer
     * of its own, so that assignment is not overwritten.
     */
    private MTextField profileNameText;
	
	/**
	 * File name of the profile as loaded. OK skips the duplicate-name check while the entered name
	 * still equals it, so an unchanged name is written over its own file.
	 */
	private String orignalFileName;
	
	/**
	 * Edited profile that the tabs fill and doWrite writes. loadProfile replaces it on each
	 * openDialog.
	 */
	private WriteableAlignmentFile profile;
	
	// ========================================
    // コンポーネント
	// ========================================
    private MLabel profileNameLabel = createProfileNameLabel();
    /**
     * These initializers run after the MDialog constructor and before the constructor body, so the
     * components exist before createContentPane adds them.
     */
    private MTextField profileNameTextField = createProfileNameTextField();
    private MTabbedPane profileTabPane;
    private JSeparator baseSeparator = createBaseSeparator();
    private MButton testPrintButton = createTestPrintButton();
    private MButton helpButton = createHelpButton();
    private MButton okButton = createOKButton();
    private MButton cancelButton = createCancelButton();
    private MButton autoAlignmentButton = createAutoAlignmentButton();
    
    private static final String DEFAULT_PROFILE_NAME_PREFIX = "Alignment ";

	// ========================================
    // STATIC METHOD(S)
    // ========================================
	public static void openDialog(AlignmentFile alignment, boolean isNew) {		
		try {
			// The first call constructs the dialog. Later calls load the new profile into the
			// existing instance, and initialize then refills its tabs.
			if (null == instance) {
				instance = new AlignmentProfileDialog(alignment);
			} else {
				instance.loadProfile(alignment);
			}
			
            // initialize throws ResourceException when a new name cannot be generated. instance is
            // already assigned by then, so the catch can log through it, show the access error for
            // the alignment's file and close all profile windows.
            instance.initialize(isNew);

            instance.showDialog();

        } catch(ResourceException e) {
        	instance.logger.debug("AlignmentProfileDialog#openDialog", e);
        	ResourceErrorPopup.showAccessErrorPopup(alignment.getFileName());
        	ProfileDialog.disposeAllProfileWindows();
		}
	}

	// ========================================
    // INNER METHOD(S)
    // ========================================
	private void showDialog() {
		// Enter anywhere in the dialog triggers OK.
		getRootPane().setDefaultButton(okButton);
		
        //タブの設定
		instance.profileTabPane.setSelectedIndex(0);
        
		ViewUtils.toCenterOnBasicFrame(instance);
		
        setVisible(true);
	}
	
	private AlignmentProfileDialog(AlignmentFile alignment) {
		super(MainWindow.getInstance());
		
        setResizable(false);
        
        // Must come before createContentPane, because createProfileTabPane passes profile to each
        // tab constructor.
        loadProfile(alignment);
        
        setContentPane(createContentPane());
        
        ProfileFocusTraversalPolicy policy = new ProfileFocusTraversalPolicy();
        policy.setDefaultComponent(profileNameText); // プロファイル名にフォーカスがあたる
        setFocusTraversalPolicy(policy);
        
        // Closing through the window frame acts like Cancel, so nothing is written.
        addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				doCancelAction();
			}
		});
        
        // The panel uses a null layout, so pack sizes the dialog from the preferred size set in
        // createContentPane.
        pack();
	}

	private void loadProfile(AlignmentFile alignment) {
		orignalFileName = alignment.getFileName();
		profile = alignment.getWriteableAlignment();
	}
	
	private void initialize(boolean isNew) throws ResourceException {
		// A new profile gets a name generated by the alignment file manager from the "Alignment "
		// prefix. An existing profile keeps its own file name.
		String profileName = getUniqueProfileName(isNew);
		
		setTitle(getDialogTitle(isNew, profileName));
		profileNameText.setText(new FixMString(profileName));
		// Puts the caret at the start, so the start of a long name is visible.
		profileNameText.setCaretPosition(0);
		
		//自動アライメント初期化
		autoAlignmentButton.setVisible(ILSUtils.hasILS());
		
		// Each tab that is an AlignmentProfileTab receives the current profile's values. Other
		// components are skipped.
		for(int i = 0; i < profileTabPane.getTabCount(); i++){
			if(profileTabPane.getComponentAt(i) instanceof AlignmentProfileTab){
				((AlignmentProfileTab)profileTabPane.getComponentAt(i)).initialize(profile);
			}
		}
	}
	
	/**
	 * 自動アライメントの結果を、プロファイル上に反映する。
	 * @param profile 自動アライメントの結果
	 */
	public static void reflectILSResult(AlignmentFile profile){
		// Needs an open instance and hands the auto-alignment result to every AlignmentProfileTab.
		// This only changes what the tabs show; nothing is written until OK.
		for(int i = 0; i < instance.profileTabPane.getTabCount(); i++){
			if(instance.profileTabPane.getComponentAt(i) instanceof AlignmentProfileTab){
				((AlignmentProfileTab)instance.profileTabPane.getComponentAt(i)).reflectILSResult(profile);
			}
		}
	}
	
	private String getUniqueProfileName(boolean isNew) throws ResourceException {
		if (isNew) {
            return Model.getInstance().getAlignmentFileManager().generateNewFileName(DEFAULT_PROFILE_NAME_PREFIX);
        }
		return profile.getFileName();
	}

	private MString getDialogTitle(boolean isNew, String profileName) {
        if (isNew) {
            return new ResourceMString("AlignmentProfileDialog_titleNewString");
        } else {
        	// The edit title fills the resource pattern with the profile name as its only
        	// argument.
        	MString pattern = new ResourceMString("AlignmentProfileDialog_titleEditString");
        	MString[] contents = new MString[1];
        	contents[0] = new FixMString(profileName);
            return new FormattedCompositeMString(pattern, contents);
        }
	}
	
    private Container createContentPane() {
		JPanel panel = new JPanel();
    	panel.setName("LevelThreeWindow");
        // Without a layout manager each child is placed by the bounds it sets itself, many of
        // which come from ResourcePosition keys.
        panel.setLayout(null);
        
        panel.add(profileNameLabel);
        panel.add(profileNameTextField);
        
        panel.add(autoAlignmentButton);
        panel.add(testPrintButton);

        panel.add(createProfileTabPane());

        panel.add(baseSeparator);

        panel.add(helpButton);
        panel.add(okButton);
        panel.add(cancelButton);
        
        // This size is what pack uses for the dialog.
        panel.setPreferredSize(new ResourcePosition("AlignmentProfileDialog_alignmentProfileDialog").getSize());
        
        return panel;	
    }
    
    private MButton createAutoAlignmentButton(){
    	MButton button = new MButton("AlignmentProfileDialog_autoAlignmentButton");
    	button.setVerticalAlignment(SwingConstants.CENTER);
    	
    	button.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					doCancelAction();
				}
			}
		});
    	
    	button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Copies the current unsaved edits into profile, so the auto-alignment dialog
				// receives them. The file itself is not written here.
				saveData();
				
				//自動アライメントダイアログに引き渡す。
				AutoAlignment1Dialog.getInstance().openDialog(profile);
			}
		});
    	
    	return button;
    }
    
    private MButton createTestPrintButton() {
    	MButton button = new MButton("AlignmentProfileDialog_testPrintButton");
    	button.setVerticalAlignment(SwingConstants.CENTER);
    	
    	button.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					doCancelAction();
				}
			}
		});
    	
    	button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Same as for auto-alignment: the test print receives the edited, not yet written,
				// profile.
				saveData();
				AlignmentTestPrintDialog.getInstance().openDialog(profile);
			}
		});
    	return button;
    }

    private MLabel createProfileNameLabel() {
		MLabel label = new MLabel("AlignmentProfileDialog_profileNameLabel");
		label.setBorder(BorderFactory.createEmptyBorder());
		return label;
	}
    
    private MTextField createProfileNameTextField() {
        
        profileNameText = new MTextField();
        profileNameText.setBounds(new ResourcePosition("AlignmentProfileDialog_profileNameTextField"));
        profileNameText.setFont(new ResourceMString("AlignmentProfileDialog_profileNameTextField").getMFont());
        
        profileNameText.setDocument(new FileNameDocument(64, profileNameText));
        
        profileNameText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Each focusable component gets this Escape handler, so Escape cancels the dialog
				// wherever the focus is.
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					doCancelAction();
				}
			}
		});
        
        return profileNameText;
    }
    
    private MTabbedPane createProfileTabPane() {
        
        profileTabPane = new MTabbedPane();
        profileTabPane.setFont(new ResourceMString("AlignmentProfileDialog_RegistrationTab").getMFont());
        profileTabPane.setBounds(new ResourcePosition("AlignmentProfileDialog_profileTabPane"));
        // This is the font that stays, as it is set after the one above.
        profileTabPane.setFont(new ResourceMFont("Standard_TabbedSet_Label"));
        
        profileTabPane.addTab(new ResourceMString("AlignmentProfileDialog_RegistrationTab"),
        		new RegistrationTab(profile));
        profileTabPane.addTab(new ResourceMString("AlignmentProfileDialog_PerpendicularityTab"),
        		new PerpendicularityTab(profile));
        profileTabPane.addTab(new ResourceMString("AlignmentProfileDialog_SkewTab"),
        		new SkewTab(profile));
        profileTabPane.addTab(new ResourceMString("AlignmentProfileDialog_MagnificationTab"),
        		new MagnificationTab(profile));
        // The tab headers are recolored on every selection change.
        profileTabPane.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				updateTabHeader();
			}
		});
        
        profileTabPane.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					doCancelAction();
				}
			}
		});
        
        // Sets the first coloring; after the first addTab the selection is index 0.
        updateTabHeader();
        
        return profileTabPane;
    }
    
	private void updateTabHeader() {
    	for (int i = 0; i < profileTabPane.getTabCount(); i++) {
    		// All headers are painted white and then the selected one black. Selecting index 2
    		// leaves tabs 0, 1 and 3 white and tab 2 black.
    		profileTabPane.setForegroundAt(i, XeroxThemeColors.WHITE);
    	}
    	profileTabPane.setForegroundAt(profileTabPane.getSelectedIndex(), XeroxThemeColors.BLACK);
    }
    
    private JSeparator createBaseSeparator() {
        JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
        separator.setName("HolizontalSeparator");
        separator.setBounds(new ResourcePosition("AlignmentProfileDialog_baseSeparator"));
        return separator;
    }

    private MButton createHelpButton() {
        MButton helpButton = new MButton("CommonText_HelpButton");
        helpButton.setBounds(new ResourcePosition("AlignmentProfileDialog_helpButton"));
        
        helpButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					doCancelAction();
				}
			}
		});
        
        helpButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	HelpKit.getInstance().openDialog("profiles2.html");
            }
        });
        return helpButton;
    }

	private MButton createOKButton() {
		MButton button = new MButton("AlignmentProfileDialog_okButton");
		
		button.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					doCancelAction();
				}
			}
		});
		
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doDefaultButtonAction();
			}
		});
		
		return button;
    }
	
	/**
	 * OKボタン押下時の動作
	 */
	public static void doDefaultButtonAction() {
		String fileName = instance.profileNameText.getText();
		// An empty name shows an error popup, and the dialog stays open without writing.
		if ((null == fileName) || "".equals(fileName)) {
    		PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_043ShortString"), new ResourceMString("PopupDialog_043LongString"));
    		return;
    	}
        
        //プロファイル名の重複チェック
        if (!instance.orignalFileName.equals(fileName) && isExistSameFileName(fileName)) {
            // Returns without writing; only Yes in this popup goes on to doWrite.
            instance.getOverwriteDialog().setVisible(true);
        	return;
        }
		
		doWrite();
	}
	
	/**
	 * ファイル名の重複チェックを行う
	 * @param fileName ファイル名
	 * @return falseは重複していない
	 */
    private static boolean isExistSameFileName(String fileName) {
		// True when the alignment file manager already holds this exact name.
		if(Model.getInstance().getAlignmentFileManager().contains(fileName)){
			return true;
		}
        return false;
    }
    
	private static void doWrite() {
		instance.logger.debug("do Update Alignment Profile Data");
		
		// Runs first, so the profile carries the entered name and current tab values before it is
		// written.
		instance.saveData();
		try {
			// A file in use and an illegal name each show a popup and leave the dialog open for
			// correction. Any other model failure closes all profile windows and shows the save
			// error for the profile's name.
			instance.profile.write();
		} catch (ResourceAlreadyInUseException e) {
			//プロファイルファイルが別のアプリケーション又は端末にて使用されているエラーを表示
			PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_023ShortString"), new ResourceMString("PopupDialog_023LongString"));
			return;
		} catch (IllegalResourceNameException e) {
			//ファイル名に使用可能な文字以外が含まれていた場合のエラーを表示
			FileValidationResourceErrorPopup.showIllegalResourceNameException();
			return;
		} catch (ModelResultException e) {
        	// プロファイルの書き込み時の例外が発生した場合
        	ProfileDialog.disposeAllProfileWindows();
    	    ResourceErrorPopup.showSaveErrorPopup(instance.profile.getFileName());
            return;
		}
		
        // Other views are told the name the profile was written under.
        ProfileKit.fireUpdateAlignmentProfileEvent(instance.profile.getFileName());

        // The dialog is disposed only after a successful write.
        instance.dispose();
	}
	
    private OverwriteDialog overwriteDialogInstance = null;
    /**
     * Created lazily on first use, then reused for this dialog instance.
     */
    private OverwriteDialog getOverwriteDialog() {
    	if (null == overwriteDialogInstance) {
    		overwriteDialogInstance = new OverwriteDialog();
    	}
    	return overwriteDialogInstance;
    }
    
    private class OverwriteDialog extends PopupDialog {

        /** serialVersionUID */
        private static final long serialVersionUID = 1L;

        /**
         * コンストラクタ
         */
        protected OverwriteDialog() {
            super(PopupDialog.DialogType.QUESTION_TYPE,
            	new ResourceMString("PopupDialog_046ShortString"), new ResourceMString("PopupDialog_046LongString"));
        }

        /**
         * 上書き保存実行
         */
        protected void doProtectedYesAction() {
        	// Writes under the clashing name, replacing the existing profile.
        	AlignmentProfileDialog.doWrite();
        }
    }
	
	public static void doCancelAction() {
        // Does nothing before the first openDialog. dispose keeps the instance for reuse and
        // writes nothing.
        if (null != instance) {
        	instance.dispose();
        }
	}
	
    /**
     * データを一時保存する。
     *
     */
    private void saveData(){
        // Copies the name field and each AlignmentProfileTab's values into the profile without
        // writing the file. Auto-alignment, test print and doWrite all call it first.
        instance.profile.setFileName(instance.profileNameText.getText());
        for( int i = 0; i < instance.profileTabPane.getTabCount(); i++ ){
        	if( instance.profileTabPane.getComponentAt(i) instanceof AlignmentProfileTab ){
        		( ( AlignmentProfileTab ) instance.profileTabPane.getComponentAt(i) ).update( instance.profile );
        	}
        }
    }
    
	private MButton createCancelButton() {
		MButton button = new MButton("AlignmentProfileDialog_cancelButton");
		
		button.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					doCancelAction();
				}
			}
		});
		
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doCancelAction();
			}
		});
		
		return button;
    }
}
