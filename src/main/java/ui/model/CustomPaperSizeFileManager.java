/*
 * Stores custom paper sizes as property files through a FileStore on "paper-sizes". write turns a
 * PaperSizeFile into sizeCrossProcess, sizeInProcess and unit, and getCustomPaperSizes parses each
 * stored file back into a PaperSizeFile. write and delete are synchronized on the manager, and
 * each change of a file is then reported through the store's fire methods.
 */
package ui.model;

import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelFileResourceException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;

/**
 * Keeps the saved custom paper sizes, one file each in the data folder's "paper-sizes" folder:
 * sizeCrossProcess and sizeInProcess in 0.1 mm and the unit they were entered in.
 */
public class CustomPaperSizeFileManager {
    private final FileStore store = new FileStore("paper-sizes");

    CustomPaperSizeFileManager() {
    }

    public WriteablePaperSizeFile createCustomPaperSize() {
        return new WriteablePaperSizeFile(this);
    }

    synchronized void write(PaperSizeFile file) throws IllegalResourceNameException, ResourceException {
        String name = file.getFileName();
        // The name is checked before anything is written.
        store.checkName(name);
        // Taken before writing, so fireStored can tell a new file from a replaced one.
        boolean existed = store.exists(name);
        Properties p = new Properties();
        p.setProperty("sizeCrossProcess", String.valueOf(file.getPaperSize().getSizeCrossProcess()));
        p.setProperty("sizeInProcess", String.valueOf(file.getPaperSize().getSizeInProcess()));
        p.setProperty("unit", file.getPaperSizeUnit().name());
        store.write(name, p);
        store.fireStored(file, existed);
    }

    public synchronized void delete(String name) throws ResourceNotFoundException, ResourceException {
        store.delete(name);
        // The deletion notice carries only the name; its size and unit are null.
        store.fireDeleted(new PaperSizeFile(name, null, null));
    }

    public boolean contains(String name) {
        return store.exists(name);
    }

    /** The saved sizes, ordered by name. */
    public SortedSet<PaperSizeFile> getCustomPaperSizes() throws ModelFileResourceException {
        // The TreeSet orders entries by PaperSizeFile's natural ordering.
        SortedSet<PaperSizeFile> files = new TreeSet<PaperSizeFile>();
        for (String name : store.names()) {
            try {
                Properties p = store.read(name);
                // A missing key fails in parseInt and an unknown unit fails in valueOf. Both are
                // RuntimeExceptions, wrapped below with the file's name, so one bad file fails the
                // whole listing.
                PaperSize size = new PaperSize(Integer.parseInt(p.getProperty("sizeCrossProcess")),
                    Integer.parseInt(p.getProperty("sizeInProcess")));
                files.add(new PaperSizeFile(name, size, Stock.PaperSizeUnit.valueOf(p.getProperty("unit"))));
            } catch (ResourceException e) {
                throw new ModelFileResourceException(name, e);
            } catch (RuntimeException e) {
                throw new ModelFileResourceException(name, e);
            }
        }
        return files;
    }
}
