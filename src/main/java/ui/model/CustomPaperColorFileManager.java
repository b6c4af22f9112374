package ui.model;

import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;

/**
 * Keeps the custom paper colours, one file each in the data folder's "paper-colors" folder.
 */
public class CustomPaperColorFileManager {
    public static final PaperColorFile PRESET_BLUE = Stock.PRESET_BLUE;
    public static final PaperColorFile PRESET_BUFF = Stock.PRESET_BUFF;
    public static final PaperColorFile PRESET_CLEAR = Stock.PRESET_CLEAR;
    public static final PaperColorFile PRESET_GOLDENROD = Stock.PRESET_GOLDENROD;
    public static final PaperColorFile PRESET_GRAY = Stock.PRESET_GRAY;
    public static final PaperColorFile PRESET_GREEN = Stock.PRESET_GREEN;
    public static final PaperColorFile PRESET_IVORY = Stock.PRESET_IVORY;
    public static final PaperColorFile PRESET_ORANGE = Stock.PRESET_ORANGE;
    public static final PaperColorFile PRESET_PINK = Stock.PRESET_PINK;
    public static final PaperColorFile PRESET_RED = Stock.PRESET_RED;
    public static final PaperColorFile PRESET_WHITE = Stock.PRESET_WHITE;
    public static final PaperColorFile PRESET_YELLOW = Stock.PRESET_YELLOW;

    private final FileStore store = new FileStore("paper-colors");

    CustomPaperColorFileManager() {
    }

    public void addFileManagerListener(FileManagerListener listener) {
        store.addListener(listener);
    }

    public WriteablePaperColorFile createCustomPaperColor() {
        return new WriteablePaperColorFile(this);
    }

    synchronized void write(String name) throws IllegalResourceNameException, ResourceException {
        store.checkName(name);
        boolean existed = store.exists(name);
        Properties p = new Properties();
        p.setProperty("name", name);
        store.write(name, p);
        if (existed) {
            store.fireChanged(new PaperColorFile(name));
        } else {
            store.fireCreated(new PaperColorFile(name));
        }
    }

    public synchronized void delete(String name) throws ResourceNotFoundException, ResourceException {
        store.delete(name);
        store.fireDeleted(new PaperColorFile(name));
    }

    public boolean contains(String name) {
        return store.exists(name);
    }

    public SortedSet<File> getFileNames() {
        SortedSet<File> files = new TreeSet<File>();
        for (String name : store.names()) {
            files.add(new PaperColorFile(name));
        }
        return files;
    }

    public PaperColorFile getCustomPaperColor(String name) throws ResourceException, ResourceNotFoundException {
        store.read(name);
        return new PaperColorFile(name);
    }
}
