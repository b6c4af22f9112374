package ui.model;

import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;

/**
 * What the custom paper colour and paper type managers share: a folder of files that hold only
 * their name.
 */
abstract class NamedFileManager {
    final FileStore store;

    NamedFileManager(String folder) {
        store = new FileStore(folder);
    }

    /** The file of this name. */
    abstract File create(String name);

    public void addFileManagerListener(FileManagerListener listener) {
        store.addListener(listener);
    }

    /**
     * Synchronized, so the exists check, the write and the notice form one step; existed tells
     * listeners whether a file was replaced.
     */
    synchronized void write(String name) throws IllegalResourceNameException, ResourceException {
        store.checkName(name);
        boolean existed = store.exists(name);
        // The stored file holds nothing but its own name.
        Properties p = new Properties();
        p.setProperty("name", name);
        store.write(name, p);
        store.fireStored(create(name), existed);
    }

    public synchronized void delete(String name) throws ResourceNotFoundException, ResourceException {
        store.delete(name);
        // Listeners are told only after the delete succeeds; if the delete throws, they are not
        // told.
        store.fireDeleted(create(name));
    }

    public boolean contains(String name) {
        return store.exists(name);
    }

    public SortedSet<File> getFileNames() {
        SortedSet<File> files = new TreeSet<File>();
        for (String name : store.names()) {
            files.add(create(name));
        }
        return files;
    }

    /** A new file: name it, then write() stores it, replacing one of the same name. */
    static class Writeable {
        private final NamedFileManager manager;
        private String fileName;

        Writeable(NamedFileManager manager) {
            this.manager = manager;
        }

        /**
         * Must be called before write(); the store checks the name.
         */
        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void write() throws IllegalResourceNameException, ModelResultException {
            manager.write(fileName);
        }
    }
}
