package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class SYS {
    public void setDateFormat(SYS.DateFormat arg0) {
        throw new UnsupportedOperationException("core");
    }
    public void setTimeFormat(SYS.TimeFormat arg0) {
        throw new UnsupportedOperationException("core");
    }
    public SYS.DateFormat getDateFormat() {
        throw new UnsupportedOperationException("core");
    }
    public SYS.TimeFormat getTimeFormat() {
        throw new UnsupportedOperationException("core");
    }
    public void addSYSStateListener(SYSStateListener arg0) {
        throw new UnsupportedOperationException("core");
    }
    public SYS.Market getMarket() {
        throw new UnsupportedOperationException("core");
    }
    public SYS.Product getProduct() {
        throw new UnsupportedOperationException("core");
    }
    public TimerInfo getTimerInfo() {
        throw new UnsupportedOperationException("core");
    }
    public SYS.Locale getLocale() {
        throw new UnsupportedOperationException("core");
    }
    public Stock.PaperSizeUnit getDefaultPaperSizeUnit() {
        throw new UnsupportedOperationException("core");
    }
    public Map<Version.SoftwareType,Version> getVersion() {
        throw new UnsupportedOperationException("core");
    }
    public WriteableSystemData createWriteableSystemData() {
        throw new UnsupportedOperationException("core");
    }
    public SystemData getSystemData() {
        throw new UnsupportedOperationException("core");
    }
    public SYS.SystemMode getSystemMode() {
        throw new UnsupportedOperationException("core");
    }

    public static enum DateFormat {
        MDY, DMY, YMD;
    }

    public static class DownloadMode {
    }

    public static class FIDServiceState {
    }

    public static enum Locale {
        CN, HK;
    }

    public static enum Market {
        FX, AP, XC, XE;
    }

    public static class PCServiceState {
    }

    public static enum PowerState {
        DOWN;
    }

    public static enum Product {
        VERSANT_2100;
    }

    public static enum SystemMode {
        DIAG_BY_PSW, DIAG_EMURATION;
    }

    public static class SystemState {
    }

    public static enum TimeFormat {
        HOUR24, HOUR12;
    }
}
