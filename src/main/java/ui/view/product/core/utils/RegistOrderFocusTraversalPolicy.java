/*
 * Chooses keyboard focus targets by walking the container tree depth-first in the order children
 * were added. A fixed set of Swing control types are focus stops, and every other container is
 * descended into. The next and previous searches share the isFind flag across their recursive
 * calls: it is cleared first and set when the walk meets the current component. From then on, the
 * first focusable control reached is the answer, and if the walk ends without one it wraps to the
 * root's first or last control.
 */
package ui.view.product.core.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Focus traversal policy that follows the order in which components
 * were added to their containers.
 */
public class RegistOrderFocusTraversalPolicy extends FocusTraversalPolicy {

    /** Is find aComponent. */
    private boolean isFind = false;

    /** {@inheritDoc}. */
    @Override
    public Component getComponentAfter(final Container aContainer, final Component aComponent) {        
        // The flag persists between calls, so it must be cleared here; a stale true would return
        // the first focusable control without ever passing aComponent.
        isFind = false;
        Component componentAfter = getAfter(aContainer, aComponent);
        if (null == componentAfter) {
            // Wrap-around: with enabled buttons A, B, C added in that order, asking after C sets
            // the flag at C, the loop ends with null, and A is returned. The same happens when
            // aComponent is not in the tree at all.
            return getFirstComponent(aContainer);
        }
        return componentAfter;
    }

    /** {@inheritDoc}. */
    @Override
    public Component getComponentBefore(final Container aContainer, final Component aComponent) {
        isFind = false;
        Component componentBefore = getBefore(aContainer, aComponent);
        if (null == componentBefore) {
            // Mirror of the wrap above: asking before A in that example falls through to C.
            return getLastComponent(aContainer);
        }
        return componentBefore;
    }

    /** {@inheritDoc}. */
    @Override
    public Component getDefaultComponent(final Container aContainer) {
        return getFirstComponent(aContainer);
    }

    /** {@inheritDoc}. */
    @Override
    public Component getFirstComponent(final Container aContainer) {
        Component[] components = aContainer.getComponents();
        for (int i = 0; i < components.length; i++) {
            // A listed control is a stop even though Swing controls are containers, so its
            // children are never searched. An unlisted container is searched, and its first hit
            // wins.
            if (!isCorrectComponent(components[i])
                    && components[i] instanceof Container) {
                Component cmp = getFirstComponent((Container) components[i]);
                if (null != cmp) {
                    return cmp;
                }
            } else if (isFocusableComponent(components[i])) {
                return components[i];
            }
        }
        return null;
    }

    /** {@inheritDoc}. */
    @Override
    public Component getLastComponent(final Container aContainer) {
        Component[] components = aContainer.getComponents();
        for (int i = components.length - 1; i >= 0; i--) {
            if (!isCorrectComponent(components[i])
                    && components[i] instanceof Container) {
                Component cmp = getLastComponent((Container) components[i]);
                if (null != cmp) {
                    return cmp;
                }
            }
            
            // An unlisted container fails this test, so the loop moves on to the previous sibling.
            if (isFocusableComponent(components[i])) {
                return components[i];
            }
        }
        return null;
    }

    /**
     * get the component after the specified Component.
     * 
     * @param aContainer Container
     * @param aComponent Component
     * @return Component
     */
    private Component getAfter(final Container aContainer, final Component aComponent) {
        Component[] components = aContainer.getComponents();
        for (int i = 0; i < components.length; i++) {
            Component cmp = components[i];
            
            // The else branch would never see a spinner. Once the spinner is matched here, the
            // descent into it that follows already has the flag set, so a focusable listed control
            // inside the spinner is returned next.
            if (false == isFind && aComponent instanceof JSpinner) {
                isFind = cmp == aComponent;
                // A JSpinner is itself a container, so it has to be
                // matched before descending into containers.
            }
            
            if (!isCorrectComponent(cmp)
                    && cmp instanceof Container) {
                Component componentAfter = getAfter((Container) cmp, aComponent);
                if (null != componentAfter) {
                    return componentAfter;
                }
            } else {
                if (false == isFind) {
                    // The match itself is never returned, only a later focusable control, so an
                    // unfocusable current component still anchors the search.
                    isFind = cmp == aComponent;
                } else if (isFocusableComponent(cmp)) {
                    return cmp;
                }
            }
        }
        // Null tells the caller to keep walking its own remaining siblings with the flag as it now
        // stands.
        return null;
    }

    /**
     * get the Component before the specified Component.
     * 
     * @param aContainer Container
     * @param aComponent Component
     * @return Component
     */
    private Component getBefore(final Container aContainer, final Component aComponent) {
        Component[] components = aContainer.getComponents();
        // Same walk as getAfter, run from the last child backwards, so the first focusable control
        // met after the match is the one before it in add order.
        for (int i = components.length - 1; i >= 0; i--) {
            Component cmp = components[i];
            
            if (false == isFind && aComponent instanceof JSpinner) {
                isFind = cmp == aComponent;
                // A JSpinner is itself a container, so it has to be
                // matched before descending into containers.
            }
            
            if (!isCorrectComponent(cmp) && cmp instanceof Container) {
                Component componentAfter = getBefore((Container) cmp, aComponent);
                if (null != componentAfter) {
                    return componentAfter;
                }
            } else {
                if (false == isFind) {
                    isFind = cmp == aComponent;
                } else if (isFocusableComponent(cmp)) {
                    return cmp;
                }
            }
            
        }
        return null;
    }

    /**
     * judge the Component is focusable.
     * @param component Component       
     * @return the focusable Component
     */
    private boolean isFocusableComponent(final Component component) {
        return isCorrectComponent(component)
            && isCorrectStatus(component);
    }

    /**
     * judge the Component is correct
     * @param component Component
     * @return the correct Component
     */
    private boolean isCorrectComponent(final Component component) {
        // instanceof also accepts subclasses of these types; anything else, such as a JPanel or
        // JSpinner, is treated as a grouping container.
        return (component instanceof JTextField
            || component instanceof JTextArea
            || component instanceof JRadioButton
            || component instanceof JCheckBox
            || component instanceof JButton
            || component instanceof JList
            || component instanceof JMenu
            || component instanceof JTable
            || component instanceof JToggleButton
            || component instanceof JTabbedPane
            || component instanceof JComboBox
            || component instanceof JSlider); 
    }

    /**
     * judge the Component status is correct.
     * @param component Component
     * @return correct
     */
    private boolean isCorrectStatus(final Component component) {
        // isShowing also needs every ancestor to be showing, so controls under a hidden parent are
        // skipped.
        return component.isFocusable() && component.isVisible() 
            && component.isEnabled() && component.isShowing();
    }
}
