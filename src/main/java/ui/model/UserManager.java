package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class UserManager {
    public Set<User.LogonLevel> getEnforceableUserLevels(UserManager.Feature arg0) {
        throw new UnsupportedOperationException("core");
    }
    public void addEnforceableUserLevel(UserManager.Feature arg0, User.LogonLevel arg1) {
        throw new UnsupportedOperationException("core");
    }
    public void removeEnforceableUserLevel(UserManager.Feature arg0, User.LogonLevel arg1) {
        throw new UnsupportedOperationException("core");
    }
    public void logout() {
        throw new UnsupportedOperationException("core");
    }
    public void logon(User.LogonLevel arg0, String arg1) throws LoginFailedException {
        throw new UnsupportedOperationException("core");
    }
    public String getPassword(User.LogonLevel arg0) {
        throw new UnsupportedOperationException("core");
    }
    public void setPassword(User.LogonLevel arg0, String arg1) {
        throw new UnsupportedOperationException("core");
    }
    public User getCurrentUser() {
        throw new UnsupportedOperationException("core");
    }

    public static enum Feature {
        MANAGE_STOCK_LIBRARY;
    }
}
