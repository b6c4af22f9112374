package ui.view.product.core.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

/**
 * ArrayFocusTraversalPolicy class supports focus traversal for comonents in an array.
 *
 */

public abstract class ArrayFocusTraversalPolicy extends FocusTraversalPolicy {
    
    /** 
     * instanse for FocusTraversal. 
     */
    private final Component[] components;
    
    /**
     * Default index showing the Component to gain default focus.
     */
    private final int defaultIndex;
    
    /**
     * Constructor.
     * 
     * @param size 
     *            Size of Component array.
     */
    protected ArrayFocusTraversalPolicy(final int size) {
        this(size, 0);
    }
    
    /**
     * Constructor.
     * 
     * @param size
     *            Size of Component array.
     * @param defaultIndex
     *            int showing component to gain the focus.
     */
    protected ArrayFocusTraversalPolicy(final int size, final int defaultIndex) {
        // Slots start null and are filled by subclasses through setComponent. defaultIndex is not
        // range-checked: it must lie in 0..size-1, or every fallback lookup throws
        // ArrayIndexOutOfBoundsException. With a size of 0 those lookups always throw.
        components = new Component[size];
        this.defaultIndex = defaultIndex;
    }
    
    /**
     * {@inheritDoc}
     * 
     * Returns next component in FocusTraversal.
     */
    @Override
    public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
        
        int idx = getIndex(aComponent);
        
        // Steps i = 1..length-1 visit every other slot once, wrapping at the end, and never the
        // current slot. Example with length 5 and idx 4: i = 1 gives (4 + 1 + 5) % 5 = 0.
        for (int i = 1; i < components.length; i++) {
            Component next = components[(idx + i + components.length) % components.length];
            if (next != null && next.isEnabled() && next.isVisible() && next.isShowing()) {
                return next;
            }
        }
        // No other slot is usable, so focus falls back to the default slot, which may itself be
        // null or disabled.
        return components[defaultIndex];
    }

    /**
     * {@inheritDoc}
     * 
     * Returns previous component in FocusTraversal.
     */
    @Override
    public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
        
        int idx = getIndex(aComponent);
        
        for (int i = 1; i < components.length; i++) {
            // Adding length keeps the operand non-negative, because Java's % keeps the sign of the
            // dividend. Example with length 5 and idx 0: i = 1 gives (0 - 1 + 5) % 5 = 4.
            Component next = components[(idx - i + components.length) % components.length];
            if (next != null && next.isEnabled() && next.isVisible() && next.isShowing()) {
                return next;
            }
        }
        return components[defaultIndex];
    }

    /**
     * {@inheritDoc}
     * 
     * Returns default component in FocusTraversal.
     */
    @Override
    public Component getDefaultComponent(Container focusCycleRoot) {
        return components[defaultIndex];
    }

    /**
     * {@inheritDoc}
     * 
     * Returns first component in FocusTraversal.
     */
    @Override
    public Component getFirstComponent(Container focusCycleRoot) {
        // The first component is the default slot, not slot 0.
        return components[defaultIndex];
    }

    /**
     * {@inheritDoc}
     * 
     * Returns last component in FocusTraversal.
     */
    @Override
    public Component getLastComponent(Container focusCycleRoot) {
        // This loop never returns slot 0 and checks only isEnabled, not visibility. When nothing
        // qualifies, the default slot is returned.
        for (int idx = components.length - 1; idx > 0; idx--) {
            if (components[idx] != null && components[idx].isEnabled()) {
                return components[idx];
            }
        }
        return components[defaultIndex];
    }
    
    /**
     * Returns Component from focusTraversalList.
     * @param index 
     *            index of next focus Component.
     * @return Component 
     *            Component for focus traversal.
     */
    protected Component getComponent(int index) {
        return components[index];
    }
    
    /**
     * Set Component to a list.
     * @param component
     *            Component to be added to a list.
     * @param index
     *            int which point the Component.
     */
    protected void setComponent(Component component, int index) {
        components[index] = component;
    }
    
    /**
     * Returns index of component.
     * @param component 
     *            Component to get index of.
     * @return int
     *             index of component.
     * 
     */
    private int getIndex(Component component) {
        for (int i = 0; i < components.length; i++) {
            if (components[i] != null && components[i].equals(component)) {
                return i;
            }
        }
        // An unknown or null component maps to slot 0, so traversal then proceeds as if it started
        // from the first slot.
        return 0;
    }
}
