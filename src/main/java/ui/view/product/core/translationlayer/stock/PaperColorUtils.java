/*
 * Handles user-defined paper colours for the view. It provides a static update-notification
 * channel together with add, delete and exists operations that go through the Model's custom paper
 * colour file manager. isUsed reports whether any given colour name is set on a stock from
 * TrayUtils.getStockList or on the stock of one of nine fixed trays. add and delete do not fire
 * the update event themselves; listeners are notified only through firePaperColorUpdateListener.
 */
package ui.view.product.core.translationlayer.stock;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Model;
import ui.model.Stock;
import ui.model.Tray;
import ui.model.WriteablePaperColorFile;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.core.translationlayer.tray.TrayUtils;

/**
 * 用紙色プロダクト画面向け画面固有のトランスレーター
 *
 */
public class PaperColorUtils {
    private static Log log = LogFactory.getLog(PaperColorUtils.class);

    /**
     * Static and shared, so listeners registered here stay until they are removed or cleared.
     */
    private static final EventMultiCaster<IViewListener> paperColorUpdateCaster
        = new EventMultiCaster<IViewListener>();

    /**
     * 用紙色更新時に通知を行うリスナを追加する.
     *
     * @param listener 追加するリスナ
     */
    public static void addPaperColorUpdateListener(IViewListener listener) {
        paperColorUpdateCaster.addListener(listener);
    }

    /**
     * 用紙色更新が更新された際に通知を行うリスナを発火する.
     *
     * @param source イベントの発生元オブジェクト.
     */
    public static void firePaperColorUpdateListener(Object source) {
        paperColorUpdateCaster.fire(new ViewEvent(source));
    }

    /**
     * 用紙色更新時に通知を行うリスナを削除する.
     *
     * @param listener 削除するリスナ
     */
    public static void removePaperColorUpdateListener(IViewListener listener) {
        paperColorUpdateCaster.removeListener(listener);
    }

    /**
     * 用紙色更新時に通知を行うリスナをクリアする.
     */
    public static void clearPaperColorUpdateListener() {
        paperColorUpdateCaster.clearListener();
    }

    /** ユーザ設定用紙色保存処理 */
    public static void add(String fileName) throws ResourceSaveErrorException,
                                                   IllegalResourceNameException {
        // The manager creates a new writable file; its name must be set before write is called.
        WriteablePaperColorFile file = Model.getInstance()
                                            .getCustomPaperColorFileManager()
                                            .createCustomPaperColor();
        file.setFileName(fileName);
        log.debug("Add PaperColorFile:" + fileName);

        try {
            // A name error is rethrown with the file name through its own branch, so it is not
            // reported as a save error. Other ModelResultExceptions become
            // ResourceSaveErrorException.
            file.write();
        } catch (IllegalResourceNameException e) {
            throw new IllegalResourceNameException(fileName, e);
        } catch (ModelResultException e) {
            throw new ResourceSaveErrorException(fileName, e);
        }
    }

    /** ユーザ設定用紙色の削除処理 */
    public static void delete(String fileName) throws ResourceAlreadyInUseException,
                                                      ResourceNotFoundException,
                                                      ModelResultException,
                                                      ModelException {
        log.debug("Delete PaperColorFile:" + fileName);
        // Exceptions from the manager, such as the colour being in use or not found, propagate
        // unchanged to the caller.
        Model.getInstance().getCustomPaperColorFileManager().delete(fileName);
    }

    /** 用紙色使用状態のチェック処理 */
    public static boolean isUsed(String[] fileNames) throws ResourceAccessErrorException {
        // Returns true at the first match. The stock list is checked before any tray, and an empty
        // fileNames array falls through both loops to false.
        List<Stock> stocks = TrayUtils.getStockList(null);

        for (String colorName : fileNames) {
            for (Stock stock : stocks) {
                // Names are compared with String.equals against the stock's colour file name, so a
                // null entry in fileNames never matches.
                if (stock.getPaperColor().getFileName().equals(colorName)) {
                    return (true);
                }
            }
        }

        // Only these nine trays are inspected; a tray missing from this list is never checked for
        // the colour.
        Tray.TrayNo[] trays = {
            Tray.TrayNo.TRAY1,
            Tray.TrayNo.TRAY2,
            Tray.TrayNo.TRAY3,
            Tray.TrayNo.HCF1_1,
            Tray.TrayNo.HCF1_2,
            Tray.TrayNo.HCF2_1,
            Tray.TrayNo.HCF2_2,
            Tray.TrayNo.MSI,
            Tray.TrayNo.DFIN_INTERPOSER
        };

        for (Tray.TrayNo trayNo : trays) {
            Tray tray = TrayUtils.getTray(trayNo);
            // TrayUtils.getTray may return null, and that tray is skipped rather than failing the
            // check.
            if (tray != null) {
                for (String colorName : fileNames) {
                    if (tray.getStock().getPaperColor().getFileName().equals(colorName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** 用紙色存在チェック処理 */
    public static boolean exists(String fileName) {
        // Looks only in the custom paper colour file manager.
        if (Model.getInstance().getCustomPaperColorFileManager().contains(fileName)) {
            return true;
        }
        return false;
    }

}
