package ui.view.product.profiles;

import ui.view.framework.multilanguage.components.MString;

/**
 * Interface that defines methods to be implemented in Profile Library Panels. These
 * methods are used to determine the Display Text or other attribute of a component that is
 * user dependent.
 * 
 *
 */
public interface IProfileLibraryPanel {
    /**
     * Returns the Multilanguage ID used to display the header of the component that contains this
     * interface. 
     * 
     * @param key key to the header entry
     * @return Multilanguage ID of the header for the specific Entry.
     */
    public String getHeaderMStringID(String key);
    
    /**
     * Returns the multilanguage ID used to render cells of the given column.
     */
    public String getCellRendererMStringID(int columnIndex);
    
    /**
     * Returns the display text for a cell from its column, row and raw value.
     */
    public MString getCellViewData(int columnIndex, int row, Object value);
}
