package ui.view.framework.multilanguage.components;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Multilingual model of ComboBox.
 */
public class DefaultMComboBoxRenderer extends BasicComboBoxRenderer {

    static final long serialVersionUID = -1048050393988439966L;

    private final int LIST_WIDTH;

    /**
     * it does not specify the width of the list.
     */
    public DefaultMComboBoxRenderer() {
        this(0);
    }

    /**
     * it specify expanded width of the list.
     *
     * @param listWidth list width
     */
    public DefaultMComboBoxRenderer(int listWidth) {
        // Two pixels are subtracted, e.g. 150 gives 148; the default 0 gives -2, so widths of 2 or
        // less set no size.
        LIST_WIDTH = listWidth - 2;
    }

    /**
     * @see javax.swing.plaf.basic.BasicComboBoxRenderer#getListCellRendererComponent(javax.swing.JList,
     *     java.lang.Object, int, boolean, boolean)
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {

        if (LIST_WIDTH > 0) {
            // The list's preferred size is set again on every cell rendered.
            list.setPreferredSize(new Dimension(LIST_WIDTH, 0));
        }
        JLabel dist = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value == null) {
            return dist;
        }

        if (value instanceof MString) {
            dist.setText(((MString) value).getString());
            return dist;
        }
        // Any non-null value other than an MString is rejected; null renders as the superclass
        // leaves it.
        throw new IllegalArgumentException("invalid type value was setted.that must be setted MString.");
    }
}
