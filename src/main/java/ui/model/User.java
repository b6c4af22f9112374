package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class User {
    public User.LogonLevel getLogonLevel() {
        throw new UnsupportedOperationException("core");
    }

    public static enum LogonLevel {
        CUSTOMER, KEY_OPERATOR, CUSTOMER_ENGINEER;
    }
}
