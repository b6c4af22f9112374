/*
 * Moves keyboard focus in container order, but lands only on the interactive component types
 * accepted by isCorrect and skips any other component. getComponentAfter and getComponentBefore
 * keep asking the container-order superclass for the next or previous component until one is
 * accepted. A component stored through setDefaultComponent replaces the superclass's choice of the
 * first focused component.
 */
package ui.view.product.profiles;

import java.awt.Component;
import java.awt.Container;
import java.awt.ContainerOrderFocusTraversalPolicy;

import javax.swing.JTextField;

import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MList;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.multilanguage.components.MTabbedPane;
import ui.view.product.core.multilanguage.components.MTable;
import ui.view.product.core.multilanguage.components.MTextArea;

public class ProfileFocusTraversalPolicy extends ContainerOrderFocusTraversalPolicy {
    
	private static final long serialVersionUID = 6568249245213126548L;
	
	/**
	 * Stays null until setDefaultComponent is called; getDefaultComponent falls back to the
	 * superclass while it is null.
	 */
	private Component defaultComponent;
    
    public Component getComponentAfter( Container focusCycleRoot, Component aComponent ) {
        
        Component comp = aComponent;
        // Steps past non-matching components until a match is found; it returns null once the
        // superclass returns null or the traversal wraps back to the first component it returned.
        Component first = null;
        do {
            comp = super.getComponentAfter(focusCycleRoot, comp);
            if(isCorrect(comp)) {
                return comp;
            }
            // The first rejected component marks where the walk started, so meeting it again means
            // a full cycle produced no acceptable component.
            if(first == null) {
                first = comp;
            } else if(comp == first) {
                return null;
            }
        } while(comp != null);
        return null;
    }
    
    /**
     * Mirrors getComponentAfter but walks backwards, with the same stop on null or on a full
     * cycle.
     */
    public Component getComponentBefore( Container focusCycleRoot, Component aComponent )
    {
        Component comp = aComponent;
        Component first = null;
        do {
            comp = super.getComponentBefore(focusCycleRoot, comp);
            if(isCorrect(comp)) {
                return comp;
            }
            if(first == null) {
                first = comp;
            } else if(comp == first) {
                return null;
            }
        } while(comp != null);
        return null;
    }
    
    protected boolean isCorrect(Component comp) {
        // instanceof also accepts subclasses, so any subclass of JTextField or of the listed
        // components can receive focus.
        if ((comp instanceof JTextField)
                || (comp instanceof MTabbedPane)
                || (comp instanceof MRadioButton)
                || (comp instanceof MButton)
                || (comp instanceof MComboBox)
                || (comp instanceof MList)
                || (comp instanceof MTable)
                || (comp instanceof MTextArea)) {
	        return true;
	}
        return false;
    }
    
    public Component getDefaultComponent( Container focusCycleRoot )
    {
        // ProfileDialog sets its tab pane here, so the tab pane receives focus first when the
        // dialog opens.
        if(null!=defaultComponent) {
            return defaultComponent;
        }
        return super.getDefaultComponent(focusCycleRoot);
    }
    
    public void setDefaultComponent( Component aComponent )
    {
        defaultComponent=aComponent;
    }
}
