/*
 * Configures the shared tray properties dialog for an interposer tray. The constructor lets the
 * base class build the widgets, then installs the content pane, places and tags the common buttons
 * from layout resources, and sets a custom keyboard focus order. Of the five feature flag methods,
 * only the create-stock one returns true. The stock-creation dialog is built on first request and
 * reused. The inner focus policy walks a fixed list of components that the constructor fills, so
 * focus handling depends on that list being built first.
 */
package ui.view.product.trayproperties;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;

import javax.swing.JPanel;

import ui.model.Tray;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.stock.CreateNewStockDialog;
import ui.view.product.stock.InterposerCreateNewStockDialog;

/**
 * THE INTERPOSER TRAY PROPERTIES DIALOG.
 *
 */

public class InterposerTrayProperties extends TrayProperties {

	/**
	 * Components in Tab order, filled once by setFocusTraversalPolicy in the constructor and
	 * indexed directly by the inner policy.
	 */
	private ArrayList<Component>	focusList					= new ArrayList<Component>();
	private static final long		serialVersionUID			= 1L;
	/**
	 * Cached stock-creation dialog; stays null until getCreateNewStockDialog first runs.
	 */
	private InterposerCreateNewStockDialog createNewStockDialog 			= null;

	/**
	 * THE CONSTRUCTOR OF THE INTERPOSERTRAYPROPERTIES.
	 */
	public InterposerTrayProperties(Tray.TrayNo trayNo) {
		super(trayNo);
		// The cast at the end of the constructor requires this contentPane to be a JPanel.
		this.setContentPane(contentPane);
		
		// Bounds and MIDs come from resource keys prefixed with this dialog's name, so each dialog
		// variant can place and label the shared buttons on its own.
		helpButton.setBounds(new ResourcePosition("InterposerTrayPropertiesDialog_helpButton"));
		okButton.setMID("InterposerTrayPropertiesDialog_okButton");
		cancelButton.setMID("InterposerTrayPropertiesDialog_cancelButton");

		baseSeparator.setBounds(new ResourcePosition("InterposerTrayPropertiesDialog_baseSeparator"));

		// Runs after super(trayNo) so the buttons and stock details panel put in the focus list
		// already exist; a null entry would fail the policy's isEnabled calls.
		setFocusTraversalPolicy((JPanel) contentPane);
	}

	@Override
	protected Dimension getDialogSize() {
		return new ResourcePosition("InterposerTrayPropertiesDialog_interposerTrayPropertiesDialog").getBounds()
				.getSize();
	}

	@Override
	protected MString getTitleMString() {
	    MString pattern = new ResourceMString("InterposerTrayPropertiesDialog_titleDFinString");
	    // The tray number text from TrayUtils fills the localized title pattern as a fixed,
	    // untranslated argument.
	    return new FormattedCompositeMString(pattern, new MString[] { new FixMString(TrayUtils.getInterposerTrayNoString(this.getTrayNo()))});
	}

	@Override
	protected boolean hasCreateStockFunction() {
		return true;
	}

	@Override
	protected boolean hasTrayEnableSetting() {
		return false;
	}

	@Override
	protected boolean hasOverrideSetting() {
		return false;
	}

	@Override
	protected boolean hasAlignmentSetting() {
		return false;
	}

	@Override
	protected boolean hasDisplayAutomatically() {
		return false;
	}

	@Override
	protected CreateNewStockDialog getCreateNewStockDialog() {
	    // Created on the first call and then reused, so every caller shares one dialog instance
	    // and its state.
	    if (this.createNewStockDialog == null) {
	        this.createNewStockDialog = new InterposerCreateNewStockDialog();
	    }
        return this.createNewStockDialog;
	}
	
	
    /**
     * CREATE NEW STOCK BUTTON
     */
    @Override
    protected MButton createNewStockButton() {
        // The base method may return null; only a non-null button is given this dialog's MID, and
        // the result is passed back unchanged either way.
        MButton button = super.createNewStockButton();
        if(button != null) {
            button.setMID("InterposerTrayPropertiesDialog_newStockButton");
        }
        return button;
    }
    
    /**
     * SET FOCUS TRAVERSAL POLICY.
     */
    private void setFocusTraversalPolicy(JPanel panel) {
        // List order is the Tab order: feed-edge radio buttons, stock buttons, then help, OK and
        // Cancel.
        focusList.add(getStockDetailsPanel().getLongEdgeFeedRadioButton());
        focusList.add(getStockDetailsPanel().getShortEdgeFeedRadioButton());
        focusList.add(stockLibraryButton);
        focusList.add(masterStockListButton);
        focusList.add(newStockButton);
        focusList.add(helpButton);
        focusList.add(okButton);
        focusList.add(cancelButton);

        // Making the panel a policy provider lets the focus system use this policy for the panel's
        // children instead of the window default.
        panel.setFocusTraversalPolicyProvider(true);
        panel.setFocusTraversalPolicy(new TrayPropertiesFocusTraversalPolicy());
    }
    
    /**
     * INTERNAL CLASS FOR THE FOCUS
     *
     */
    private class TrayPropertiesFocusTraversalPolicy extends FocusTraversalPolicy {

        @Override
        public Component getComponentAfter(Container aContainer, Component aComponent) {
            Component comp = null;
            // A component not in the list gives indexOf -1, so the search starts at index 0; the
            // loop wraps past the end and skips disabled or hidden entries, e.g. from cancelButton
            // at index 7 it wraps to 0.
            int index = focusList.indexOf(aComponent) + 1;
            while (true) {
                if (index == focusList.size()) {
                    index = 0;
                }

                comp = (Component) focusList.get(index);
                if (comp.isEnabled() && comp.isVisible()) {
                    return comp;
                }
                index++;
            }
        }

        @Override
        public Component getComponentBefore(Container aContainer, Component aComponent) {
            Component comp = null;
            // Steps backwards and wraps to the last entry; an unknown component gives -2, which
            // wraps straight to the end of the list.
            int index = focusList.indexOf(aComponent) - 1;
            while (true) {
                if (index < 0) {
                    index = focusList.size() - 1;
                }

                comp = (Component) focusList.get(index);
                if (comp.isEnabled() && comp.isVisible()) {
                    return comp;
                }
                index--;
            }
        }

        @Override
        public Component getDefaultComponent(Container aContainer) {
            Component comp;
            // Returns the first enabled entry, checking only enabled state, and falls back to the
            // first entry when none is enabled.
            for (int i = 0; i < focusList.size(); ++i) {
                comp = (Component) focusList.get(i);
                if (comp.isEnabled())
                    return comp;
            }
            return (Component) focusList.get(0);
        }

        @Override
        public Component getFirstComponent(Container aContainer) {
            // First and last are the fixed ends of the list, without the enabled or visible checks
            // used when stepping.
            return (Component) focusList.get(0);
        }

        @Override
        public Component getLastComponent(Container aContainer) {
            return (Component) focusList.get(focusList.size() - 1);
        }

    }

}
