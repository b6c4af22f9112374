/*
 * Keeps, for each tray number, a pair of resource-backed strings, a display name and a number
 * label, both built from resource keys when put is called. A later put for the same tray number
 * replaces the earlier pair.
 */
package ui.view.product.testprint;

import java.util.HashMap;
import java.util.Map;

import ui.model.Tray;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;

public class SelectableTrayData
{

    private final Map<Tray.TrayNo, TrayString> selectableTray = new HashMap<Tray.TrayNo, TrayString>();

    SelectableTrayData()
    {

    }

    public void put(Tray.TrayNo trayNo, String trayName, String trayNumber)
    {
        selectableTray.put(trayNo, new TrayString(trayName, trayNumber));
    }

    public MString getSelectedTrayName(Tray.TrayNo trayNo)
    {
        // The tray number must have been added with put first; for an unknown one, get returns
        // null and this call throws NullPointerException.
        return selectableTray.get(trayNo).getTrayName();
    }

    public MString getSelectedTrayNo(Tray.TrayNo trayNo)
    {
        return selectableTray.get(trayNo).getTrayNo();
    }

    private class TrayString
    {
        private final MString trayName;
        private final MString trayNo;

        private TrayString(String trayName, String trayNo)
        {
            this.trayName = new ResourceMString(trayName);
            this.trayNo = new ResourceMString(trayNo);
        }

        private MString getTrayName()
        {
            return trayName;
        }

        private MString getTrayNo()
        {
            return trayNo;
        }
    }
}
