package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class WriteableUIData {
    public void setDefaultLanguage(UIData.DefaultLanguageInfo arg0) {
        throw new UnsupportedOperationException("core");
    }
    public void write() {
        throw new UnsupportedOperationException("core");
    }
}
