/*
 * Checks that getRoundingValue snaps typed text to the nearest multiple of the spinner's 0.3 step.
 */
package ui.view.product.stock;

import static org.junit.Assert.assertEquals;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import org.junit.Test;

public class RegiLoopSoundableSpinnerEditorTest {

    @Test
    public void typedValuesSnapToTheNearestStep() {
        JSpinner spinner = new JSpinner(new SpinnerNumberModel(0.0, -3.0, 3.0, 0.3));
        RegiLoopSoundableSpinnerEditor editor = new RegiLoopSoundableSpinnerEditor(spinner, "0.0", 4);
        // 1.0 lies 0.1 from 0.9 but 0.2 from 1.2, and 1.1 is the reverse; 2.9 is nearer 3.0 than
        // 2.7.
        assertEquals("0.9", editor.getRoundingValue("1.0"));
        assertEquals("1.2", editor.getRoundingValue("1.1"));
        assertEquals("-0.9", editor.getRoundingValue("-1.0"));
        assertEquals("3.0", editor.getRoundingValue("2.9"));
    }
}
