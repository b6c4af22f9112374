package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class File {
    public String getFileName() {
        throw new UnsupportedOperationException("files");
    }
}
