/*
 * Configures the shared tray properties dialog for the Msi tray. Stock creation and alignment
 * settings are switched on; tray enable, override and automatic display are switched off. The
 * constructor installs the content pane, fixes the size, assigns resource MIDs, builds the Tab
 * order and finally packs the window. setContentMID reads the flag methods, so the MIDs for new
 * stock, alignment and enable controls are set only when the matching flag returns true. A private
 * list of focusable components is filled once and then cycled through by the inner focus policy.
 */
package ui.view.product.trayproperties;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;

import javax.swing.JPanel;

import ui.model.Tray;
import ui.view.product.core.multilanguage.ResourcePosition;

/**
 * THE MSI TRAY PROPERTIES DIALOG.
 *
 */

public class MsiTrayProperties extends TrayProperties {
	
	private static final long		serialVersionUID			= 1L;
	/**
	 * Tab order for the inner policy; filled once in the constructor and never changed afterwards.
	 */
	private ArrayList<Component>	focusList					= new ArrayList<Component>();

	
	/**
	 * CONSTRUCTOR.
	 */
	public MsiTrayProperties(Tray.TrayNo trayNo) {
		super(trayNo);
        this.setContentPane(contentPane);
        // The user cannot resize the dialog.
        this.setResizable(false);
        setContentMID();
	    // set focus traversal policy
        setFocusTraversalPolicy((JPanel) contentPane);
		// pack runs last, after the widgets are tagged and the focus policy is set, so the window
		// is sized from the finished content.
		pack();
	}
	
	/**
	 * OVERRIDE METHODS
	 */
	@Override
	protected Dimension getDialogSize() {
		return new ResourcePosition("MsiTrayPropertiesDialog_msiTrayPropertiesDialog").getBounds()
				.getSize();
	}
	
	@Override
	protected boolean hasCreateStockFunction() {
		return true;
	}
	
	@Override
	protected boolean hasAlignmentSetting() {
		return true;
	}
	
	@Override
	protected boolean hasOverrideSetting() {
		return false;
	}
	
	@Override
	protected boolean hasTrayEnableSetting() {
		return false;
	}
	
	@Override
	protected boolean hasDisplayAutomatically() {
		return false;
	}
	
	/*
	 * SET CONTENT MIDS
	 */
	private void setContentMID() {
	    // The flag methods decide which groups get MIDs; with the current flags the new stock and
	    // alignment controls are tagged and the enable radio buttons are left untouched.
	    masterStockListButton.setMID("MsiTrayPropertiesDialog_masterStockListButton");
        if( hasCreateStockFunction() ) {
            newStockButton.setMID("MsiTrayPropertiesDialog_newStockButton");
        }
        
        if(hasAlignmentSetting()) {
            alignmentLabel.setMID("MsiTrayPropertiesDialog_alignmentLabel");
            alignmentStockRadioButton.setMID("MsiTrayPropertiesDialog_alignmentStockRadioButton");
            alignmentTrayRadioButton.setMID("MsiTrayPropertiesDialog_alignmentTrayRadioButton");
            alignmentProfileField.setMID("MsiTrayPropertiesDialog_alignmentProfileTextField");
            alignmentProfilesButton.setMID("MsiTrayPropertiesDialog_alignmentProfileLibraryButton");
        }
        
        if( hasCreateStockFunction() ) {
            newStockButton.setMID("MsiTrayPropertiesDialog_newStockButton");
        }
        
        if(hasTrayEnableSetting()) {
            enableRadioButton.setMID("MsiTrayPropertiesDialog_enableRadioButton");
            disableRadioButton.setMID("MsiTrayPropertiesDialog_disableRadioButton");
        }
        notAvalableTraySwitchLabel.setMID("MsiTrayPropertiesDialog_notAvalableTraySwitchLabel");
        okButton.setMID("MsiTrayPropertiesDialog_okButton");
        cancelButton.setMID("MsiTrayPropertiesDialog_cancelButton");
	}
	
    /**
     * SET FOCUS TRAVERSAL POLICY.
     */
    private void setFocusTraversalPolicy(JPanel panel) {
    	focusList.add(getStockDetailsPanel().getLongEdgeFeedRadioButton());
    	focusList.add(getStockDetailsPanel().getShortEdgeFeedRadioButton());
        focusList.add(stockLibraryButton);
        focusList.add(masterStockListButton);
        focusList.add(newStockButton);
        // The alignment controls sit in the Tab order between the stock buttons and help, matching
        // the alignment setting this dialog switches on.
        focusList.add(alignmentStockRadioButton);
        focusList.add(alignmentTrayRadioButton);
        focusList.add(alignmentProfileField);
        focusList.add(alignmentProfilesButton);
        focusList.add(helpButton);
        focusList.add(okButton);
        focusList.add(cancelButton);

        // The panel becomes a policy provider so this policy, not the window default, orders focus
        // among its children.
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
            // A component outside the list yields indexOf -1 and starts at 0; with twelve entries,
            // moving on from cancelButton at index 11 wraps to 0, and disabled or hidden entries
            // are skipped.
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
            // Steps back with wrap-around; an unknown component yields -2 and jumps to the last
            // entry.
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
            // Only enabled state is checked here; if nothing is enabled the first entry is
            // returned anyway.
            for (int i = 0; i < focusList.size(); ++i) {
                comp = (Component) focusList.get(i);
                if (comp.isEnabled())
                    return comp;
            }
            return (Component) focusList.get(0);
        }

        @Override
        public Component getFirstComponent(Container aContainer) {
            // Returns the fixed list ends without checking enabled or visible state.
            return (Component) focusList.get(0);
        }

        @Override
        public Component getLastComponent(Container aContainer) {
            return (Component) focusList.get(focusList.size() - 1);
        }

    }
	
}
