package ui.model;

import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;

/**
 * Keeps the custom paper types, one file each in the data folder's "paper-types" folder.
 */
public class PaperTypeFileManager {
    private final FileStore store = new FileStore("paper-types");

    PaperTypeFileManager() {
    }

    public void addFileManagerListener(FileManagerListener listener) {
        store.addListener(listener);
    }

    public WriteablePaperTypeFile createCustomPaperType() {
        return new WriteablePaperTypeFile(this);
    }

    synchronized void write(String name) throws IllegalResourceNameException, ResourceException {
        store.checkName(name);
        boolean existed = store.exists(name);
        Properties p = new Properties();
        p.setProperty("name", name);
        store.write(name, p);
        if (existed) {
            store.fireChanged(new PaperTypeFile(name));
        } else {
            store.fireCreated(new PaperTypeFile(name));
        }
    }

    public synchronized void delete(String name) throws ResourceNotFoundException, ResourceException {
        store.delete(name);
        store.fireDeleted(new PaperTypeFile(name));
    }

    public boolean contains(String name) {
        return store.exists(name);
    }

    public SortedSet<File> getFileNames() {
        SortedSet<File> files = new TreeSet<File>();
        for (String name : store.names()) {
            files.add(new PaperTypeFile(name));
        }
        return files;
    }

    public PaperTypeFile getCustomPaperType(String name) throws ResourceException, ResourceNotFoundException {
        store.read(name);
        return new PaperTypeFile(name);
    }
}
