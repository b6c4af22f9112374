package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class UIData {
    public UIData.DefaultLanguageInfo getDefaultLanguage() {
        throw new UnsupportedOperationException("core");
    }
    public WriteableUIData getWriteableUIData() {
        throw new UnsupportedOperationException("core");
    }

    public static enum DefaultLanguageInfo {
        EN, FR, DE, NL, IT, PT_BR, ES, JA, DK, FI, NO, RU, SE, TR, ZH_CN, ZH_TW, KO, EL, PL, HU, CS, RO, CA, TH;
    }
}
