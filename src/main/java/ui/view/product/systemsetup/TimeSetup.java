/*
 * Adds a time format label and a 12-hour/24-hour radio pair to a caller's container and maps the
 * selection to and from SYS.TimeFormat.
 */
package ui.view.product.systemsetup;

import java.awt.Container;

import javax.swing.ButtonGroup;

import ui.model.SYS;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.utils.XeroxThemeColors;

public class TimeSetup {
    /**
     * Static, so every TimeSetup shares these two buttons. A later constructor puts them in a new
     * group and its own container, and Swing removes a component from its previous parent when it
     * is added elsewhere.
     */
    private static MRadioButton hour12RadioButton = createHour12RadioButton();
    private static MRadioButton hour24RadioButton = createHour24RadioButton();

    public TimeSetup(Container container) {
        // A null container is rejected before anything is added.
        if (container == null) {
            throw new IllegalArgumentException();
        }

        container.add(createTimeFormatLabel());

        ButtonGroup hourButtonGroup = new ButtonGroup();
        hourButtonGroup.add(hour12RadioButton);
        hourButtonGroup.add(hour24RadioButton);
        container.add(hour12RadioButton);
        container.add(hour24RadioButton);
    }

    public SYS.TimeFormat getFormat() {
        // HOUR24 is returned whenever the 12-hour button is not selected, including when neither
        // button is selected.
        if (hour12RadioButton.isSelected()) {
            return SYS.TimeFormat.HOUR12;
        } else {
            return SYS.TimeFormat.HOUR24;
        }
    }

    public void setFormat(SYS.TimeFormat format) {
        // Null or any other format leaves the selection unchanged.
        if (format == SYS.TimeFormat.HOUR12) {
            hour12RadioButton.setSelected(true);
        } else if (format == SYS.TimeFormat.HOUR24) {
            hour24RadioButton.setSelected(true);
        }
    }

    public void setEnabled(boolean enabled) {
        hour12RadioButton.setEnabled(enabled);
        hour24RadioButton.setEnabled(enabled);
    }

    private MLabel createTimeFormatLabel() {
        MLabel label = new MLabel("DateTimeTab_timeFormatLabel");
        label.setForeground(XeroxThemeColors.BLACK);
        return label;
    }

    private static MRadioButton createHour12RadioButton() {
        MRadioButton button = new MRadioButton("DateTimeTab_timeFormat12HourRadioButton");
        button.addKeyListener(new SystemSettingsKeyListener());

        return button;
    }

    private static MRadioButton createHour24RadioButton() {
        MRadioButton button = new MRadioButton("DateTimeTab_timeFormat24HourRadioButton");
        button.addKeyListener(new SystemSettingsKeyListener());

        return button;
    }
}
