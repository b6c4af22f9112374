/*
 * Panel that shows text split on newline characters as a column of labels, one per line, and
 * rebuilds it when the language changes. setText tokenizes the string, builds a fresh inner panel
 * of labels in a single GridBag column, and adds it to this panel with the shared layoutGBC
 * constraints. The anchor of those constraints encodes both the vertical and the horizontal
 * placement. The alignment setters rewrite that anchor and re-add the inner panel. Foreground,
 * background and enabled state are copied from the panel into each new label, while the font is
 * reapplied by updateContents after the text. The MString and MFont handles are kept so the
 * language listener can rebuild both.
 */
package ui.view.product.core.components;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.multilanguage.components.MLabel;

/**
 * <p>
 * 多行Label类，可以显示手动换行的文本，
 * 可通过Font,Foreground,Background控制界面的显示外观
 * </p>
 */
public final class MultiLineLabel extends JPanel implements MComponent {

    private static final long serialVersionUID = 1L;

    // 构成该多行Lable的JLabel列表
    private JLabel[] labels;

    // 垂直对齐方式,默认为居中对齐
    private int verticalAlignment = SwingConstants.CENTER;

    // 水平对齐方式,默认为左对齐
    private int horizontalAlignment = SwingConstants.LEFT;

    // JLabel列表的父容器
    private JPanel layoutPanel;

    // 布局约束
    private GridBagConstraints layoutGBC = new GridBagConstraints();

    // The MString object handle.
    private MString mString;

    // The MFont object handle.
    private MFont mFont;

    /**
     * Added to LanguageKit in the constructor and removed in finalize. Each event re-reads the
     * stored string and font.
     */
    private IViewListener languageListener = new IViewListener() {
        public void viewEventFired(ViewEvent event) {
            updateContents();
        }
    };

    /**
     * Finalize
     */
    public void finalize() {
        // Pairs with the registration in the constructor.
        LanguageKit.removeLanguageListener(languageListener);
    }

    /** 构造函数 */
    public MultiLineLabel() {
        // The outer panel holds only the inner label panel. Weights of 1.0 give it all spare
        // space, while fill NONE keeps it at preferred size, so the anchor alone decides where the
        // block of lines sits.
        setLayout(new GridBagLayout());

        // 布局约束
        layoutGBC.anchor = GridBagConstraints.WEST;
        layoutGBC.weightx = 1.0;
        layoutGBC.weighty = 1.0;
        layoutGBC.fill = GridBagConstraints.NONE;
        
        LanguageKit.addLanguageListener(languageListener);
    }

    /**
     * 设置显示的文本
     */
    private void setText(String text) {
        // Rebuilds from scratch: removeAll drops the previous inner panel, so labels from earlier
        // text are discarded.
        if (text == null) throw new IllegalArgumentException("text is null.");
        
        removeAll();

        layoutPanel = new JPanel();
        layoutPanel.setOpaque(false);

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        layoutPanel.setLayout(gbl);

        gbc.gridx = 0;
        // RELATIVE rows with gridx 0 stack each added label below the previous one in one column.
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;

        // Returning the delimiters makes each newline its own token, which is how empty lines are
        // detected.
        StringTokenizer st = new StringTokenizer(text, "\n", true);
        Vector<JLabel> v = new Vector<JLabel>();

        String preToken = null;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            // A newline directly after a text token only ends that line and gets no label. A
            // newline after another newline, or at the very start, marks an empty line and gets a
            // blank label. For "a\n\nb" the tokens a, \n, \n, b give the labels "a", " ", "b"; a
            // trailing newline adds nothing.
            if (preToken != null && "\n".equals(token) && !token.equals(preToken)) {
                preToken = token;
                continue;
            }
            preToken = token;

            // 处理多换行的情况，也就是在文本之间没有任何字符就出现换行(\n)的情况：
            // 对这种情况加一个label,否则在显示的时候这几个换行就显示不出来了
            JLabel label = new MLabel();
            label.setText("\n".equals(token) ? " " : token);

            label.setOpaque(false);
            // These values are read from the panel, so setters called before this text still
            // apply. The font is not copied here.
            label.setForeground(getForeground());
            label.setBackground(getBackground());

            label.setEnabled(isEnabled());

            label.setVerticalAlignment(verticalAlignment);
            label.setHorizontalAlignment(horizontalAlignment);

            layoutPanel.add(label, gbc);
            v.add(label);
        }
        // The cast holds because every label is created as an MLabel. Text with no tokens, such as
        // "", leaves an empty array.
        labels = (MLabel[]) v.toArray(new MLabel[0]);

        // The current layoutGBC is used, so alignment chosen earlier carries over to the new inner
        // panel.
        add(layoutPanel, layoutGBC);

        this.revalidate();
        this.repaint();
    }

    /** 设置字体 */
    @Deprecated
    public void setFont(Font font) {
        // The null test covers calls made before any text has been set.
        for (int i = 0; labels != null && i < labels.length; i++) {
            labels[i].setFont(font);
        }
        super.setFont(font);

    }

    /**
     * 设置显示的文本
     */
    public void setText(MString mString) {
        if (mString == null) throw new IllegalArgumentException("mString is null.");
        
        // The handle is stored so updateContents can read its string again after a language
        // change.
        setText(mString.getString());

        this.mString = mString;
    }

    /**
     * 设置字体
     * @param mFont MFont
     */
    public void setFont(MFont mFont) {
        if (mFont == null) throw new IllegalArgumentException("mFont is null.");
        
        // The handle is kept because labels built by a later setText do not take this font;
        // updateContents reapplies it after rebuilding.
        setFont(mFont.getFont());

        this.mFont = mFont;
    }

    /**
     * 设置状态
     */
    public void setEnabled(boolean enabled) {
        for (int i = 0; labels != null && i < labels.length; i++) {
            labels[i].setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    /**
     * 设置前景色
     */
    public void setForeground(Color color) {
        for (int i = 0; labels != null && i < labels.length; i++) {
            labels[i].setForeground(color);
        }
        super.setForeground(color);
    }

    /**
     * 更新显示文本
     */
    public void updateContents() {
        // Text is rebuilt before the font is applied, so the freshly made labels also get the
        // font.
        if (mString != null) {
            setText(mString.getString());
        }

        if (mFont != null) {
            setFont(mFont.getFont());
        }
    }

    /**
     * 设置垂直对齐方式
     */
    public void setVerticalAlignment(int alignment) {
        // Vertical alignment changes only the anchor of the whole inner panel. Existing labels are
        // not touched here, and only labels built later by setText take the stored value.
        if (this.verticalAlignment == alignment) return;

        // Each branch keeps the anchor's horizontal side and changes only its vertical side; for
        // example, an EAST anchor under TOP becomes NORTHEAST.
        if (alignment == SwingConstants.TOP) {
            setLayoutVerticalAligns(GridBagConstraints.NORTHWEST, GridBagConstraints.NORTHEAST,
                GridBagConstraints.NORTH);
        } else if (alignment == SwingConstants.BOTTOM) {
            setLayoutVerticalAligns(GridBagConstraints.SOUTHWEST, GridBagConstraints.SOUTHEAST,
                GridBagConstraints.SOUTH);
        } else if (alignment == SwingConstants.CENTER) {
            setLayoutVerticalAligns(GridBagConstraints.WEST, GridBagConstraints.EAST,
                GridBagConstraints.CENTER);
        } else {
            // An invalid value is rejected before any state changes.
            throw new IllegalArgumentException("alignment(" + alignment + ") parameter is illegal");
        }

        this.verticalAlignment = alignment;

        // Removing and re-adding is what applies the new anchor, because GridBagLayout copies
        // constraints when a component is added.
        if (layoutPanel != null) {
            remove(layoutPanel);
            add(layoutPanel, layoutGBC);

            this.revalidate();
        }
    }

    /**
     * 设置布局的垂直对齐方式
     */
    private void setLayoutVerticalAligns(int constraintsWest, int constraintsEast, int constraintsCenter) {
        // The current anchor's column picks the result: west-side anchors take the first argument,
        // east-side anchors the second, and the middle column the third.
        if (layoutGBC.anchor == GridBagConstraints.WEST || layoutGBC.anchor == GridBagConstraints.NORTHWEST
            || layoutGBC.anchor == GridBagConstraints.SOUTHWEST) {
            layoutGBC.anchor = constraintsWest;
        } else if (layoutGBC.anchor == GridBagConstraints.EAST || layoutGBC.anchor == GridBagConstraints.NORTHEAST
            || layoutGBC.anchor == GridBagConstraints.SOUTHEAST) {
            layoutGBC.anchor = constraintsEast;
        } else {
            layoutGBC.anchor = constraintsCenter;
        }
    }

    /**
     * 设置水平轴上的对齐方式
     */
    public void setHorizontalAlignment(int alignment) {
        // The value goes both to the anchor, which places the inner panel, and to every existing
        // label, which aligns the text within its row.
        if (horizontalAlignment == alignment) return;

        if (alignment == SwingConstants.LEFT) {
            setLayoutAlignLeft();
        } else if (alignment == SwingConstants.RIGHT) {
            setLayoutAlignRight();
        } else if (alignment == SwingConstants.CENTER) {
            setLayoutAlignCenter();
        } else {
            throw new IllegalArgumentException("alignment(" + alignment + ") parameter is illegal");
        }

        for (int i = 0; labels != null && i < labels.length; i++) {
            labels[i].setHorizontalAlignment(alignment);
        }

        horizontalAlignment = alignment;

        if (layoutPanel != null) {
            remove(layoutPanel);
            add(layoutPanel, layoutGBC);

            this.revalidate();
        }
    }

    /**
     * Each of these three helpers passes the anchors of one column, from top row to bottom row.
     */
    private void setLayoutAlignLeft() {
        setLayoutHorizontalAligns(GridBagConstraints.NORTHWEST, GridBagConstraints.WEST,
            GridBagConstraints.SOUTHWEST);
    }

    private void setLayoutAlignRight() {
        setLayoutHorizontalAligns(GridBagConstraints.NORTHEAST, GridBagConstraints.EAST,
            GridBagConstraints.SOUTHEAST);
    }

    private void setLayoutAlignCenter() {
        setLayoutHorizontalAligns(GridBagConstraints.NORTH, GridBagConstraints.CENTER, GridBagConstraints.SOUTH);
    }

    /**
     * Keeps the anchor's row and replaces its column. Under left alignment, NORTHEAST becomes
     * NORTHWEST and CENTER becomes WEST. Anything else falls to the bottom row, the only remaining
     * case among the anchors these setters assign.
     */
    private void setLayoutHorizontalAligns(int constraintsNorth, int constraintsCenter, int constraintsSouth) {
        if (layoutGBC.anchor == GridBagConstraints.NORTHWEST || layoutGBC.anchor == GridBagConstraints.NORTH
            || layoutGBC.anchor == GridBagConstraints.NORTHEAST) {
            layoutGBC.anchor = constraintsNorth;
        } else if (layoutGBC.anchor == GridBagConstraints.WEST || layoutGBC.anchor == GridBagConstraints.CENTER
            || layoutGBC.anchor == GridBagConstraints.EAST) {
            layoutGBC.anchor = constraintsCenter;
        } else {
            layoutGBC.anchor = constraintsSouth;
        }
    }

    /** 获取垂直对齐方式 */
    public int getVerticalAlignment() {
        return verticalAlignment;
    }

    /** 获取水平对齐方式 */
    public int getHorizontalAlignment() {
        return horizontalAlignment;
    }

    /** 获取该MultiLineLabel控件的JLabel列表 */
    public JLabel[] getLabels() {
        // Returns the field itself rather than a copy. It is null until text is first set and is
        // replaced by each setText.
        return labels;
    }
}
