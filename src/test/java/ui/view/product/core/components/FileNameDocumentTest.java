/*
 * Checks FileNameDocument through a JTextField's document: an insert that would pass the length
 * limit is dropped whole rather than cut, and an insert holding a character a file name cannot
 * contain is dropped.
 */
package ui.view.product.core.components;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;
import javax.swing.text.Document;

import org.junit.Test;

public class FileNameDocumentTest {

    private JTextField createField(int limit) {
        JTextField field = new JTextField();
        field.setDocument(new FileNameDocument(limit, field));
        return field;
    }

    @Test
    public void insertPastTheLimitIsRefusedWhole() throws Exception {
        JTextField field = createField(5);
        Document document = field.getDocument();
        document.insertString(0, "abcd", null);
        // With four characters present, "ef" would make six against a limit of five, so nothing is
        // added, not even the "e". The single "e" then fills the field to exactly five.
        document.insertString(4, "ef", null);
        assertEquals("abcd", field.getText());
        document.insertString(4, "e", null);
        assertEquals("abcde", field.getText());
    }

    @Test
    public void charactersAFileNameCannotHoldAreRefused() throws Exception {
        JTextField field = createField(64);
        String[] names = { "a/b", "a\\b", "a:b", "a*b", "a?b", "a\"b", "a<b", "a>b", "a|b", "a\tb" };
        for (int i = 0; i < names.length; i++) {
            field.getDocument().insertString(0, names[i], null);
            assertEquals(names[i], "", field.getText());
        }
        field.getDocument().insertString(0, "Custom Stock 1", null);
        assertEquals("Custom Stock 1", field.getText());
    }
}
