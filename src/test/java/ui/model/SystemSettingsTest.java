package ui.model;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;

/** The system settings are read back on the next start. */
public class SystemSettingsTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);

    @Test
    public void settingsAreKeptAfterARestart() throws Exception {
        SYS sys = new SYS();
        sys.setDateFormat(SYS.DateFormat.YMD);
        sys.setTimeFormat(SYS.TimeFormat.HOUR24);
        sys.createWriteableSystemData().write();
        sys.getTimerInfo().setTrayPropertyTimer(7);
        WriteableUIData ui = new UIData().getWriteableUIData();
        ui.setDefaultLanguage(UIData.DefaultLanguageInfo.FR);
        ui.write();

        SYS restarted = new SYS();
        assertEquals(SYS.DateFormat.YMD, restarted.getDateFormat());
        assertEquals(SYS.TimeFormat.HOUR24, restarted.getTimeFormat());
        assertEquals(7, restarted.getTimerInfo().getTrayPropertyTimer());
        assertEquals(UIData.DefaultLanguageInfo.FR, new UIData().getDefaultLanguage());
    }
}
