/*
 * Handles user-defined paper sizes for the view. It provides a static update-notification channel
 * and add, delete and exists operations on the Model's custom paper size file manager. add fills a
 * newly created file with name, size and unit before writing it, and rewraps write failures with
 * the file name. createCustomSizeFileNameString builds a name from the two sizes and the unit
 * name. None of these operations fires the update event; that happens only through
 * firePaperSizeUpdateListener.
 */
package ui.view.product.core.translationlayer.stock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Model;
import ui.model.PaperSize;
import ui.model.Stock;
import ui.model.WriteablePaperSizeFile;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;

/**
* 用紙サイズプロダクト画面向け画面固有のトランスレーター
*
*/
public class PaperSizeUtils {
    private static Log log = LogFactory.getLog(PaperSizeUtils.class);

    /**
     * Static and shared, so registrations outlive individual screens until they are removed or
     * cleared.
     */
    private static final EventMultiCaster<IViewListener> paperSizeUpdateCaster
        = new EventMultiCaster<IViewListener>();

    /**
     * 用紙サイズ更新時に通知を行うリスナを追加する.
     * @param listener
     */
    public static void addPaperSizeUpdateListener(IViewListener listener) {
        paperSizeUpdateCaster.addListener(listener);
    }

    /**
     * 用紙サイズが更新された際に通知を行うリスナを発火する.
     * @param source    イベントの発生元オブジェクト.
     */
    public static void firePaperSizeUpdateListener(Object source) {
        paperSizeUpdateCaster.fire(new ViewEvent(source));
    }

    /**
     * 用紙サイズ更新時に通知を行うリスナを削除する.
     * @param listener
     */
    public static void removePaperSizeUpdateListener(IViewListener listener) {
        paperSizeUpdateCaster.removeListener(listener);
    }

    /**
     * 用紙サイズ更新時に通知を行うリスナをクリアする.
     */
    public static void clearPaperSizeUpdateListener() {
        paperSizeUpdateCaster.clearListener();
    }

    /** ユーザ用紙サイズ保存処理
     *  @param  fileName    保存するファイル名
     *  @param  paperSize   保存する用紙サイズ（進行方向・直交方向）
     *  @param  sizeUnit    ユーザ登録する用紙サイズの単位
     */
    public static void add(String fileName,
                    PaperSize paperSize,
                    Stock.PaperSizeUnit sizeUnit) throws ResourceSaveErrorException,
                                                      IllegalResourceNameException {
        // Name, size and unit are all set on the new file before write, so the stored file carries
        // them together.
        WriteablePaperSizeFile file = Model.getInstance()
                                           .getCustomPaperSizeFileManager()
                                           .createCustomPaperSize();

        file.setFileName(fileName);
        file.setPaperSize(paperSize);
        file.setPaperSizeUnit(sizeUnit);

        log.debug("Add PaperSizeFile -> " + fileName);

        try {
            // A name error keeps its type and gains the file name. Any other ModelResultException
            // is reported as ResourceSaveErrorException.
            file.write();
        } catch (IllegalResourceNameException e) {
            throw new IllegalResourceNameException(fileName, e);
        } catch (ModelResultException e) {
            throw new ResourceSaveErrorException(fileName, e);
        }
    }

    /** ユーザ設定用紙サイズ削除処理  */
    public static void delete(String fileName) throws ResourceAlreadyInUseException,
                                                      ResourceNotFoundException,
                                                      ModelResultException,
                                                      ModelException {
        log.debug("Delete PaperSizeFile:" + fileName);

        // Exceptions from the manager propagate unchanged.
        Model.getInstance().getCustomPaperSizeFileManager().delete(fileName);
    }

    /** 用紙サイズと単位からユーザ設定サイズのファイル名を示す文字列を作成する */
    public static String createCustomSizeFileNameString(PaperSize paperSize,
                                                        Stock.PaperSizeUnit unit) {
        // Joins in-process size, cross-process size and unit name with underscores. For example,
        // sizes printing as 210 and 297 with a unit named mm give "210_297_mm". The sizes appear
        // in their own string form, so a fractional size keeps its decimal part.
        return (paperSize.getSizeInProcess() + "_"
                + paperSize.getSizeCrossProcess() + "_"
                + unit.getName());
    }

    /** 用紙サイズ存在チェック処理 */
    public static boolean exists(String fileName) {
        // Checks only the custom paper size file manager.
        if (Model.getInstance().getCustomPaperSizeFileManager().contains(fileName)) {
            return true;
        }
        return false;
    }
}
