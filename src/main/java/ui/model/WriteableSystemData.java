package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class WriteableSystemData {
    public void write() throws ModelResultException {
        throw new UnsupportedOperationException("core");
    }
}
