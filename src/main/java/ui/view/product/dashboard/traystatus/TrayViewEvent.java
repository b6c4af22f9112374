/*
 * An event that carries the number of the tray it concerns, so listeners can ignore events for
 * other trays.
 */
package ui.view.product.dashboard.traystatus;

import ui.model.Tray.TrayNo;
import ui.view.framework.multicast.ViewEvent;

/**
 * トレイに関するイベントを伝達するためのもの
 * どのトレイに対するイベントかをトレイ番号で保持する
 *
 */
public class TrayViewEvent extends ViewEvent
{

    private static final long serialVersionUID = 1L;

    /**
     * Fixed at construction and exposed only through a getter.
     */
    private TrayNo trayNo;

    public TrayViewEvent(Object source, TrayNo trayNo)
    {
        super(source);
        this.trayNo = trayNo;

    }

    public TrayNo getTrayNo()
    {
        return trayNo;
    }

}
