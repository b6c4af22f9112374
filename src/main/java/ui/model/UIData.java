/*
 * Keeps the default language in the "ui" entry of a FileStore over "system". The constructor loads
 * it, with EN as the fallback, and write replaces the value in memory before storing it.
 */
package ui.model;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ResourceException;

/**
 * The program's own settings kept in the data folder (system/ui): the default language.
 */
public class UIData {
    private static final Log log = LogFactory.getLog(UIData.class);
    private static final String UI = "ui";
    private static final String LANGUAGE = "defaultLanguage";

    private final FileStore store = new FileStore("system");
    /**
     * Volatile so that getDefaultLanguage sees the value set by write without taking the lock.
     */
    private volatile DefaultLanguageInfo defaultLanguage = DefaultLanguageInfo.EN;

    UIData() {
        if (store.exists(UI)) {
            try {
                // A missing key reads as "EN". A name that matches no constant throws
                // IllegalArgumentException, which is logged, and EN stays.
                defaultLanguage = DefaultLanguageInfo.valueOf(store.read(UI).getProperty(LANGUAGE, "EN"));
            } catch (ResourceException e) {
                log.error("cannot read the UI settings", e);
            } catch (IllegalArgumentException e) {
                log.error("unknown default language", e);
            }
        }
    }

    public DefaultLanguageInfo getDefaultLanguage() {
        return defaultLanguage;
    }

    public WriteableUIData getWriteableUIData() {
        return new WriteableUIData(this, defaultLanguage);
    }

    /** Stores the language; a failure to store is logged. */
    synchronized void write(DefaultLanguageInfo language) {
        // The new value is kept in memory even when storing fails.
        defaultLanguage = language;
        Properties p = new Properties();
        // A null language leaves the key out, so the next load falls back to EN while memory keeps
        // null until then.
        if (language != null) {
            p.setProperty(LANGUAGE, language.name());
        }
        try {
            store.write(UI, p);
        } catch (ResourceException e) {
            log.error("cannot store the UI settings", e);
        }
    }

    public static enum DefaultLanguageInfo {
        EN, FR, DE, NL, IT, PT_BR, ES, JA, DK, FI, NO, RU, SE, TR, ZH_CN, ZH_TW, KO, EL, PL, HU, CS, RO, CA, TH;
    }
}
