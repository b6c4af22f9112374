package ui.model;

/**
 * The user logged on at the program.
 */
public class User {
    /**
     * Fixed at creation; a change of level is made by replacing the User, never by changing this
     * one.
     */
    private final LogonLevel logonLevel;

    User(LogonLevel logonLevel) {
        this.logonLevel = logonLevel;
    }

    public LogonLevel getLogonLevel() {
        return logonLevel;
    }

    public static enum LogonLevel {
        CUSTOMER, KEY_OPERATOR, CUSTOMER_ENGINEER;
    }
}
