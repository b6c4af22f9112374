package ui.model;

/**
 * A stored item known by its file name; the common parent of stocks, profiles and the custom
 * paper colours, types and sizes. Ordered by name; equal and hashed by kind and name, the kind
 * being the class just below File (so a WriteableStock equals the Stock of the same name).
 */
public class File implements Comparable<File> {
    private String fileName;

    File() {
    }

    File(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    void setName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Compares names only, ignoring kind. A TreeSet of mixed kinds keeps only one of two items
     * with the same name.
     */
    public int compareTo(File o) {
        // A missing name sorts as "".
        String a = fileName == null ? "" : fileName;
        String b = o.fileName == null ? "" : o.fileName;
        return a.compareTo(b);
    }

    private static Class<?> kind(Class<?> c) {
        // Climbs until the parent is File: a direct subclass of File gives itself, and File gives
        // File.
        while (c.getSuperclass() != null && c.getSuperclass() != File.class && c != File.class) {
            c = c.getSuperclass();
        }
        return c;
    }

    public boolean equals(Object o) {
        if (!(o instanceof File) || kind(o.getClass()) != kind(getClass())) {
            return false;
        }
        String other = ((File) o).fileName;
        return fileName == null ? other == null : fileName.equals(other);
    }

    public int hashCode() {
        // Built from the same kind and name as equals, so equal items hash alike.
        return kind(getClass()).hashCode() * 31 + (fileName == null ? 0 : fileName.hashCode());
    }

    public String toString() {
        return fileName;
    }
}
