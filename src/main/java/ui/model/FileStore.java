/*
 * Maps item names to files named name plus ".properties" in one folder, and reads, writes and
 * deletes them as Properties. Names pass checkName before any path is built: exists and write
 * check directly, and read and delete check through exists. The String constructor resolves the
 * folder against dataDir once, when the store is built. Listeners live in a copy-on-write list,
 * and each fire method calls every listener in order of addition on the caller's thread.
 */
package ui.model;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;

/**
 * One sub-folder of the model's data folder: one Properties file per stored item, named after
 * the item. Also keeps a manager's FileManagerListeners.
 */
class FileStore {
    private static final Log log = LogFactory.getLog(FileStore.class);
    private static final String SUFFIX = ".properties";
    /**
     * These characters are rejected in names, along with control characters.
     */
    private static final String ILLEGAL = "/\\:*?\"<>|";

    private final java.io.File folder;
    /**
     * Firing iterates over a snapshot of this list, so a listener added while an event is being
     * delivered is not called for that event.
     */
    private final List<FileManagerListener> listeners = new CopyOnWriteArrayList<FileManagerListener>();

    FileStore(String folderName) {
        this(new java.io.File(dataDir(), folderName));
    }

    /** A folder outside the data folder, e.g. the shipped master stock lists. */
    FileStore(java.io.File folder) {
        this.folder = folder;
    }

    /** The data folder: property ui.model.dataDir, else dataDir in conf/model.properties, else data/. */
    static java.io.File dataDir() {
        return new java.io.File(setting("dataDir", "data/"));
    }

    /** A setting: property "ui.model." + key, else key in conf/model.properties, else def. */
    static String setting(String key, String def) {
        // A system property overrides both the configuration file and the default.
        String value = System.getProperty("ui.model." + key);
        if (value != null) {
            return value;
        }
        // The configuration file is re-read on every call. If it is missing or unreadable, the
        // failure is logged at debug level and def is used.
        Properties p = new Properties();
        try {
            load(new java.io.File("conf/model.properties"), p);
        } catch (IOException e) {
            log.debug("no conf/model.properties", e);
        }
        return p.getProperty(key, def);
    }

    private static void load(java.io.File file, Properties p) throws IOException {
        // The finally block closes the stream even if parsing fails.
        InputStream in = new FileInputStream(file);
        try {
            p.load(in);
        } finally {
            in.close();
        }
    }

    /** Raises IllegalResourceNameException for a name that cannot be a file name. */
    void checkName(String name) throws IllegalResourceNameException {
        // A name is rejected if it is null, only whitespace, or longer than 64 characters; 64
        // characters pass and 65 fail.
        if (name == null || name.trim().length() == 0 || name.length() > 64) {
            throw new IllegalResourceNameException("illegal name: " + name);
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Control characters below 0x20, DEL and the ILLEGAL set are rejected; for example,
            // "A4/Plain" fails on the '/'.
            if (c < 0x20 || c == 0x7f || ILLEGAL.indexOf(c) >= 0) {
                throw new IllegalResourceNameException("illegal name: " + name);
            }
        }
    }

    private java.io.File file(String name) {
        return new java.io.File(folder, name + SUFFIX);
    }

    /** True if an item of this name is stored; false for a name that cannot be a file name. */
    boolean exists(String name) {
        try {
            checkName(name);
        } catch (IllegalResourceNameException e) {
            return false;
        }
        // isFile means a directory with a matching name does not count as a stored item.
        return file(name).isFile();
    }

    /** The stored names, sorted. */
    List<String> names() {
        List<String> names = new ArrayList<String>();
        // list returns null when the folder does not exist, which yields an empty list.
        String[] list = folder.list();
        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                if (list[i].endsWith(SUFFIX)) {
                    // The suffix is stripped, so "Heavy.properties" gives "Heavy". Listed names
                    // are not passed through checkName.
                    names.add(list[i].substring(0, list[i].length() - SUFFIX.length()));
                }
            }
        }
        // Natural String order is case-sensitive, so "Z" sorts before "a".
        Collections.sort(names);
        return names;
    }

    Properties read(String name) throws ResourceNotFoundException, ResourceException {
        // An illegal name and an absent file both end up as ResourceNotFoundException.
        if (!exists(name)) {
            throw new ResourceNotFoundException(name);
        }
        Properties p = new Properties();
        try {
            load(file(name), p);
        } catch (IOException e) {
            throw new ResourceException("cannot read " + name, e);
        }
        return p;
    }

    void write(String name, Properties p) throws ResourceException {
        checkName(name);
        // The folder is created on the first write if it is not there yet.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new ResourceException("cannot make " + folder);
        }
        try {
            // An existing file of the same name is replaced entirely.
            OutputStream out = new FileOutputStream(file(name));
            try {
                p.store(out, null);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new ResourceException("cannot write " + name, e);
        }
    }

    void delete(String name) throws ResourceNotFoundException, ResourceException {
        if (!exists(name)) {
            throw new ResourceNotFoundException(name);
        }
        // delete reports failure by returning false, which becomes a ResourceException.
        if (!file(name).delete()) {
            throw new ResourceException("cannot delete " + name);
        }
    }

    void addListener(FileManagerListener l) {
        listeners.add(l);
    }

    /** Tells the listeners that f was stored: changed if it existed before, else created. */
    void fireStored(File f, boolean existed) {
        // The caller decides existed, and it must determine it before writing, since the file
        // exists afterwards either way.
        for (FileManagerListener l : listeners) {
            if (existed) {
                l.changed(f);
            } else {
                l.created(f);
            }
        }
    }

    void fireChanged(File f) {
        for (FileManagerListener l : listeners) {
            l.changed(f);
        }
    }

    void fireDeleted(File f) {
        for (FileManagerListener l : listeners) {
            l.deleted(f);
        }
    }

    void fireRenamed(File from, File to) {
        for (FileManagerListener l : listeners) {
            l.renamed(from, to);
        }
    }

    void fireRequiredConfirmation(File f) {
        for (FileManagerListener l : listeners) {
            l.requiredConfirmation(f);
        }
    }

    void fireInUseByJob(File f, boolean inUse) {
        for (FileManagerListener l : listeners) {
            l.changedInUseByJob(f, inUse);
        }
    }
}
