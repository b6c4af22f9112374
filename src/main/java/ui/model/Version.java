/*
 * Holds a major and a minor number, and toString joins them with a dot, so 2 and 10 give "2.10".
 */
package ui.model;

/**
 * A software version as the printer reports it.
 */
public class Version {
    private final int major;
    private final int minor;

    Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String toString() {
        return major + "." + minor;
    }

    public static enum SoftwareType {
        UI;
    }
}
