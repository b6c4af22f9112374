/*
 * Holds per-tray and per-paper-type limits for paper width, height and basis weight, in
 * millimetres and inches, and answers range and out-of-range queries against them. A static
 * initializer fills four lookup maps from the constants. It computes the MSI width maximum once
 * from StockUtils, and registers a UI-ready listener that later calls resetIPDate to swap the
 * DFIN_INTERPOSER entries for D2G or D5 values, chosen through ProfileUtils. The AllTray queries
 * take the trays present on this machine from TrayUtils and fold each tray's limit into one
 * combined range, starting from a fixed seed value. The PaperType-for-tray queries narrow a tray
 * limit by the paper type's limit, treating a type limit of 0 as absent.
 */
package ui.view.product.core.translationlayer.stock;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.PaperSize;
import ui.model.Stock.PaperType;
import ui.model.Tray.TrayNo;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.core.translationlayer.UIStatusKit;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.tray.TrayUtils;

/**
 * 用紙のバリデーションをするクラスです
 */
public final class StockValidator {
    /** ログ設定 */
    private static Log log = LogFactory.getLog(StockValidator.class);
        
    // 用紙幅 ミリ
    private static final double WIDTH_MM_BUILTINTRAY_MIN = 182;   // ミリ 用紙幅最小
    /**
     * Built-in trays and HCF trays share the same 488 mm width maximum; they differ only in their
     * minimums.
     */
    private static final double WIDTH_MM_BUILTINTRAY_MAX = 488;   // ミリ 用紙幅最大
    private static final double WIDTH_MM_HCF_MIN = 148;           // ミリ 用紙幅最小
    private static final double WIDTH_MM_HCF_MAX = 488;           // ミリ 用紙幅最大
    private static final double WIDTH_MM_MSI_MIN = 146;           // ミリ 用紙幅最小
    
    
    /**
     * Both values are integers at ten times the millimetre scale. 11 * 600.4 = 6604.4, which the
     * int cast truncates to 6604, and 488 * 10 = 4880, which is the threshold
     * isSystemWidthMaxLongSize compares against.
     */
    private static final int WIDTH_MM_LONGSIZE = (int) (11 * 600.4);   // 最大幅セットの長尺用紙のミリ幅
    private static final int WIDTH_MM_LONGSIZE_MAX = (int) (488 * 10);   // ミリ 長尺用紙の判断幅の最大(488.0mmを超える) 


    private static final double WIDTH_MM_MSI_MAX = 488;           // ミリ 用紙幅最大
    /**
     * Divides by 10d rather than 10, so the fraction survives: 6604 / 10d = 660.4, where integer
     * division would give 660.
     */
    private static final double WIDTH_MM_MSI_LONGSIZE_MAX = WIDTH_MM_LONGSIZE / 10d;   // ミリ 長尺用紙の最大

    /**
     * The four interposer width constants, and the interposer height and weight constants below,
     * are installed only by resetIPDate. Until it runs, the static block gives DFIN_INTERPOSER the
     * HCF widths instead.
     */
    private static final double WIDTH_MM_D5_INTERPOSER_MIN = 182; // ミリ 用紙幅最小(D5 Interposer)
    private static final double WIDTH_MM_D5_IINTERPOSER_MAX = 431.8;   // ミリ 用紙幅最大(D5 Interposer)
    private static final double WIDTH_MM_D2G_INTERPOSER_MIN = 148; // ミリ 用紙幅最小(D2G Interposer)
    private static final double WIDTH_MM_D2G_INTERPOSER_MAX = 488;   // ミリ 用紙幅最大(D2G Interposer)

    // 用紙幅 インチ
    private static final double WIDTH_INCH_BUILTINTRAY_MIN = 7.17;        // インチ 用紙幅最小
    private static final double WIDTH_INCH_BUILTINTRAY_MAX = 19.21;       // インチ 用紙幅最大
    private static final double WIDTH_INCH_HCF_MIN = 5.83;                // インチ 用紙幅最小
    private static final double WIDTH_INCH_HCF_MAX = 19.21;               // インチ 用紙幅最大
    private static final double WIDTH_INCH_MSI_MIN = 5.75;               // インチ 用紙幅最小
    private static final double WIDTH_INCH_MSI_MAX = 19.21;       // インチ 用紙幅最大
    private static final double WIDTH_INCH_MSI_LONGSIZE_MAX = 26;         // インチ 長尺用紙の最大

    /**
     * Inch bounds for the D5 branch of resetIPDate. They mirror the millimetre D5 values above in
     * the other unit.
     */
    private static final double WIDTH_INCH_D5_INTERPOSER_MIN = 7.17;      // インチ 用紙幅最小(D5 Interposer)
    private static final double WIDTH_INCH_D5_INTERPOSER_MAX = 17.0;      // インチ 用紙幅最大(D5 Interposer)
    private static final double WIDTH_INCH_D2G_INTERPOSER_MIN = 5.83;     // インチ 用紙幅最小(D2G Interposer)
    private static final double WIDTH_INCH_D2G_INTERPOSER_MAX = 19.21;    // インチ 用紙幅最大(D2G Interposer)

    // 用紙高さ ミリ
    private static final double HEIGHT_MM_BUILTINTRAY_MIN = 139.7;        // ミリ 用紙高さ最小
    private static final double HEIGHT_MM_BUILTINTRAY_MAX = 330.2;        // ミリ 用紙高さ最大
    private static final double HEIGHT_MM_HCF_MIN = 98.0;                 // ミリ 用紙高さ最小
    private static final double HEIGHT_MM_HCF_MAX = 330.2;                // ミリ 用紙高さ最大
    private static final double HEIGHT_MM_MSI_MIN = 98.0;                 // ミリ 用紙高さ最小
    private static final double HEIGHT_MM_MSI_MAX = 330.2;                // ミリ 用紙高さ最大

    /**
     * Besides resetIPDate's D5 branch, this minimum is also used by the static block for the
     * initial DFIN_INTERPOSER height minimum.
     */
    private static final double HEIGHT_MM_D5_INTERPOSER_MIN = 182;       // ミリ 用紙高さ最小(D5 Interposer)
    private static final double HEIGHT_MM_D5_INTERPOSER_MAX = 297;      // ミリ 用紙高さ最大(D5 Interposer)
    private static final double HEIGHT_MM_D2G_INTERPOSER_MIN = 182;       // ミリ 用紙高さ最小(D2G Interposer)
    private static final double HEIGHT_MM_D2G_INTERPOSER_MAX = 330.2;     // ミリ 用紙高さ最大(D2G Interposer)

    // 用紙高さ インチ
    private static final double HEIGHT_INCH_BUILTINTRAY_MIN = 5.50;       // インチ 用紙高さ最小
    private static final double HEIGHT_INCH_BUILTINTRAY_MAX = 13.0;       // インチ 用紙高さ最大
    private static final double HEIGHT_INCH_HCF_MIN = 3.86;               // インチ 用紙高さ最小
    private static final double HEIGHT_INCH_HCF_MAX = 13.0;               // インチ 用紙高さ最大
    private static final double HEIGHT_INCH_MSI_MIN = 3.86;               // インチ 用紙高さ最小
    private static final double HEIGHT_INCH_MSI_MAX = 13.0;               // インチ 用紙高さ最大

    private static final double HEIGHT_INCH_D5_INTERPOSER_MIN = 7.17;     // インチ 用紙高さ最小(D5 Interposer)
    private static final double HEIGHT_INCH_D5_INTERPOSER_MAX = 11.69;    // インチ 用紙高さ最大(D5 Interposer)
    private static final double HEIGHT_INCH_D2G_INTERPOSER_MIN = 7.17;    // インチ 用紙高さ最小(D2G Interposer)
    private static final double HEIGHT_INCH_D2G_INTERPOSER_MAX = 13.0;    // インチ 用紙高さ最大(D2G Interposer)

    // 給紙カセット 坪
    private static final int WEIGHT_BUILTINTRAY_MIN = 52;                 // 用紙坪最小(g)
    /**
     * Tray weight limits feed weightValueForTray. A tray whose limits are changed here also moves
     * the AllTray weight folds whenever that tray is present.
     */
    private static final int WEIGHT_BUILTINTRAY_MAX = 256;                // 用紙坪最大(g)
    private static final int WEIGHT_HCF_MIN = 52;                         // 用紙坪最小(g)
    private static final int WEIGHT_HCF_MAX = 350;                        // 用紙坪最大(g)
    private static final int WEIGHT_MSI_MIN = 52;                         // 用紙坪最小(g)
    private static final int WEIGHT_MSI_MAX = 350;                        // 用紙坪最大(g)
    
    /**
     * Besides the D5 branch of resetIPDate, these two values (64 and 220) seed
     * getRangeOfWeightMinAllTray and getRangeOfWeightMaxAllTray. The combined minimum therefore
     * never exceeds 64, and the combined maximum never drops below 220.
     */
    private static final int WEIGHT_D5_INTERPOSER_MIN = 64;               // 用紙坪最小(g)(D5 Interposer)
    private static final int WEIGHT_D5_INTERPOSER_MAX = 220;              // 用紙坪最大(g)(D5 Interposer)
    private static final int WEIGHT_D2G_INTERPOSER_MIN = 52;              // 用紙坪最小(g)(D2G Interposer)
    private static final int WEIGHT_D2G_INTERPOSER_MAX = 350;             // 用紙坪最大(g)(D2G Interposer)

    // 用紙タイプ 坪
    private static final int WEIGHT_PLAIN_MIN = 52;                       // 用紙坪最小
    /**
     * Per-paper-type weight limits in grams. They feed weightValueForPaperType and are combined
     * with the tray limits by the PaperType-for-tray queries.
     */
    private static final int WEIGHT_PLAIN_MAX = 350;                      // 用紙坪最大(g)
    private static final int WEIGHT_EMBOSSED_MIN = 106;                   // 用紙坪最小
    private static final int WEIGHT_EMBOSSED_MAX = 350;                   // 用紙坪最大(g)
    /**
     * A 0 here is read by the four combined PaperType queries as "no type limit", so TRANSPARENCY
     * and TACK fall back to the tray values there. The direct isOverRange...ForType checks compare
     * against the 0 as it stands.
     */
    private static final int WEIGHT_TRANSPARENCY_MIN = 0;
    private static final int WEIGHT_TRANSPARENCY_MAX = 0;
    private static final int WEIGHT_FILM_MIN = 52;
    private static final int WEIGHT_FILM_MAX = 350;
    private static final int WEIGHT_POSTCARD_MIN = 106;
    private static final int WEIGHT_POSTCARD_MAX = 350;
    /**
     * RECYCLED is narrower than every tray range. For TRAY1 (52–256), the combined queries yield
     * 64–105.
     */
    private static final int WEIGHT_RECYCLED_MIN = 64;
    private static final int WEIGHT_RECYCLED_MAX = 105;
    private static final int WEIGHT_LABEL_MIN = 106;
    private static final int WEIGHT_LABEL_MAX = 350;
    private static final int WEIGHT_TACK_MIN = 0;
    private static final int WEIGHT_TACK_MAX = 0;
    private static final int WEIGHT_TRANSFER_MIN = 129;
    private static final int WEIGHT_TRANSFER_MAX = 176;
    
    // ミリ用紙サイズの範囲値を保持するオブジェクト
    private static final RangeOfPaperSizeForTray mmValue = new RangeOfPaperSizeForTray();
    
    // インチ用紙サイズの範囲値を保持するオブジェクト
    private static final RangeOfPaperSizeForTray inchValue = new RangeOfPaperSizeForTray();
    
    // 用紙重さ(坪数) 給紙カセット単位
    private static final RangeOfPaperWeightForTray weightValueForTray = new RangeOfPaperWeightForTray();
    
    // 用紙重さ(坪数) PaperType単位
    private static final RangeOfPaperWeightForPaperType weightValueForPaperType = new RangeOfPaperWeightForPaperType();
    
    static {
        /* 給紙カセットごとで設定 */
        // ミリ・用紙サイズ・設定
        mmValue.put(TrayNo.TRAY1, WIDTH_MM_BUILTINTRAY_MIN, WIDTH_MM_BUILTINTRAY_MAX, HEIGHT_MM_BUILTINTRAY_MIN, HEIGHT_MM_BUILTINTRAY_MAX);
        // The map objects and log are declared above this block, so static initialization has
        // already built them before these puts and the log calls in getSystemMmWidthMax run. Every
        // tray that the AllTray folds may visit must get an entry here, or the lookups find no
        // entry.
        mmValue.put(TrayNo.TRAY2, WIDTH_MM_BUILTINTRAY_MIN, WIDTH_MM_BUILTINTRAY_MAX, HEIGHT_MM_BUILTINTRAY_MIN, HEIGHT_MM_BUILTINTRAY_MAX);
        mmValue.put(TrayNo.TRAY3, WIDTH_MM_BUILTINTRAY_MIN, WIDTH_MM_BUILTINTRAY_MAX, HEIGHT_MM_BUILTINTRAY_MIN, HEIGHT_MM_BUILTINTRAY_MAX);
        mmValue.put(TrayNo.HCF1_1, WIDTH_MM_HCF_MIN, WIDTH_MM_HCF_MAX, HEIGHT_MM_HCF_MIN, HEIGHT_MM_HCF_MAX);
        mmValue.put(TrayNo.HCF1_2, WIDTH_MM_HCF_MIN, WIDTH_MM_HCF_MAX, HEIGHT_MM_HCF_MIN, HEIGHT_MM_HCF_MAX);
        mmValue.put(TrayNo.HCF2_1, WIDTH_MM_HCF_MIN, WIDTH_MM_HCF_MAX, HEIGHT_MM_HCF_MIN, HEIGHT_MM_HCF_MAX);
        mmValue.put(TrayNo.HCF2_2, WIDTH_MM_HCF_MIN, WIDTH_MM_HCF_MAX, HEIGHT_MM_HCF_MIN, HEIGHT_MM_HCF_MAX);
        // The MSI width maximum is evaluated once, at class load, through StockUtils. resetIPDate
        // does not touch MSI, so a later change in the StockUtils value does not reach this entry.
        mmValue.put(TrayNo.MSI, WIDTH_MM_MSI_MIN, getSystemMmWidthMax(), HEIGHT_MM_MSI_MIN, HEIGHT_MM_MSI_MAX);
        // The initial interposer entry mixes the HCF width and height maximum with the D5 height
        // minimum (148–488 wide, 182–330.2 high). It stands until the UI-ready listener runs
        // resetIPDate.
        mmValue.put(TrayNo.DFIN_INTERPOSER, WIDTH_MM_HCF_MIN, WIDTH_MM_HCF_MAX, HEIGHT_MM_D5_INTERPOSER_MIN, HEIGHT_MM_HCF_MAX);

        // インチ・用紙サイズ・設定
        inchValue.put(TrayNo.TRAY1, WIDTH_INCH_BUILTINTRAY_MIN, WIDTH_INCH_BUILTINTRAY_MAX, HEIGHT_INCH_BUILTINTRAY_MIN, HEIGHT_INCH_BUILTINTRAY_MAX);
        inchValue.put(TrayNo.TRAY2, WIDTH_INCH_BUILTINTRAY_MIN, WIDTH_INCH_BUILTINTRAY_MAX, HEIGHT_INCH_BUILTINTRAY_MIN, HEIGHT_INCH_BUILTINTRAY_MAX);
        inchValue.put(TrayNo.TRAY3, WIDTH_INCH_BUILTINTRAY_MIN, WIDTH_INCH_BUILTINTRAY_MAX, HEIGHT_INCH_BUILTINTRAY_MIN, HEIGHT_INCH_BUILTINTRAY_MAX);
        inchValue.put(TrayNo.HCF1_1, WIDTH_INCH_HCF_MIN, WIDTH_INCH_HCF_MAX, HEIGHT_INCH_HCF_MIN, HEIGHT_INCH_HCF_MAX);
        inchValue.put(TrayNo.HCF1_2, WIDTH_INCH_HCF_MIN, WIDTH_INCH_HCF_MAX, HEIGHT_INCH_HCF_MIN, HEIGHT_INCH_HCF_MAX);
        inchValue.put(TrayNo.HCF2_1, WIDTH_INCH_HCF_MIN, WIDTH_INCH_HCF_MAX, HEIGHT_INCH_HCF_MIN, HEIGHT_INCH_HCF_MAX);
        inchValue.put(TrayNo.HCF2_2, WIDTH_INCH_HCF_MIN, WIDTH_INCH_HCF_MAX, HEIGHT_INCH_HCF_MIN, HEIGHT_INCH_HCF_MAX);
        // getSystemInchWidthMax calls isSystemWidthMaxLongSize again, so StockUtils is read a
        // second time for the inch table.
        inchValue.put(TrayNo.MSI, WIDTH_INCH_MSI_MIN, getSystemInchWidthMax(), HEIGHT_INCH_MSI_MIN, HEIGHT_INCH_MSI_MAX);
        inchValue.put(TrayNo.DFIN_INTERPOSER, WIDTH_INCH_HCF_MIN, WIDTH_INCH_HCF_MAX, HEIGHT_INCH_D5_INTERPOSER_MIN, HEIGHT_INCH_HCF_MAX);
        
        // 用紙重さ 給紙カセットに対する用紙重さ(坪)
        weightValueForTray.put(TrayNo.TRAY1, WEIGHT_BUILTINTRAY_MIN, WEIGHT_BUILTINTRAY_MAX);
        weightValueForTray.put(TrayNo.TRAY2, WEIGHT_BUILTINTRAY_MIN, WEIGHT_BUILTINTRAY_MAX);
        weightValueForTray.put(TrayNo.TRAY3, WEIGHT_BUILTINTRAY_MIN, WEIGHT_BUILTINTRAY_MAX);
        weightValueForTray.put(TrayNo.HCF1_1, WEIGHT_HCF_MIN, WEIGHT_HCF_MAX);
        weightValueForTray.put(TrayNo.HCF1_2, WEIGHT_HCF_MIN, WEIGHT_HCF_MAX);
        weightValueForTray.put(TrayNo.HCF2_1, WEIGHT_HCF_MIN, WEIGHT_HCF_MAX);
        weightValueForTray.put(TrayNo.HCF2_2, WEIGHT_HCF_MIN, WEIGHT_HCF_MAX);
        // The MSI minimum uses WEIGHT_HCF_MIN; it equals WEIGHT_MSI_MIN, both 52.
        weightValueForTray.put(TrayNo.MSI, WEIGHT_HCF_MIN, WEIGHT_MSI_MAX);
        
        weightValueForTray.put(TrayNo.DFIN_INTERPOSER, WEIGHT_HCF_MIN, WEIGHT_HCF_MAX);
        
        
        /* 給紙カセットごとで設定 END */

        /* 用紙タイプに対する用紙重さ(坪)設定 */
        weightValueForPaperType.put(PaperType.PLAIN, WEIGHT_PLAIN_MIN, WEIGHT_PLAIN_MAX);
        // Every PaperType passed to the query methods must be registered in this block.
        // HashMap.get returns null for a missing key, and the getter then dereferences it,
        // throwing NullPointerException.
        weightValueForPaperType.put(PaperType.PLAIN_FULLCUTTAB, WEIGHT_PLAIN_MIN, WEIGHT_PLAIN_MAX);
        weightValueForPaperType.put(PaperType.PLAIN_ORDERED, WEIGHT_PLAIN_MIN, WEIGHT_PLAIN_MAX);
        weightValueForPaperType.put(PaperType.PLAIN_PRECUTTAB, WEIGHT_PLAIN_MIN, WEIGHT_PLAIN_MAX);
        weightValueForPaperType.put(PaperType.EMBOSSED, WEIGHT_EMBOSSED_MIN, WEIGHT_EMBOSSED_MAX);
        weightValueForPaperType.put(PaperType.EMBOSSED_FULLCUTTAB, WEIGHT_EMBOSSED_MIN, WEIGHT_EMBOSSED_MAX);
        weightValueForPaperType.put(PaperType.EMBOSSED_ORDERED, WEIGHT_EMBOSSED_MIN, WEIGHT_EMBOSSED_MAX);
        weightValueForPaperType.put(PaperType.EMBOSSED_PRECUTTAB, WEIGHT_EMBOSSED_MIN, WEIGHT_EMBOSSED_MAX);
        weightValueForPaperType.put(PaperType.TRANSPARENCY, WEIGHT_TRANSPARENCY_MIN, WEIGHT_TRANSPARENCY_MAX);
        weightValueForPaperType.put(PaperType.FILM, WEIGHT_FILM_MIN, WEIGHT_FILM_MAX);
        weightValueForPaperType.put(PaperType.POSTCARD, WEIGHT_POSTCARD_MIN, WEIGHT_POSTCARD_MAX);
        weightValueForPaperType.put(PaperType.RECYCLED, WEIGHT_RECYCLED_MIN, WEIGHT_RECYCLED_MAX);
        weightValueForPaperType.put(PaperType.LABEL, WEIGHT_LABEL_MIN, WEIGHT_LABEL_MAX);
        weightValueForPaperType.put(PaperType.TACK, WEIGHT_TACK_MIN, WEIGHT_TACK_MAX);
        weightValueForPaperType.put(PaperType.TRANSFER, WEIGHT_TRANSFER_MIN, WEIGHT_TRANSFER_MAX);
        
        /* 用紙タイプに対する用紙重さ(坪)設定 END */
        
        // UI Ready時にIP情報を更新するリスナーを登録
        UIStatusKit.getInstance().addUIReadyListener(new IViewListener() {
            // Registered once per class load. Each UI-ready event re-derives the interposer
            // ranges, so a profile change before the next ready event is picked up then.
            @Override
            public void viewEventFired(ViewEvent event) {
                StockValidator.resetIPDate();
            }
            
        });
        
    }
    
    /**
     * インターポーザ(IP)の範囲値を構成に合わせて更新します
     */
    public static void resetIPDate() {
        // 一旦消す
        mmValue.remove(TrayNo.DFIN_INTERPOSER);
        // All three tray tables drop their interposer entry before one branch re-adds it. Between
        // removal and put, a DFIN_INTERPOSER lookup finds no entry. weightValueForPaperType is not
        // involved.
        inchValue.remove(TrayNo.DFIN_INTERPOSER);
        weightValueForTray.remove(TrayNo.DFIN_INTERPOSER);
        
        // Example: with D2G enabled the interposer takes 148–488 mm by 182–330.2 mm and 52–350 g.
        // Otherwise it takes 182–431.8 mm by 182–297 mm and 64–220 g.
        if (ProfileUtils.isD2GIPEnable()) {
            mmValue.put(TrayNo.DFIN_INTERPOSER, WIDTH_MM_D2G_INTERPOSER_MIN, WIDTH_MM_D2G_INTERPOSER_MAX, HEIGHT_MM_D2G_INTERPOSER_MIN, HEIGHT_MM_D2G_INTERPOSER_MAX);
            inchValue.put(TrayNo.DFIN_INTERPOSER, WIDTH_INCH_D2G_INTERPOSER_MIN, WIDTH_INCH_D2G_INTERPOSER_MAX, HEIGHT_INCH_D2G_INTERPOSER_MIN, HEIGHT_INCH_D2G_INTERPOSER_MAX);
            weightValueForTray.put(TrayNo.DFIN_INTERPOSER, WEIGHT_D2G_INTERPOSER_MIN, WEIGHT_D2G_INTERPOSER_MAX);
        } else {
            mmValue.put(TrayNo.DFIN_INTERPOSER, WIDTH_MM_D5_INTERPOSER_MIN, WIDTH_MM_D5_IINTERPOSER_MAX, HEIGHT_MM_D5_INTERPOSER_MIN, HEIGHT_MM_D5_INTERPOSER_MAX);
            inchValue.put(TrayNo.DFIN_INTERPOSER, WIDTH_INCH_D5_INTERPOSER_MIN, WIDTH_INCH_D5_INTERPOSER_MAX, HEIGHT_INCH_D5_INTERPOSER_MIN, HEIGHT_INCH_D5_INTERPOSER_MAX);
            weightValueForTray.put(TrayNo.DFIN_INTERPOSER, WEIGHT_D5_INTERPOSER_MIN, WEIGHT_D5_INTERPOSER_MAX);
        }
    }
    
    /**
     * 現在ローカルで設定された内容がシステム幅最大が長尺用紙かどうかの判断をします
     * @return true = システム幅最大が長尺用紙
     */
    public static boolean isSystemWidthMaxLongSize() {
        // The value is on the tenfold scale, so the comparison with 4880 makes 4881 or more a
        // long-size system. Exactly 4880, i.e. 488.0 mm, is not.
        int maxSystemWidthMM = StockUtils.getMaxSizeInProcess();
        log.debug("Model 取得サイズ getMaxSizeInProcess(): " + maxSystemWidthMM);
        if (maxSystemWidthMM > WIDTH_MM_LONGSIZE_MAX) {
            log.debug("長尺(488.1mm以上)可能システム");
            return true;
        }
        log.debug("長尺(488.0mm以下)不可システム");
        return false;
    }
    
    /**
     * システム幅最大値(ミリ)を返します(X軸)
     * @return システム幅最大値(ミリ)
     */
    private static double getSystemMmWidthMax() {
        // On a long-size system the StockUtils value is stored unchanged as the MSI width maximum
        // in mmValue. Otherwise the 488 of WIDTH_MM_BUILTINTRAY_MAX is used.
        if (isSystemWidthMaxLongSize()) {
            log.debug("長尺可能システム - (ミリ)最大幅セット：" + StockUtils.getMmMaxSizeInProcess());
            return StockUtils.getMmMaxSizeInProcess();
        } else {
            // 長尺可能ではない場合
            log.debug("長尺不可システム - (ミリ)最大幅セット：488.0");
            return WIDTH_MM_BUILTINTRAY_MAX;
        }
    }
    
    /**
     * システム幅最大値(インチ)を返します(X軸)
     * @return システム幅最大値(インチ)
     */
    private static double getSystemInchWidthMax() {
        // The same long-size decision as the millimetre version, recomputed on its own call.
        if (isSystemWidthMaxLongSize()) {
            log.debug("長尺可能システム - (インチ)最大幅セット：" + StockUtils.getInchMaxSizeInProcess());
            return StockUtils.getInchMaxSizeInProcess();
        } else {
            // 長尺可能ではない場合
            log.debug("長尺不可システム - (インチ)最大幅セット：19.21");
            // 19.21 here is the same value as WIDTH_INCH_MSI_MAX and WIDTH_INCH_BUILTINTRAY_MAX.
            return WIDTH_INCH_HCF_MAX;
        }
    }
    
    /**
     * 用紙幅取得オブジェクト(RangeOfPaperSize)から指定給紙カセットに対する用紙幅ミニマム値を取得
     * @param trayNo 給紙カセット
     * @return ミニマム用紙幅サイズ(ミリ)
     */
    public static Double getRangeOfMmWidthMin(TrayNo trayNo) {
        // The eight size getters delegate straight to a table lookup. A tray with no entry, such
        // as DFIN_INTERPOSER during resetIPDate, causes a NullPointerException instead of
        // returning null.
        return mmValue.getRangeOfWidthMinForTray(trayNo);
    }
    
    /**
     * 用紙幅レンジ取得オブジェクト(RangeOfPaperSize)から指定給紙カセットに対する用紙幅マキシマム値を取得
     * @param trayNo 給紙カセット
     * @return マキシマム用紙幅サイズ(ミリ)
     */
    public static Double getRangeOfMmWidthMax(TrayNo trayNo) {
        return mmValue.getRangeOfWidthMaxForTray(trayNo);
    }
    
    /**
     * 用紙高さ取得オブジェクト(RangeOfPaperSize)から指定給紙カセットに対する用紙高さミニマム値を取得
     * @param trayNo 給紙カセット
     * @return ミニマム用紙高さサイズ(ミリ)
     */
    public static Double getRangeOfMmHeightMin(TrayNo trayNo) {
        return mmValue.getRangeOfHeightMinForTray(trayNo);
    }
    
    /**
     * 用紙高さ取得オブジェクト(RangeOfPaperSize)から指定給紙カセットに対する用紙高さマキシマム値を取得
     * @param trayNo 給紙カセット
     * @return マキシマム用紙高さサイズ(ミリ)
     */
    public static Double getRangeOfMmHeightMax(TrayNo trayNo) {
        return mmValue.getRangeOfHeightMaxForTray(trayNo);
    }
    
    /**
     * 用紙幅取得オブジェクト(RangeOfPaperSize)から指定給紙カセットに対する用紙幅ミニマム値を取得
     * @param trayNo 給紙カセット
     * @return ミニマム用紙幅サイズ(インチ)
     */
    public static Double getRangeOfInchWidthMin(TrayNo trayNo) {
        return inchValue.getRangeOfWidthMinForTray(trayNo);
    }
    
    /**
     * 用紙幅取得オブジェクト(RangeOfPaperSize)から指定給紙カセットに対する用紙幅マキシマム値を取得
     * @param trayNo 給紙カセット
     * @return マキシマム用紙幅サイズ(インチ)
     */
    public static Double getRangeOfInchWidthMax(TrayNo trayNo) {
        return inchValue.getRangeOfWidthMaxForTray(trayNo);
    }
    
    /**
     * 用紙高さ取得オブジェクト(RangeOfPaperSize)から指定給紙カセットに対する用紙高さミニマム値を取得
     * @param trayNo 給紙カセット
     * @return ミニマム用紙高さサイズ(インチ)
     */
    public static Double getRangeOfInchHeightMin(TrayNo trayNo) {
        return inchValue.getRangeOfHeightMinForTray(trayNo);
    }
    
    /**
     * 用紙高さ取得オブジェクト(RangeOfPaperSize)から指定給紙カセットに対する用紙高さマキシマム値を取得
     * @param trayNo 給紙カセット
     * @return マキシマム用紙高さサイズ(インチ)
     */
    public static Double getRangeOfInchHeightMax(TrayNo trayNo) {
        return inchValue.getRangeOfHeightMaxForTray(trayNo);
    }
    
    /**
     * 用紙重さ取得オブジェクト(RangeOfPaperWeight)から指定給紙カセットに対する用紙重さミニマム値を取得
     * @param trayNo 給紙カセット
     * @return ミニマム用紙重さ(g)
     */
    public static int getRangeOfWeightMin(TrayNo trayNo) {
        // Reads the per-tray weight table. These values already reflect the interposer variant
        // chosen by the last resetIPDate call.
        return weightValueForTray.getRangeOfWeightMinForTray(trayNo);
    }
    
    /**
     * 用紙重さ取得オブジェクト(RangeOfPaperWeight)から指定給紙カセットに対する用紙重さマキシマム値を取得
     * @param trayNo 給紙カセット
     * @return マキシマム用紙重さ(g)
     */
    public static int getRangeOfWeightMax(TrayNo trayNo) {
        return weightValueForTray.getRangeOfWeightMaxForTray(trayNo);
    }
    
    /**
     * 全給紙カセットの用紙ミニマムのレンジの組でミニマム値を返却します
     * @return ミニマム用紙幅サイズ(mm)
     */
    public static Double getRangeOfMmWidthMinAllTray() {
        // Folds toward the smallest minimum, starting from 182. Example: with TRAY1 and MSI
        // present, 182 drops to MSI's 146. With no trays present, the seed 182 is returned.
        Double mmMin = WIDTH_MM_BUILTINTRAY_MIN;   // ミリ 用紙幅最小 初期値
        TrayNo[] availableSetDownTrayList = getAvailableSetDownTrayNoList();

        for (TrayNo traynum :  availableSetDownTrayList) {
            if (mmMin > getRangeOfMmWidthMin(traynum)) {
                mmMin = getRangeOfMmWidthMin(traynum);
            }
        }
        return mmMin;
    }
    
    /**
     * 全給紙カセットの用紙マキシマムのレンジの組でマキシマム値を返却します
     * @return マキシマム用紙幅サイズ(mm)
     */
    public static Double getRangeOfMmWidthMaxAllTray() {
        // Folds toward the largest maximum, starting from 488. On a long-size system with MSI
        // present, the result becomes the MSI maximum taken from StockUtils, for example 660.4.
        Double mmMax = WIDTH_MM_BUILTINTRAY_MAX;   // ミリ 用紙幅最大 初期値
        TrayNo[] availableSetDownTrayList = getAvailableSetDownTrayNoList();

        for (TrayNo traynum :  availableSetDownTrayList) {
            if (mmMax < getRangeOfMmWidthMax(traynum)) {
                mmMax = getRangeOfMmWidthMax(traynum);
            }
        }
        return mmMax;
    }
    
    /**
     * 全給紙カセットの用紙の高さミニマムのレンジの組でミニマム値を返却します
     * @return ミニマム用紙高さサイズ(mm)
     */
    public static Double getRangeOfMmHeightMinAllTray() {
        // Seeded with 139.7. Any present HCF or MSI tray lowers the result to 98.0.
        Double mmMin = HEIGHT_MM_BUILTINTRAY_MIN;   // ミリ 用紙高さ最小 初期値
        TrayNo[] availableSetDownTrayList = getAvailableSetDownTrayNoList();

        for (TrayNo traynum :  availableSetDownTrayList) {
            if (mmMin > getRangeOfMmHeightMin(traynum)) {
                mmMin = getRangeOfMmHeightMin(traynum);
            }
        }
        return mmMin;
    }
    
    /**
     * 全給紙カセットの用紙の高さマキシマムのレンジの組でマキシマム値を返却します
     * @return マキシマム用紙高さサイズ(mm)
     */
    public static Double getRangeOfMmHeightMaxAllTray() {
        // Seeded with 330.2, which already equals every tray's height maximum, so the result stays
        // 330.2 unless a table value above it is added.
        Double mmMax = HEIGHT_MM_BUILTINTRAY_MAX;   // ミリ 用紙高さ最大 初期値
        TrayNo[] availableSetDownTrayList = getAvailableSetDownTrayNoList();

        for (TrayNo traynum :  availableSetDownTrayList) {
            if (mmMax < getRangeOfMmHeightMax(traynum)) {
                mmMax = getRangeOfMmHeightMax(traynum);
            }
        }
        return mmMax;
    }
    
    /**
     * 全給紙カセットの用紙ミニマムのレンジの組でミニマム値を返却します
     * @return ミニマム用紙幅サイズ(inch)
     */
    public static Double getRangeOfInchWidthMinAllTray() {
        // Inch counterpart of the width-minimum fold, seeded with 7.17. MSI's 5.75 wins when MSI
        // is present.
        Double inchMin = WIDTH_INCH_BUILTINTRAY_MIN;   // インチ 用紙幅最小 初期値
        TrayNo[] availableSetDownTrayList = getAvailableSetDownTrayNoList();

        for (TrayNo traynum :  availableSetDownTrayList) {
            if (inchMin > getRangeOfInchWidthMin(traynum)) {
                inchMin = getRangeOfInchWidthMin(traynum);
            }
        }
        return inchMin;
    }
    
    /**
     * 全給紙カセットの用紙マキシマムのレンジの組でマキシマム値を返却します
     * @return マキシマム用紙幅サイズ(inch)
     */
    public static Double getRangeOfInchWidthMaxAllTray() {
        // Seeded with 19.21. A long-size MSI entry raises the result to the StockUtils inch value.
        Double inchMax = WIDTH_INCH_BUILTINTRAY_MAX;   // インチ 用紙幅最大 初期値
        TrayNo[] availableSetDownTrayList = getAvailableSetDownTrayNoList();

        for (TrayNo traynum :  availableSetDownTrayList) {
            if (inchMax < getRangeOfInchWidthMax(traynum)) {
                inchMax = getRangeOfInchWidthMax(traynum);
            }
        }
        return inchMax;
    }
    
    /**
     * 全給紙カセットの用紙の高さミニマムのレンジの組でミニマム値を返却します
     * @return ミニマム用紙高さサイズ(inch)
     */
    public static Double getRangeOfInchHeightMinAllTray() {
        // Seeded with 5.50. HCF or MSI trays lower the result to 3.86.
        Double inchMin = HEIGHT_INCH_BUILTINTRAY_MIN;   // インチ 用紙高さ最小 初期値
        TrayNo[] availableSetDownTrayList = getAvailableSetDownTrayNoList();

        for (TrayNo traynum :  availableSetDownTrayList) {
            if (inchMin > getRangeOfInchHeightMin(traynum)) {
                inchMin = getRangeOfInchHeightMin(traynum);
            }
        }
        return inchMin;
    }
    
    /**
     * 全給紙カセットの用紙の高さマキシマムのレンジの組でマキシマム値を返却します
     * @return マキシマム用紙高さサイズ(inch)
     */
    public static Double getRangeOfInchHeightMaxAllTray() {
        // Seeded with 13.0, which equals every tray's inch height maximum in the table.
        Double inchMax = HEIGHT_INCH_BUILTINTRAY_MAX;   // インチ 用紙高さ最大 初期値
        TrayNo[] availableSetDownTrayList = getAvailableSetDownTrayNoList();

        for (TrayNo traynum :  availableSetDownTrayList) {
            if (inchMax < getRangeOfInchHeightMax(traynum)) {
                inchMax = getRangeOfInchHeightMax(traynum);
            }
        }
        return inchMax;
    }
    
    /**
     * 全給紙カセットの用紙の重さのミニマムのレンジの組でミニマム値を返却します
     * @return ミニマム用紙坪
     */
    public static int getRangeOfWeightMinAllTray() {
        // The seed comes from the D5 interposer minimum (64), not from a built-in tray. Example:
        // TRAY1 present at 52 gives 52. If only a D5 interposer were present, the result would
        // stay 64.
        int weightMin = WEIGHT_D5_INTERPOSER_MIN;   // 用紙重さ最小 初期値
        TrayNo[] availableSetDownTrayList = getAvailableSetDownTrayNoList();

        for (TrayNo traynum :  availableSetDownTrayList) {
            if (weightMin > getRangeOfWeightMin(traynum)) {
                weightMin = getRangeOfWeightMin(traynum);
            }
        }
        return weightMin;
    }
    
    /**
     * 全給紙カセットの用紙の重さマキシマムのレンジの組でマキシマム値を返却します
     * @return マキシマム用紙坪
     */
    public static int getRangeOfWeightMaxAllTray() {
        // The seed is the D5 interposer maximum (220). With only built-in trays present the result
        // is 256; any HCF or MSI tray raises it to 350.
        int weightMax = WEIGHT_D5_INTERPOSER_MAX;   // 用紙重さ最大 初期値
        TrayNo[] availableSetDownTrayList = getAvailableSetDownTrayNoList();

        for (TrayNo traynum :  availableSetDownTrayList) {
            if (weightMax < getRangeOfWeightMax(traynum)) {
                weightMax = getRangeOfWeightMax(traynum);
            }
        }
        return weightMax;
    }
    
    /**
     * paperType単位(リーフ名単位)の用紙ミニマム値の取得
     * @param paperType paperType
     * @return ミニマム用紙坪
     */
    public static int getRangeOfWeightMinPaperType(PaperType paperType) {
        // Returns the raw type value, including the 0 stored for TRANSPARENCY and TACK. The
        // combined ForTray and ForAllTray queries are the ones that replace 0 with tray limits.
        return weightValueForPaperType.getRangeOfWeightMinForPaperType(paperType);
    }
    
    /**
     * paperType単位(リーフ名単位)の用紙マキシマム値の取得
     * @param paperType paperType
     * @return マキシマム用紙坪
     */
    public static int getRangeOfWeightMaxPaperType(PaperType paperType) {
        return weightValueForPaperType.getRangeOfWeightMaxForPaperType(paperType);
    }
    
    /**
     * 指定給紙カセット、指定paperType(リーフ名単位)の用紙ミニマム値の取得
     * @param paperType paperType
     * @return ミニマム用紙坪
     */
    public static int getRangeOfWeightMinPaperTypeForTray(TrayNo trayNo, PaperType paperType) {
        // Effectively takes the larger of the two minimums, with 0 meaning no type limit. Example:
        // RECYCLED (64) on TRAY1 (52) gives 64, TRANSPARENCY (0) gives 52, and PLAIN (52) on TRAY1
        // gives 52 via the else branch.
        int typeWeight = weightValueForPaperType.getRangeOfWeightMinForPaperType(paperType);
        int trayWeight = getRangeOfWeightMin(trayNo);

        // The condition reduces to typeWeight == 0 || typeWeight < trayWeight. On a tie the else
        // branch returns typeWeight, which is the same number.
        if ((typeWeight != 0 && typeWeight < trayWeight) || (typeWeight == 0)) {
            // paperTypeの値がトレイの値より低い場合は使わない。マシンの変数(0)を使用しない
            // paperTypeの値が0の場合もトレイの値を使用する
            return trayWeight;
        } else {
            return typeWeight;
        }
    }
    
    /**
     * 指定給紙カセット、指定paperType(リーフ名単位)の用紙マキシマム値の取得
     * @param paperType paperType
     * @return マキシマム用紙坪
     */
    public static int getRangeOfWeightMaxPaperTypeForTray(TrayNo trayNo, PaperType paperType) {
        // Effectively takes the smaller of the two maximums, with 0 meaning no type limit.
        // Example: RECYCLED (105) on TRAY1 (256) gives 105, PLAIN (350) on TRAY1 gives 256, and
        // TACK (0) gives 256.
        int typeWeight = weightValueForPaperType.getRangeOfWeightMaxForPaperType(paperType);
        int trayWeight = getRangeOfWeightMax(trayNo);

        if ((typeWeight != 0 && typeWeight > trayWeight) || (typeWeight == 0)){
            // paperTypeの値がトレイの値より高い場合は使わない。マシンの変数(0)を使用しない
            // paperTypeの値が0の場合もトレイの値を使用する
            return trayWeight;
        } else {
            return typeWeight;
        }
    }
    
    /**
     * 全給紙カセット、指定paperType(リーフ名単位)の用紙ミニマム値の取得
     * @param paperType paperType
     * @return ミニマム用紙坪
     */
    public static int getRangeOfWeightMinPaperTypeForAllTray(PaperType paperType) {
        // Uses the combined all-tray minimum, which already includes the seed of 64. Example:
        // RECYCLED (64) against a combined 52 gives 64.
        int typeWeight = weightValueForPaperType.getRangeOfWeightMinForPaperType(paperType);
        int trayWeight = getRangeOfWeightMinAllTray();

        if ((typeWeight != 0 && typeWeight < trayWeight) || (typeWeight == 0)){
            // paperTypeの値がトレイの値より低い場合は使わない
            // paperTypeの値が0の場合もトレイの値を使用する
            return trayWeight;
        } else {
            return typeWeight;
        }
    }
    
    /**
     * 全給紙カセット、指定paperType(リーフ名単位)の用紙マキシマム値の取得
     * @param paperType paperType
     * @return マキシマム用紙坪
     */
    public static int getRangeOfWeightMaxPaperTypeForAllTray(PaperType paperType) {
        // Example: with only built-in trays present the combined maximum is 256, so PLAIN (350) is
        // capped at 256 and TRANSFER (176) keeps 176.
        int typeWeight = weightValueForPaperType.getRangeOfWeightMaxForPaperType(paperType);
        int trayWeight = getRangeOfWeightMaxAllTray();
        
        if ((typeWeight != 0 && typeWeight > trayWeight) || (typeWeight == 0)){
            // paperTypeの値がトレイの値より高い場合は使わない
            // paperTypeの値が0の場合もトレイの値を使用する
            return trayWeight;
        } else {
            return typeWeight;
        }
    }
    
    /**
     * 用紙サイズが対応範囲値を超えているかチェックする
     * @param size 用紙サイズ
     * @return true = 対応範囲外
     */
    public static boolean isOverRangeOfPaperSizeAllTray(PaperSize size) {
        // The PaperSize values are divided by 10d to match the millimetre tables; for example 2100
        // becomes 210.0. The cross-process value is checked against heights and the in-process
        // value against widths.
        double height = size.getSizeCrossProcess() / 10d;
        double width = size.getSizeInProcess() / 10d;
        
        // The bounds are inclusive: a value equal to a limit is in range. Each of the four calls
        // rebuilds the available-tray list and refolds the tables.
        if (height < getRangeOfMmHeightMinAllTray() || (height > getRangeOfMmHeightMaxAllTray())
                || width < getRangeOfMmWidthMinAllTray() || (width > getRangeOfMmWidthMaxAllTray())) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 用紙サイズ範囲が全給紙カセットの対応範囲値に収まっているかチェックする
     * @param heightMin 用紙高さ最小
     * @param heightMax 用紙高さ最大
     * @param widthMin 用紙幅最小
     * @param widthMax 用紙幅最大
     * @return true = 対応範囲内
     */
    public static boolean isOverRangeOfPaperSizeSetAllTray(Double heightMin, Double heightMax, Double widthMin, Double widthMax) {
        // The parameters are already in millimetres and are unboxed for comparison, so a null
        // argument throws NullPointerException. Each bound is checked only on its own side,
        // against the combined range, and the result is true when all four fit.
        if (heightMin < getRangeOfMmHeightMinAllTray() || (heightMax > getRangeOfMmHeightMaxAllTray())
                || widthMin < getRangeOfMmWidthMinAllTray() || (widthMax > getRangeOfMmWidthMaxAllTray())) {
            return false;
        }
        return true;
    }
    
    /**
     * 用紙の重さ(坪以上)が対応範囲値を超えていないかチェックする
     * @param weight 用紙の重さ
     * @return true = 対応範囲外
     */
    public static boolean isOverRangeOfPaperWeightMinAllTray(int weight) {
        // The limit is the combined all-tray minimum, so a weight equal to it passes.
        if (weight < getRangeOfWeightMinAllTray()) {
            return true;
        }
        return false;
    }
    
    /**
     * 用紙の重さ(坪以下)が対応範囲値を超えていないかチェックする
     * @param weight 用紙の重さ
     * @return true = 対応範囲外
     */
    public static boolean isOverRangeOfPaperWeightMaxAllTray(int weight) {
        // The limit is the combined all-tray maximum, so a weight equal to it passes.
        if (weight > getRangeOfWeightMaxAllTray()) {
            return true;
        }
        return false;
    }
    
    /**
     * 用紙の重さ(坪以上)が paperType毎の範囲値を超えていないかチェックする
     * @param paperType paperType
     * @param weight 用紙の重さ
     * @return true = 対応範囲外
     */
    public static boolean isOverRangeOfPaperWeightMinForType(PaperType paperType, int weight) {
        // Compares against the paper type's own minimum with no tray involved and no 0 fallback.
        // For TRANSPARENCY and TACK, any non-negative weight passes.
        if (weight < weightValueForPaperType.getRangeOfWeightMinForPaperType(paperType)) {
            return true;
        }
        return false;
    }
    
    /**
     * 用紙の重さ(坪以下)が paperType毎の範囲値を超えていないかチェックする
     * @param paperType paperType
     * @param weight 用紙の重さ
     * @return true = 対応範囲外
     */
    public static boolean isOverRangeOfPaperWeightMaxForType(PaperType paperType, int weight) {
        // No 0 fallback here: for TRANSPARENCY and TACK, whose maximum is 0, any weight above 0
        // returns true.
        if (weight > weightValueForPaperType.getRangeOfWeightMaxForPaperType(paperType)) {
            return true;
        }
        return false;
    }

    /**
     * このマシンで取りうる給紙カセットをすべて返します
     * @return このマシンで取りうる給紙カセット
     */
    private static TrayNo[] getAvailableSetDownTrayNoList() {
        // The candidate order below is kept in the returned array, and the AllTray folds walk it
        // in that order.
        int availableCount = 0;
        TrayNo[] trayNoArray = {
                TrayNo.TRAY1,
                TrayNo.TRAY2,
                TrayNo.TRAY3,
                TrayNo.HCF1_1,
                TrayNo.HCF1_2,
                TrayNo.HCF2_1,
                TrayNo.HCF2_2,
                TrayNo.MSI,
                TrayNo.DFIN_INTERPOSER, };
        // The first pass only counts available trays, so the array created next has exactly that
        // length.
        for (TrayNo trayNo : trayNoArray) {
            if (isAvailableSetDownTrayNo(trayNo)) {
                availableCount++;
            }
        }

        TrayNo[] availableSetDownTrayNoList = new TrayNo[availableCount];
        // The index is reset and reused to fill slots in the second pass, which asks TrayUtils
        // about each tray again.
        availableCount = 0;
        for (TrayNo trayNo : trayNoArray) {
            if (isAvailableSetDownTrayNo(trayNo)) {
                availableSetDownTrayNoList[availableCount++] = trayNo;
            }
        }

        return availableSetDownTrayNoList;

    }

    /**
     * このマシンで取りうる給紙カセットの数を返します
     * @return このマシンで取りうる給紙カセットの数
     */
    public static int getAvailableSetDownTrayCount() {
        int availableCount = 0;
        // The count equals the length of the array returned by getAvailableSetDownTrayNoList; that
        // array is built anew on each call.
        for (TrayNo trayNo : getAvailableSetDownTrayNoList()) {
            availableCount++;
        }
        return availableCount;
    }

    /**
     * 有効な Tray であるかを判別する
     * 
     * @param trayNo
     *            チェック対象の Tray
     * @return trayNo が設定可能な場合は true 不可能な場合は false
     */
    public static boolean isAvailableSetDownTrayNo(TrayNo trayNo) {
        
        // トレイの有無をチェック
        if (TrayUtils.hasTray(trayNo)) {
            // A physically present tray is available regardless of the market setting.
            return true;
        }

        // マーケット用定義値(stockProperties)と同じならtrueとする。
        if (TrayUtils.getStockPropertiesTrayNoForMarket() == trayNo) {
            // A tray not physically present still counts if it matches the market tray from stock
            // properties. The enum constants are compared by identity.
            return true;
        }

        // Neither condition held, so the AllTray folds skip this tray.
        return false;
    }
    
    /**
     * Separate from StockUtils.getMaxSizeInProcess, which isSystemWidthMaxLongSize calls. This one
     * always returns the same constant.
     */
    public static int getMaxSizeInProcess() {
        Double LENGTH_LONGPAPER_MAX = 660.4d;
        // 660.4 * 10 evaluates to 6604.0 in double arithmetic, and the int cast yields 6604 on the
        // tenfold scale.
        int result = (int) (LENGTH_LONGPAPER_MAX * 10);
        
        return result;
    }


    /**
    * PaperSizeList(給紙カセット単位)クラス
    */
    private static class RangeOfPaperSizeForTray {
        
        /* 用紙サイズ rangeというより、MAX,MINを保持するデータ */
        private final Map<TrayNo, RangeOfPaperSize> RangeOfPaperSizeData = new HashMap<TrayNo, RangeOfPaperSize>();

        /**
         * The backing map is created by its field initializer, so there is nothing left to set up.
         */
        RangeOfPaperSizeForTray() {
            // do nothing.
        }
        
        /**
         * パラメータから  Tray -> 用紙レンジを結びつける
         * @param trayNo 給紙カセット
         * @param widthMin 用紙範囲 (幅)最小
         * @param widthMax 用紙範囲 (幅)最大
         * @param heightMin 用紙範囲 (高さ)最小
         * @param heightMax 用紙範囲 (高さ)最大
         */
        private void put(TrayNo trayNo, Double widthMin, Double widthMax, Double heightMin, Double heightMax) {
            // HashMap.put replaces any earlier range for the same tray. The static block passes
            // primitive double constants, which are autoboxed to Double.
            RangeOfPaperSizeData.put(trayNo, new RangeOfPaperSize(widthMin, widthMax, heightMin, heightMax));
        }
        
        /**
         * @param trayNo 給紙カセット
         * @return 用紙範囲 (幅)最小
         */
        private Double getRangeOfWidthMinForTray(TrayNo trayNo) {
            // HashMap.get returns null for a tray with no entry, and the chained call then throws
            // NullPointerException. The three getters below behave the same way.
            return RangeOfPaperSizeData.get(trayNo).getRangePaperSizeOfWidthMin();
        }
        /**
         * @param tray 給紙カセット
         * @return 用紙範囲 (幅)最大
         */
        private Double getRangeOfWidthMaxForTray(TrayNo tray) {
            return RangeOfPaperSizeData.get(tray).getRangeOfPaperSizeWidthMax();
        }
        /**
         * @param tray 給紙カセット
         * @return 用紙範囲 (高さ)最小
         */
        private Double getRangeOfHeightMinForTray(TrayNo tray) {
            return RangeOfPaperSizeData.get(tray).getRangeOfPaperSizeHeightOfMin();
        }
        /**
         * @param tray 給紙カセット
         * @return 用紙範囲 (高さ)最大
         */
        private Double getRangeOfHeightMaxForTray(TrayNo tray) {
            return RangeOfPaperSizeData.get(tray).getRangeOfPaperSizeHeightMax();
        }
        /**
         * RangeOfPaperSizeに保持する用紙サイズオブジェクトを給紙カセット単位で削除する
         * @param trayNo 給紙カセット
         */
        private void remove(TrayNo trayNo) {
            // The entry is removed as a whole; later lookups for this tray fail until put runs
            // again.
            RangeOfPaperSizeData.remove(trayNo);
        }
        
        /**
         * 用紙サイズレンジ保持オブジェクトのインナークラス
         */
        private static class RangeOfPaperSize{

            /**
             * Fixed at construction. Changing a tray's range means putting a new RangeOfPaperSize,
             * not mutating this one.
             */
            private final Double widthMinValue;
            private final Double widthMaxValue;
            private final Double heightMinValue;
            private final Double heightMaxValue;
            
            private RangeOfPaperSize(Double widthMin, Double widthMax, Double heightMin, Double heightMax) {
                this.widthMinValue = widthMin;
                this.widthMaxValue = widthMax;
                this.heightMinValue = heightMin;
                this.heightMaxValue = heightMax;
            }

            private Double getRangePaperSizeOfWidthMin() {
                return this.widthMinValue;
            }

            private Double getRangeOfPaperSizeWidthMax() {
                return this.widthMaxValue;
            }

            private Double getRangeOfPaperSizeHeightOfMin() {
                return this.heightMinValue;
            }

            private Double getRangeOfPaperSizeHeightMax() {
                return this.heightMaxValue;
            }
            
        }
    }

    /**
     * PaperWeightList(trayNo単位)クラス
     */
    private static class RangeOfPaperWeightForTray {

        /** 用紙坪レンジの集合 */
        private final Map<TrayNo, RangeOfPaperWeight> RangeOfPaperWeightData = new HashMap<TrayNo, RangeOfPaperWeight>(); 
        
        RangeOfPaperWeightForTray() {
            // do nothing.
        }
        
        /**
         * 用紙重さレンジを Tray trayNoに結び付ける
         * @param trayNo 給紙カセット
         * @param rangeOfPaperWeightMin 用紙重さ最小
         * @param paperWeightMax 用紙重さ最大
         */
        private void put(TrayNo trayNo, int rangeOfPaperWeightMin, int paperWeightMax) {
            // Replaces any earlier weight range for the tray; resetIPDate relies on this re-put
            // after its remove.
            RangeOfPaperWeightData.put(trayNo, new RangeOfPaperWeight(rangeOfPaperWeightMin, paperWeightMax));
        }
        
        /**
         * @param trayNo 給紙カセット
         * @return 用紙範囲 坪最小
         */
        private int getRangeOfWeightMinForTray(TrayNo trayNo) {
            // A missing tray throws NullPointerException here, since the int result is read
            // through the null map entry.
            return RangeOfPaperWeightData.get(trayNo).getRangePaperWeightMin();
        }

        /**
         * @param tray 給紙カセット
         * @return 用紙範囲 坪最大
         */
        private int getRangeOfWeightMaxForTray(TrayNo tray) {
            return RangeOfPaperWeightData.get(tray).getRangeOfPaperWeightMax();
        }

        /**
         * RangeOfPaperWeightに保持する用紙重さオブジェクトを給紙カセット単位で削除する
         * @param trayNo 給紙カセット
         */
        private void remove(TrayNo trayNo) {
            // Used only for DFIN_INTERPOSER by resetIPDate before re-adding that tray's weight
            // range.
            RangeOfPaperWeightData.remove(trayNo);
        }
    }

    /**
     * 用紙重さオブジェクト
     */
    private static class RangeOfPaperWeightForPaperType {

        /** 用紙坪レンジの集合 */
        private final Map<PaperType, RangeOfPaperWeight> RangeOfPaperWeightData = new HashMap<PaperType, RangeOfPaperWeight>(); 
        
        RangeOfPaperWeightForPaperType() {
            // do nothing.
        }
        
        /**
         * 用紙坪レンジの設定
         * @param paperType 用紙リーフ
         * @param paperWeightMin 用紙坪最小
         * @param paperWeightMax 用紙坪最大
         */
        private void put(PaperType paperType, int paperWeightMin, int paperWeightMax) {
            // Later puts for the same PaperType replace earlier ones. The static block registers
            // each type once.
            RangeOfPaperWeightData.put(paperType, new RangeOfPaperWeight(paperWeightMin, paperWeightMax));
        }
        
        /**
         * 用紙坪ミニマムの取得
         * @param paperType 用紙リーフ
         * @return 用紙坪ミニマム値
         */
        private int getRangeOfWeightMinForPaperType(PaperType paperType) {
            // An unregistered PaperType throws NullPointerException rather than returning a
            // default.
            return RangeOfPaperWeightData.get(paperType).getRangePaperWeightMin();
        }

        /**
         * 用紙坪マキシマムの取得
         * @param paperType 用紙リーフ
         * @return 用紙坪マキシマム値
         */
        private int getRangeOfWeightMaxForPaperType(PaperType paperType) {
            // Returns the raw maximum, 0 for TRANSPARENCY and TACK. The combined queries treat
            // that 0 as no type limit.
            return RangeOfPaperWeightData.get(paperType).getRangeOfPaperWeightMax();
        }
    }
    
    /**
     * 用紙重さ値オブジェクト
     */
    private static class RangeOfPaperWeight {
        
        /**
         * Immutable value shared by both weight tables. The grams are stored as given, with no
         * check that min is below max.
         */
        private final int weightMinValue;
        private final int weightMaxValue;
       
        private RangeOfPaperWeight(int weightMinValue, int weightMaxValue) {
            this.weightMinValue = weightMinValue;
            this.weightMaxValue = weightMaxValue;
        }

        private int getRangePaperWeightMin() {
            return this.weightMinValue;
        }

        private int getRangeOfPaperWeightMax() {
            return this.weightMaxValue;
        }

    }
}
