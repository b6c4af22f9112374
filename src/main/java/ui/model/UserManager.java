/*
 * Keeps the passwords of the two password levels, the levels allowed each feature, and who is
 * logged on. The constructor lays down defaults, then overlays whatever the "users" file in the
 * system store holds, and every change to passwords or feature levels is written back through
 * save(). Methods that touch the properties are synchronized on the manager, while logon and
 * logout only swap the volatile current user, so readers see the latest user without taking the
 * lock.
 */
package ui.model;

import java.util.EnumSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.LoginFailedException;
import ui.model.framework.ResourceException;

/**
 * The users: the administrator (KEY_OPERATOR) and customer engineer passwords and the user
 * levels allowed each feature, kept in the data folder (system/users); the logged-on user.
 * Nobody logged on is the CUSTOMER level.
 */
public class UserManager {
    private static final Log log = LogFactory.getLog(UserManager.class);
    private static final String USERS = "users";
    private static final String PASSWORD = "password.";
    private static final String FEATURE = "feature.";

    private final FileStore store = new FileStore("system");
    private final Properties data = new Properties();
    private volatile User currentUser = new User(User.LogonLevel.CUSTOMER);

    /**
     * Defaults are set first so putAll replaces only the keys the stored file has; if reading
     * fails, these defaults stay in force.
     */
    UserManager() {
        data.setProperty(PASSWORD + User.LogonLevel.KEY_OPERATOR, "11111");
        data.setProperty(PASSWORD + User.LogonLevel.CUSTOMER_ENGINEER, "22222");
        data.setProperty(FEATURE + Feature.MANAGE_STOCK_LIBRARY, "CUSTOMER,KEY_OPERATOR,CUSTOMER_ENGINEER");
        if (store.exists(USERS)) {
            try {
                data.putAll(store.read(USERS));
            } catch (ResourceException e) {
                log.error("cannot read the users, using the defaults", e);
            }
        }
    }

    private synchronized void save() {
        try {
            store.write(USERS, data);
        } catch (ResourceException e) {
            log.error("cannot store the users", e);
        }
    }

    /** The levels allowed to use the feature. */
    public synchronized Set<User.LogonLevel> getEnforceableUserLevels(Feature feature) {
        // The default "" splits to one empty string, which the length check skips, giving an empty
        // set; "CUSTOMER,KEY_OPERATOR" gives those two levels. A name that is no level makes
        // valueOf throw IllegalArgumentException.
        Set<User.LogonLevel> levels = EnumSet.noneOf(User.LogonLevel.class);
        for (String s : data.getProperty(FEATURE + feature, "").split(",")) {
            if (s.length() > 0) {
                levels.add(User.LogonLevel.valueOf(s));
            }
        }
        return levels;
    }

    public synchronized void addEnforceableUserLevel(Feature feature, User.LogonLevel level) {
        Set<User.LogonLevel> levels = getEnforceableUserLevels(feature);
        levels.add(level);
        setLevels(feature, levels);
    }

    public synchronized void removeEnforceableUserLevel(Feature feature, User.LogonLevel level) {
        Set<User.LogonLevel> levels = getEnforceableUserLevels(feature);
        levels.remove(level);
        setLevels(feature, levels);
    }

    /**
     * Runs under the manager's lock because it is called only from synchronized methods. EnumSet
     * iterates in declaration order, so adding CUSTOMER to {KEY_OPERATOR} writes
     * "CUSTOMER,KEY_OPERATOR"; an empty set writes "", which reads back as no levels rather than
     * the default.
     */
    private void setLevels(Feature feature, Set<User.LogonLevel> levels) {
        StringBuilder b = new StringBuilder();
        for (User.LogonLevel l : levels) {
            b.append(b.length() == 0 ? "" : ",").append(l.name());
        }
        data.setProperty(FEATURE + feature, b.toString());
        save();
    }

    /** Back to the CUSTOMER level. */
    public void logout() {
        currentUser = new User(User.LogonLevel.CUSTOMER);
    }

    /** Logs on at the level; a wrong password raises LoginFailedException. */
    public void logon(User.LogonLevel level, String password) throws LoginFailedException {
        // CUSTOMER needs no password and always succeeds; on a wrong password the current user
        // stays as it was.
        if (level != User.LogonLevel.CUSTOMER && !getPassword(level).equals(password)) {
            throw new LoginFailedException("wrong password for " + level);
        }
        currentUser = new User(level);
    }

    /** The level's password; null for CUSTOMER, which has none. */
    public synchronized String getPassword(User.LogonLevel level) {
        return data.getProperty(PASSWORD + level);
    }

    /** Changes and stores the level's password. */
    public synchronized void setPassword(User.LogonLevel level, String password) {
        // CUSTOMER never gets a stored password here, so getPassword keeps returning null for it.
        if (level == User.LogonLevel.CUSTOMER) {
            return;
        }
        data.setProperty(PASSWORD + level, password);
        save();
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public static enum Feature {
        MANAGE_STOCK_LIBRARY;
    }
}
