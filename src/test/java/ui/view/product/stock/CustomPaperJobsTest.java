/*
 * Each test picks the last entry of the paper size, colour or type combo in the new stock dialog,
 * which opens a custom dialog. It adds a new entry there and checks that the matching file manager
 * holds it. It then saves the stock and checks that the entry became the stock's size, colour or
 * type. pickLast selects through invokeLater, so each custom dialog is awaited with window. All
 * three tests share one started program, so the expected count of one custom size holds only while
 * no other test here adds a size.
 */
package ui.view.product.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.window;
import static ui.view.product.stock.JobSteps.openNewStock;
import static ui.view.product.stock.JobSteps.pickLast;
import static ui.view.product.stock.JobSteps.save;
import static ui.view.product.stock.JobSteps.set;
import static ui.view.product.stock.JobSteps.type;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.model.Model;
import ui.model.PaperSize;

/** A custom size, colour and type made from the stock dialog and given to the stock. */
public class CustomPaperJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        JobSteps.start();
    }

    @Test
    public void savesACustomSizeAndGivesItToTheStock() throws Exception {
        CreateNewStockDialog d = openNewStock();
        pickLast(d.paperSizeComboBox);
        CustomPaperSizeDialog size = window(CustomPaperSizeDialog.class);
        set(size.mmWidthSpinner, 250.0);
        set(size.mmHeightSpinner, 200.0);
        click(find(size, AbstractButton.class, "Add"));
        // Counting from the freshly started program, exactly one custom size exists after Add.
        assertEquals(1, Model.getInstance().getCustomPaperSizeFileManager().getCustomPaperSizes().size());
        click(find(size, AbstractButton.class, "OK"));
        PaperSize p = save(d, "Sized").getPaperSize();
        // The stored sizes are ten times the millimetre values: 250 mm gives 2500 in process and
        // 200 mm gives 2000 cross process, so width maps to in process and height to cross
        // process.
        assertEquals(2500, p.getSizeInProcess());
        assertEquals(2000, p.getSizeCrossProcess());
    }

    @Test
    public void addsACustomColourAndGivesItToTheStock() throws Exception {
        CreateNewStockDialog d = openNewStock();
        pickLast(d.paperColorComboBox);
        CustomPaperColorDialog colour = window(CustomPaperColorDialog.class);
        // The text field, found by type alone, takes the new colour's name.
        type(find(colour, JTextField.class, null), "Sky");
        click(find(colour, AbstractButton.class, "Add"));
        assertTrue(Model.getInstance().getCustomPaperColorFileManager().contains("Sky"));
        // Close, not OK, ends the colour and type dialogs, and the added entry still reaches the
        // stock.
        click(find(colour, AbstractButton.class, "Close"));
        // The stock's colour is matched by file name, while its type below is matched by getName.
        assertEquals("Sky", save(d, "Coloured").getPaperColor().getFileName());
    }

    @Test
    public void addsACustomTypeAndGivesItToTheStock() throws Exception {
        CreateNewStockDialog d = openNewStock();
        pickLast(d.paperTypeComboBox);
        CustomPaperTypeDialog t = window(CustomPaperTypeDialog.class);
        type(find(t, JTextField.class, null), "Card");
        click(find(t, AbstractButton.class, "Add"));
        assertTrue(Model.getInstance().getPaperTypeFileManager().contains("Card"));
        click(find(t, AbstractButton.class, "Close"));
        assertEquals("Card", save(d, "Typed").getPaperType().getName());
    }
}
