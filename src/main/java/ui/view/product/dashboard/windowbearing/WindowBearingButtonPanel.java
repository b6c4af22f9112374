package ui.view.product.dashboard.windowbearing;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.plaf.synth.SynthStyle;

import org.apache.log4j.Logger;

import ui.model.Model;
import ui.model.ModelState;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.MainWindowFocusTraversalPolicy;
import ui.view.product.core.components.ToggleIconButton;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.translationlayer.UIStatusKit;
import ui.view.product.core.translationlayer.kotools.KOToolsKit;
import ui.view.product.core.translationlayer.systemsettings.SystemSettingsKit;
import ui.view.product.core.translationlayer.user.UserLogonLevelModel;
import ui.view.product.language.LanguageDialog;
import ui.view.product.logon.LogonDialog;
import ui.view.product.profiles.ProfileDialog;
import ui.view.product.stock.RMLDisplayManager;
import ui.view.product.systemsetup.SystemSetupDialog;

/**
 * This Panel contains the window bearing buttons of the main window and their labels.
 *
 * Mouse and key events on a label are forwarded to its button,
 * so clicking a label is the same as if the icon would be selected.
 */
public final class WindowBearingButtonPanel extends JPanel 
{
	private static final long serialVersionUID = 1L;

	private static Logger logger = Logger.getLogger(WindowBearingButtonPanel.class);
	/**
	 * The components are static, so every panel instance and the static layout methods work on the
	 * same set. Buttons sit at x 0 and labels at x 44, with rows 44 pixels apart: y = 1 + 44 *
	 * row, giving 1, 45, 89, 133 and 177.
	 */
	private static final ToggleIconButton logonButton = WindowBearingButtonFactory.createButton(new LoginPushedListener(), 0, 1);
	private static final MButton logonLabel = WindowBearingButtonFactory.createLabel("MainWindow_logonLabel", 44, 1);
	private static final MButton logoffLabel = WindowBearingButtonFactory.createLabel("MainWindow_logoffLabel", 44, 1);
	private static final ToggleIconButton languageButton = WindowBearingButtonFactory.createButton(new LanguagePushedListener(), 0, 45);
	private static final MButton languageLabel = WindowBearingButtonFactory.createLabel("MainWindow_languageLabel", 44, 45);
	private static ToggleIconButton profilesButton = WindowBearingButtonFactory.createButton(new ProfilesListener(), 0, 89);
	private static MButton profilesLabel = WindowBearingButtonFactory.createLabel("MainWindow_profilesLabel", 44, 89);
	private static ToggleIconButton stockLibraryButton = WindowBearingButtonFactory.createButton(new StockLibraryPushedListener(), 0, 133);
	private static MButton stockLibraryLabel = WindowBearingButtonFactory.createLabel("MainWindow_stockLibraryLabel", 44, 133);
	private static ToggleIconButton systemSetupButton = WindowBearingButtonFactory.createButton(new SystemSetupListener(), 0, 177);
	private static MButton systemSetupLabel = WindowBearingButtonFactory.createLabel("MainWindow_systemSetupLabel", 44, 177);

	/**
	 * These are filled lazily by the first label whose color is requested, and that value is then
	 * reused for every label.
	 */
	private static Color LABEL_ENABLE_COLOR = null; 
	private static Color LABEL_DISABLE_COLOR = null; 

	/**
	 * Creates the WindowBearingButtonPanel.
	 */
	public WindowBearingButtonPanel() 
	{
		this.initialize();
	}

	private void initialize()
	{
		// With no layout manager, the positions given to the factory are final, and the preferred
		// size must come from the resource.
		this.setLayout(null);
		this.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
		this.setPreferredSize(new ResourcePosition("MainWindow_WindowBearingButtonPanel").getSize());

		add(logonButton);
		// The labels, not the icon buttons, are registered for focus traversal, so keyboard focus
		// always lands on a label.
		MainWindowFocusTraversalPolicy.getInstance().setWindowBearingLogonButton(logonLabel);
		MainWindowFocusTraversalPolicy.getInstance().setWindowBearingLogoffButton(logoffLabel);

		UserLogonLevelModel.addUserLogonLevelChangeListener(new SystemModeChangeListener());

		// add logon/logoff button.
		logonLabel.addMouseListener(new LabelMouseListener(logonButton));
		add(logonLabel);
		// Both logon and logoff labels drive the same button. Which one is shown is decided by the
		// current mode in layoutAll.
		logoffLabel.addMouseListener(new LabelMouseListener(logonButton));
		add(logoffLabel);

		logonLabel.addKeyListener(new LabelKeyListener(logonButton));
		logoffLabel.addKeyListener(new LabelKeyListener(logonButton));
		// Logoff starts hidden. The first layoutAll call below sets the final visibility.
		logoffLabel.setVisible(false);

		logonButton.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				// A press on a disabled button must not move focus to its label.
				if (!((Component)e.getSource()).isEnabled())
					return;

				// Only one of the two labels is visible at a time, and focus must go to the
				// visible one.
				if (logonLabel.isVisible())
					logonLabel.requestFocus();
				else
					logoffLabel.requestFocus();
			}
		});

		// add language button.
		add(languageButton);
		MainWindowFocusTraversalPolicy.getInstance().setWindowBearingLanguageButton(languageLabel);
		languageLabel.addMouseListener(new LabelMouseListener(languageButton));
		languageLabel.addKeyListener(new LabelKeyListener(languageButton));
		add(languageLabel);

		languageButton.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				if (!((Component)e.getSource()).isEnabled())
					return;

				languageLabel.requestFocus();
			}
		});

		// add profiles button.
		add(profilesButton);
		MainWindowFocusTraversalPolicy.getInstance().setWindowBearingProfilesButton(profilesLabel);
		profilesLabel.addMouseListener(new LabelMouseListener(profilesButton));
		profilesLabel.addKeyListener(new LabelKeyListener(profilesButton));

		profilesButton.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				if (!((Component)e.getSource()).isEnabled())
					return;

				profilesLabel.requestFocus();
			}
		});

		add(profilesLabel);

		// add stock library button.
		add(stockLibraryButton);
		MainWindowFocusTraversalPolicy.getInstance().setWindowBearingStockLibraryButton(stockLibraryLabel);
		stockLibraryLabel.addMouseListener(new LabelMouseListener(stockLibraryButton));
		stockLibraryLabel.addKeyListener(new LabelKeyListener(stockLibraryButton));

		stockLibraryButton.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				if (!((Component)e.getSource()).isEnabled())
					return;

				stockLibraryLabel.requestFocus();
			}
		});

		add(stockLibraryLabel);

		// add system setup button.
		add(systemSetupButton);
		MainWindowFocusTraversalPolicy.getInstance().setWindowBearingSystemSetupButton(systemSetupLabel);
		systemSetupLabel.addMouseListener(new LabelMouseListener(systemSetupButton));
		systemSetupLabel.addKeyListener(new LabelKeyListener(systemSetupButton));

		systemSetupButton.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				if (!((Component)e.getSource()).isEnabled())
					return;

				systemSetupLabel.requestFocus();
			}
		});

		add(systemSetupLabel);

		// Changes to KO tools, UI state or logon level can each change availability and
		// visibility, so all of them re-run the full layout.
		KOToolsKit.addCanKOToolsEntryChangeListener( new IViewListener() // KO Tools was changed
		{
			public void viewEventFired(ViewEvent evt)
			{
				layoutAll();
			}
		} );

		UIStatusKit.getInstance().addViewStateChangeListener(new IViewListener() // UI Status was changed
		{
			public void viewEventFired(ViewEvent evt)
			{
				layoutAll();
			}
		});

		UserLogonLevelModel.addUserLogonLevelChangeListener(new IViewListener() // UserLogonLevel was changed
		{
			public void viewEventFired(ViewEvent evt)
			{
				layoutAll();
			}
		});

		// This applies the state that was current before any listener fired.
		layoutAll();
	}

	/**
	 * calls the required Layout-Method
	 */
	private static void layoutAll()
	{
		// Only READY counts as connected. Every other UI state gets the disconnected layout.
		if ( UIStatusKit.getInstance().getUIState() == ModelState.READY )
			ConnectedLayout();
		else
			DisconnectedLayout();
	}

	/** Layout the buttons for the chosen mode while disconnected. */
	private static void DisconnectedLayout()
	{
		// Availability is set before visibility. In customer mode the stock library may then be
		// hidden even though it was just enabled.
		DisconnectedLayoutAvailability();

		// layout for KO mode
		if ( UserLogonLevelModel.isUserLogonLevelKO() )
		{
			layoutKOMode();

			return;
		}

		// layout for CE mode
		if ( UserLogonLevelModel.isUserLogonLevelCE() )
		{
			layoutCEMode();

			return;
		}

		// layout for customer mode
		layoutCustomerMode();
	}


	/** Layout the buttons for the chosen mode. */
	private static void ConnectedLayout()
	{
		ConnectedLayoutAvailability();

		// layout for KO mode
		if ( UserLogonLevelModel.isUserLogonLevelKO() )
		{
			layoutKOMode();

			return;
		}

		// layout for CE mode
		if ( UserLogonLevelModel.isUserLogonLevelCE() )
		{
			layoutCEMode();

			return;
		}

		// layout for customer mode
		layoutCustomerMode();
	}

	/** Adjust the Availability of the buttons. */
	private static void DisconnectedLayoutAvailability()
	{
		//Disable Profiles Button
		profilesButton.setEnabled(false);
		setUnavailableLabel(profilesLabel);

		//Disable Stock Library Button 
		stockLibraryButton.setEnabled(false);
		setUnavailableLabel(stockLibraryLabel);
	}

	/** Adjust the Availability of the buttons. */
	private static void ConnectedLayoutAvailability()
	{		
		// Enable Profiles Button
		profilesButton.setEnabled(true);
		setAvailableLabel(profilesLabel);

		//Enable Stock Library Button
		stockLibraryButton.setEnabled(true);

		setAvailableLabel(stockLibraryLabel);
	}

	/** Adjust the visibility of the buttons. */
	private static void layoutKOMode()
	{
		// Show Logoff label in KO ServiceMode
		logonButton.setEnabled(true);
		logonLabel.setVisible(false);
		logoffLabel.setVisible(true);

		// Show Stock Library button in KO ServiceMode
		stockLibraryButton.setVisible(true);
		stockLibraryLabel.setVisible(true);

		// Show System Setup button in KO ServiceMode
		systemSetupButton.setVisible(true);
		systemSetupLabel.setVisible(true);
	}

	private static void layoutCEMode()
	{
		// Show Logoff label in CE ServiceMode
		logonButton.setEnabled(true);
		logonLabel.setVisible(false);
		logoffLabel.setVisible(true);

		// Show Stock Library button in CE ServiceMode
		stockLibraryButton.setVisible(true);
		stockLibraryLabel.setVisible(true);

		// Show System Setup button in CE ServiceMode
		systemSetupButton.setVisible(true);
		systemSetupLabel.setVisible(true);
	}

	private static void layoutCustomerMode()
	{
		// Show Logon label
		logonButton.setEnabled(true);
		logonLabel.setVisible(true);
		logoffLabel.setVisible(false);

		// Show Stock Library button only
		// if the option is activated for customer
		if ( SystemSettingsKit.isAllowManageStockLibraryWithCO() )
		{
			stockLibraryButton.setVisible(true);
			stockLibraryLabel.setVisible(true);
		}
		else
		{
			stockLibraryButton.setVisible(false);
			stockLibraryLabel.setVisible(false);
		}

		// Hide System Setup button
		systemSetupButton.setVisible(false);
		systemSetupLabel.setVisible(false);
	}

	/**
	 * The label is disabled as well as recolored, so it still looks disabled even when the style
	 * does not gray it out by itself.
	 */
	private static void setUnavailableLabel( MButton label )
	{
		label.setEnabled( false );
		//Change the text color			
		label.setForeground(getLabelDisableColor(label));
	}

	private static Color getLabelDisableColor(JComponent comp) 
	{
		// The color is resolved once from the Synth style of the button region in the DISABLED
		// state, then cached. It is never re-read after a look-and-feel change.
		if (LABEL_DISABLE_COLOR == null)
		{
			SynthStyle style = SynthLookAndFeel.getStyle(comp, Region.BUTTON);
			SynthContext context = new SynthContext(comp, Region.BUTTON, style, SynthConstants.DISABLED);
			LABEL_DISABLE_COLOR = style.getColor(context, ColorType.TEXT_FOREGROUND);
		}
		return LABEL_DISABLE_COLOR;
	}

	private static void setAvailableLabel( MButton label )
	{
		label.setEnabled(true);
		//Change the text color
		label.setForeground(getLabelEnableColor(label));
	}

	private static Color getLabelEnableColor(JComponent comp) 
	{
		// The same caching as for the disabled color applies, here using the ENABLED state.
		if (LABEL_ENABLE_COLOR == null)
		{
			SynthStyle style = SynthLookAndFeel.getStyle(comp, Region.BUTTON);
			SynthContext context = new SynthContext(comp, Region.BUTTON, style, SynthConstants.ENABLED);
			LABEL_ENABLE_COLOR = style.getColor(context, ColorType.TEXT_FOREGROUND);
		}
		return LABEL_ENABLE_COLOR;
	}

	/** Listener classes. */
	private static class SystemModeChangeListener implements IViewListener
	{
		public void viewEventFired(ViewEvent e)
		{
			layoutAll();
		}
	}

	private static class LoginPushedListener implements ActionListener
	{
		public void actionPerformed( ActionEvent e )
		{
			logger.debug( "LoginButtonPushed" );

			// This assumes the action comes from a ToggleIconButton. Any other source would throw
			// ClassCastException.
			ToggleIconButton source = (ToggleIconButton)e.getSource();
			if (source.isEnabled()) 
			{
				// a KO or CE user logs out
				if (UserLogonLevelModel.isUserLogonLevelKO() || UserLogonLevelModel.isUserLogonLevelCE()) 
				{
					logger.debug("Logout");
					// The user manager logs out first, then the logon level manager. The change to
					// the logon level is what triggers layoutAll and swaps the labels.
					Model.getInstance().getUserManager().logout();
					UserLogonLevelManager.getInstance().logout();

					// set the focus after the pending events
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							logonLabel.requestFocus();
						}
					});
				} 
				else 
				{
					// The dialog may end without a logon. The deferred code therefore moves focus
					// only if the logoff label actually became visible.
					LogonDialog.openDialog();

					// set the focus after the pending events
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							if (logoffLabel.isVisible())
								logoffLabel.requestFocus();
						}
					});
				}
			}
		}
	}

	private static class LanguagePushedListener implements ActionListener
	{
		/**
		 * Responses the Button Push Events.
		 * Open the Language Dialog for Change the Language 
		 * 
		 * @param e the Press Event
		 */
		public void actionPerformed( ActionEvent e )
		{
			ToggleIconButton source = (ToggleIconButton)e.getSource();
			if (source.isEnabled()) 
			{
				logger.debug( "LanguageButtonPushed" );
				LanguageDialog.getInstance().showDialog();
			}
		}
	}

	private static class ProfilesListener implements ActionListener
	{
		/**
		 * Responses the Button Push Events
		 * Open the Profile Dialog 
		 * 
		 * @param e the Press Event
		 */
		public void actionPerformed( ActionEvent e )
		{
			ToggleIconButton source = (ToggleIconButton)e.getSource();
			if (source.isEnabled()) 
			{
				logger.debug( "Profiles Button Pushed" );
				ProfileDialog.openDialog();
			}

		}
	}

	private static class SystemSetupListener implements ActionListener
	{
		/**
		 * Responses the Button Push Events
		 * Open the System Setup Dialog 
		 * 
		 * @param e the Press Event
		 */
		public void actionPerformed( ActionEvent e )
		{
			ToggleIconButton source = (ToggleIconButton)e.getSource();
			if (source.isEnabled()) 
			{
				// activate System Setup Dialog only for KO or CE
				if (UserLogonLevelModel.isUserLogonLevelKO() || UserLogonLevelModel.isUserLogonLevelCE()) 
				{
					logger.debug("SystemSettings Button Pushed");
					SystemSetupDialog.openDialog();
				} 
				else 
				{
					// No dialog opens for a CO user.
					logger.debug("SystemSettings Button Pushed with CO");
				}
			}
		}
	}

	private static class StockLibraryPushedListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			ToggleIconButton source = (ToggleIconButton)e.getSource();
			if (source.isEnabled()) 
			{
				logger.debug( "Stock Library Button Pushed" );
				RMLDisplayManager.getInstance().openEditDialog();
			}
		}
	}

	private static class LabelMouseListener implements MouseListener
	{
		private ToggleIconButton button = null;

		public LabelMouseListener(ToggleIconButton button)
		{
			this.button = button;
		}

		public void mouseClicked(MouseEvent e)
		{
			// Label events are dropped while the button is disabled, so a disabled function cannot
			// be reached through its label.
			if (!button.isEnabled())
				return;
			// The original event is passed on with the label still as its source. The button
			// processes it as if it had been aimed at the button itself.
			button.dispatchEvent(e);
		}

		public void mousePressed(MouseEvent e)
		{
			if (!button.isEnabled())
				return;
			// The synthetic event sits at position 0,0 with a click count of 1 and no modifiers.
			// Only its ENTERED type matters here.
			button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_ENTERED, 0, 0, 0, 0, 1, false));   // let the button see the mouse as entered before the press.
			button.dispatchEvent(e);
		}

		public void mouseReleased(MouseEvent e)
		{
			if (!button.isEnabled())
				return;
			button.dispatchEvent(e);
		}

		public void mouseEntered(MouseEvent e)
		{
			if (!button.isEnabled())
				return;
			button.dispatchEvent(e);
		}

		public void mouseExited(MouseEvent e)
		{
			if (!button.isEnabled())
				return;
			button.dispatchEvent(e);
		}
	}

	private static class LabelKeyListener implements KeyListener
	{
		private ToggleIconButton button = null;

		public LabelKeyListener(ToggleIconButton button)
		{
			this.button = button;
		}

		/**
		 * Unlike the mouse events, keys are forwarded even while the button is disabled, and the
		 * button's own handling decides what happens.
		 */
		public void keyTyped(KeyEvent e)
		{
			button.dispatchEvent(e);
		}

		public void keyPressed(KeyEvent e)
		{
			button.dispatchEvent(e);
		}

		public void keyReleased(KeyEvent e)
		{
			button.dispatchEvent(e);
		}
	}
}
