/*
 * Supplies the stock (paper) setup screens with choice lists, display strings, icon file names and
 * index conversions for paper sizes, colours, paper types, hole punching and coating. Fixed arrays
 * hold the preset entries in display order, and the index methods turn a list position into a
 * model value and back through those arrays, with custom colours and custom types appended after
 * the presets from the model's file managers. Market and locale are read from the Model singleton
 * on every call, so the size list and postcard size follow the current system setting. Tray lists
 * keep only the presets that the tray validator from TrayUtils accepts, in this class's order
 * rather than the validator's.
 */
package ui.view.product.core.translationlayer.stock;

import static ui.model.CustomPaperColorFileManager.PRESET_BLUE;
import static ui.model.CustomPaperColorFileManager.PRESET_BUFF;
import static ui.model.CustomPaperColorFileManager.PRESET_CLEAR;
import static ui.model.CustomPaperColorFileManager.PRESET_GOLDENROD;
import static ui.model.CustomPaperColorFileManager.PRESET_GRAY;
import static ui.model.CustomPaperColorFileManager.PRESET_GREEN;
import static ui.model.CustomPaperColorFileManager.PRESET_IVORY;
import static ui.model.CustomPaperColorFileManager.PRESET_ORANGE;
import static ui.model.CustomPaperColorFileManager.PRESET_PINK;
import static ui.model.CustomPaperColorFileManager.PRESET_RED;
import static ui.model.CustomPaperColorFileManager.PRESET_WHITE;
import static ui.model.CustomPaperColorFileManager.PRESET_YELLOW;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import javax.swing.JComponent;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.plaf.synth.SynthStyle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.File;
import ui.model.Model;
import ui.model.PaperColorFile;
import ui.model.PaperSize;
import ui.model.PaperSizeFile;
import ui.model.PaperTypeFile;
import ui.model.SYS;
import ui.model.Stock;
import ui.model.Stock.CoatingType;
import ui.model.Stock.DrilledType;
import ui.model.Stock.PaperSizeUnit;
import ui.model.Stock.PaperType;
import ui.model.Tray.TrayNo;
import ui.model.framework.ModelFileResourceException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.tray.TrayUtils;

/**
 * 用紙設定中で使用するデータの取得機能を提供する<br>
 * ユーティリティクラスです。
 */
public class StockSetupUtils {
	/**
	 * Shared debug logger: the unknown-type branches of the string lookups and
	 * outputStockInformation all write through it.
	 */
	private static Log log = LogFactory.getLog(StockSetupUtils.class);

    /**
     * Size candidates for the XC market, in display order. The same 23 sizes appear in the XE and
     * AP lists; only their order differs, and that order is what getOrderedAvailablePaperSizes
     * keeps.
     */
    private static final PaperSize[] PAPER_SIZE_LIST_XC = {
        PaperSize.PAPERSIZE_LETTER,
        PaperSize.PAPERSIZE_LEGAL,
        PaperSize.PAPERSIZE_TABLOID,
        PaperSize.PAPERSIZE_80_100,
        PaperSize.PAPERSIZE_85_130,
        PaperSize.PAPERSIZE_12_18,
        PaperSize.PAPERSIZE_A4,
        PaperSize.PAPERSIZE_A3,
        PaperSize.PAPERSIZE_B5,
        PaperSize.PAPERSIZE_B4,
        PaperSize.PAPERSIZE_SRA3,
        PaperSize.PAPERSIZE_8KAI_TFX,
        PaperSize.PAPERSIZE_8KAI_GCO,
        PaperSize.PAPERSIZE_16KAI_TFX,
        PaperSize.PAPERSIZE_16KAI_GCO,
        PaperSize.PAPERSIZE_725_105,
        PaperSize.PAPERSIZE_226_310,
        PaperSize.PAPERSIZE_310_432,
        PaperSize.PAPERSIZE_126_192,
        PaperSize.PAPERSIZE_13_18,
        PaperSize.PAPERSIZE_13_19,
        PaperSize.PAPERSIZE_4_6,
        PaperSize.PAPERSIZE_POSTCARD
        };

    // XEの用紙サイズ候補
    private static final PaperSize[] PAPER_SIZE_LIST_XE = {
            PaperSize.PAPERSIZE_A4,                 //1, A4
            PaperSize.PAPERSIZE_A3,                 //2, A3
            PaperSize.PAPERSIZE_B5,                 //3, JIS B5
            PaperSize.PAPERSIZE_B4,                 //4, JIS B4
            PaperSize.PAPERSIZE_SRA3,               //5, SRA3
            PaperSize.PAPERSIZE_LETTER,             //6, Letter
            PaperSize.PAPERSIZE_LEGAL,              //7, Legal
            PaperSize.PAPERSIZE_TABLOID,            //8, Tabloid
            PaperSize.PAPERSIZE_80_100,             //9, 8.0" X 10.0"
            PaperSize.PAPERSIZE_85_130,             //10, 8.5" X 13.0"
            PaperSize.PAPERSIZE_12_18,              //11, 12" X 18"
            PaperSize.PAPERSIZE_8KAI_TFX,           //12, 8-Kai TFX
            PaperSize.PAPERSIZE_8KAI_GCO,           //13, 8-Kai GCO
            PaperSize.PAPERSIZE_16KAI_TFX,          //14, 16-Kai TFX
            PaperSize.PAPERSIZE_16KAI_GCO,          //15, 16-Kai GCO
            PaperSize.PAPERSIZE_725_105,            //16, 7.25" X 10.50"
            PaperSize.PAPERSIZE_226_310,            //17,226 X 310
            PaperSize.PAPERSIZE_310_432,            //18, 310 X 432
            PaperSize.PAPERSIZE_126_192,            //19, 12.6" X 19.2"
            PaperSize.PAPERSIZE_13_18,              //20, 13" X 18"
            PaperSize.PAPERSIZE_13_19,              //21, 13" X 19"
            PaperSize.PAPERSIZE_4_6,                //22, 4" X 6"
            PaperSize.PAPERSIZE_POSTCARD   };       //23, Postcard

    // APの用紙サイズ候補
    private static final PaperSize[] PAPER_SIZE_LIST_AP = {
            PaperSize.PAPERSIZE_SRA3,               //1, SRA3
            PaperSize.PAPERSIZE_A3,                 //2, A3
            PaperSize.PAPERSIZE_A4,                 //3, A4
            PaperSize.PAPERSIZE_B4,                 //4, JIS B4
            PaperSize.PAPERSIZE_B5,                 //5, JIS B5
            PaperSize.PAPERSIZE_8KAI_TFX,           //6, 8-Kai TFX
            PaperSize.PAPERSIZE_8KAI_GCO,           //7, 8-Kai GCO
            PaperSize.PAPERSIZE_16KAI_TFX,          //8, 16-Kai TFX
            PaperSize.PAPERSIZE_16KAI_GCO,          //9, 16-Kai GCO
            PaperSize.PAPERSIZE_12_18,              //10, 12" X 18"
            PaperSize.PAPERSIZE_TABLOID,            //11, Tabloid
            PaperSize.PAPERSIZE_LEGAL,              //12, Legal
            PaperSize.PAPERSIZE_85_130,             //13, 8.5" X 13.0"
            PaperSize.PAPERSIZE_LETTER,             //14, Letter
            PaperSize.PAPERSIZE_80_100,             //15, 8.0" X 10.0"
            PaperSize.PAPERSIZE_725_105,            //16, 7.25" X 10.50"
            PaperSize.PAPERSIZE_226_310,            //17, 226 X 310
            PaperSize.PAPERSIZE_310_432,            //18, 310 X 432
            PaperSize.PAPERSIZE_126_192,            //19, 12.6" X 19.2"
            PaperSize.PAPERSIZE_13_18,              //20, 13" X 18"
            PaperSize.PAPERSIZE_13_19,              //21, 13" X 19"
            PaperSize.PAPERSIZE_POSTCARD,           //22, Postcard
            PaperSize.PAPERSIZE_4_6   };            //23, 4" X 6"


    /**
     * FXの用紙サイズ候補
     */
    private static final PaperSize[] PAPER_SIZE_LIST_FX = {
        PaperSize.PAPERSIZE_SRA3,
        PaperSize.PAPERSIZE_A3,
        PaperSize.PAPERSIZE_A4,
        PaperSize.PAPERSIZE_A5,
        PaperSize.PAPERSIZE_A6,
        PaperSize.PAPERSIZE_B4,
        PaperSize.PAPERSIZE_B5,
        PaperSize.PAPERSIZE_B6,
        PaperSize.PAPERSIZE_8KAI_TFX,
        PaperSize.PAPERSIZE_8KAI_GCO,
        PaperSize.PAPERSIZE_16KAI_TFX,
        PaperSize.PAPERSIZE_16KAI_GCO,
        PaperSize.PAPERSIZE_12_18,
        PaperSize.PAPERSIZE_TABLOID,
        PaperSize.PAPERSIZE_LEGAL,
        PaperSize.PAPERSIZE_85_130,
        PaperSize.PAPERSIZE_LETTER,
        PaperSize.PAPERSIZE_80_100,
        PaperSize.PAPERSIZE_725_105,
        PaperSize.PAPERSIZE_226_310,
        PaperSize.PAPERSIZE_310_432,
        PaperSize.PAPERSIZE_126_192,
        PaperSize.PAPERSIZE_13_18,
        PaperSize.PAPERSIZE_13_19,
        PaperSize.PAPERSIZE_POSTCARD,
        PaperSize.PAPERSIZE_4_6,
        PaperSize.PAPERSIZE_KAKUGATA_1GOU,
        PaperSize.PAPERSIZE_KAKUGATA_2GOU,
        PaperSize.PAPERSIZE_KAKUGATA_3GOU,
        PaperSize.PAPERSIZE_CHOUKEI_3GOU,
        PaperSize.PAPERSIZE_YOUKEI_2GOU,
        PaperSize.PAPERSIZE_YOUKEI_3GOU,
        PaperSize.PAPERSIZE_YOUKEI_4GOU,
        PaperSize.PAPERSIZE_YOUCHOUKEI_3GOU,
        PaperSize.PAPERSIZE_KIKU_4,
        PaperSize.PAPERSIZE_KIKU_8,
        PaperSize.PAPERSIZE_KIKU_16,
        PaperSize.PAPERSIZE_SHIROKU_8,
        PaperSize.PAPERSIZE_SHIROKU_16,
        };

    /**
     * Preset colours in the order that fixes their list indexes 0 to 11; getPaperColorList puts
     * custom colours after them, so the first custom colour gets index 12.
     */
    private static final PaperColorFile[] PAPER_COLOR_FILE_LIST = {
        Stock.PRESET_WHITE,
        Stock.PRESET_IVORY,
        Stock.PRESET_GRAY,
        Stock.PRESET_YELLOW,
        Stock.PRESET_BLUE,
        Stock.PRESET_RED,
        Stock.PRESET_GREEN,
        Stock.PRESET_PINK,
        Stock.PRESET_BUFF,
        Stock.PRESET_GOLDENROD,
        Stock.PRESET_ORANGE,
        Stock.PRESET_CLEAR};
    /**
     * Parallel to PAPER_COLOR_FILE_LIST by position, with 12 entries in the same colour order, so
     * an index below 12 picks the icon of the preset at that index.
     */
    private static final String[] PAPER_COLOR_ICON_LIST = new String[]{
        "icon_Color_White.png",
        "icon_Color_Ivory.png",
        "icon_Color_Gray.png",
        "icon_Color_Yellow.png",
        "icon_Color_Blue.png",
        "icon_Color_Red.png",
        "icon_Color_Green.png",
        "icon_Color_Pink.png",
        "icon_Color_Buff.png",
        "icon_Color_Goldenrod.png",
        "icon_Color_Orange.png",
        "icon_Color_Clear.png"};

    /**
     * Display order of the 15 preset paper types; getOrderedAvailablePaperTypes filters this list
     * by tray and keeps its order.
     */
    private static final PaperType[] PAPER_TYPE_LIST = {
        PaperType.PLAIN,
        PaperType.TRANSPARENCY,
        PaperType.FILM,
        PaperType.POSTCARD,
        PaperType.EMBOSSED,
        PaperType.PLAIN_PRECUTTAB,
        PaperType.EMBOSSED_PRECUTTAB,
        PaperType.PLAIN_FULLCUTTAB,
        PaperType.EMBOSSED_FULLCUTTAB,
        PaperType.PLAIN_ORDERED,
        PaperType.EMBOSSED_ORDERED,
        PaperType.RECYCLED,
        PaperType.LABEL,
        PaperType.TACK,
        PaperType.TRANSFER
        };
    /**
     * Index order for hole punching; position 0 is NONE, which is also the fallback for an
     * out-of-range index.
     */
    private static final DrilledType[] DRILLED_TYPE_LIST = {
        DrilledType.NONE,
        DrilledType.DRILLED_2,
        DrilledType.DRILLED_3,
        DrilledType.DRILLED_4
        };
    /**
     * Parallel to DRILLED_TYPE_LIST by position: index 2 is DRILLED_3 and its three-hole icon.
     */
    private static final String[] DRILLED_ICON_LIST = {
        "icon_Punched_NoHoles.png",
        "icon_Punched_2Holes.png",
        "icon_Punched_3Holes.png",
        "icon_Punched_4Holes.png"
        };
    /**
     * Index order for coating types, read by getCoatingTypeFromIndex and searched by
     * getCoatingTypeIndex.
     */
    private static final CoatingType[] COATING_TYPE_LIST = {
        CoatingType.UNCOATED,
        CoatingType.COATED,
        CoatingType.MATTE_COATED,
        CoatingType.CAST_COATED
        };
    /**
     * Parallel to COATING_TYPE_LIST by position, so both arrays must keep the same length and
     * order.
     */
    private static final String[] COATING_ICON_LIST =
    {
        "icon_Coated_Uncoated.png",
        "icon_Coated_Coated.png",
        "icon_Coated_Matte.png",
        "icon_Coated_CastCoated.png"
    };

    
    /**
     * マーケットに応じた用紙サイズリストを取得します。
     * @return 用紙サイズリスト
     */
    private static PaperSize[] getPaperSizeList() {
        
        // Market 分岐
        SYS.Market market = Model.getInstance().getSYS().getMarket();
        
        // Identity checks on the market value; any market other than XC, XE or AP, null included,
        // falls through to the FX list, the only list with A5, A6, B6, envelope, Kiku and Shiroku
        // sizes (39 entries against 23).
        if(market == SYS.Market.XC){
            return PAPER_SIZE_LIST_XC;
        }else if( (market==  SYS.Market.XE) ) {
            return PAPER_SIZE_LIST_XE;
        }else if( (market==  SYS.Market.AP) ) {
            return PAPER_SIZE_LIST_AP;
        }else {
            return PAPER_SIZE_LIST_FX;
        }
    }
    
    /**
     * マーケットによってポストカードのサイズを取得します。
     * マーケットによっては４＊６と同じサイズ
     * @return MarketPostcardのサイズを取得します
     */
    public static PaperSize getMarketPostcard() {
      // Market 分岐
        SYS.Market market = Model.getInstance().getSYS().getMarket();
        
        // XC and XE answer with the 4x6 size, so the postcard entry and the 4x6 entry are the same
        // size there; every other market gets the separate POSTCARD size.
        if(market == SYS.Market.XC){
            return  PaperSize.PAPERSIZE_4_6;
        }else if( (market==  SYS.Market.XE) ) {
            return  PaperSize.PAPERSIZE_4_6;
        }else {
            return  PaperSize.PAPERSIZE_POSTCARD;
        }
    }
    
    /**
     * 中国地区の場合はtrue これ以外の地域はfalseを返します
     * @return 中国地区の場合はtrue これ以外の地域はfalseを返します
     */
    public static boolean isGCOCountry() {
        // Locale is read from the model on each call; only CN and HK give true, and a null locale
        // gives false.
        SYS.Locale locale = Model.getInstance().getSYS().getLocale();
        if (locale == SYS.Locale.CN || locale == SYS.Locale.HK ) {
        	return true;
        }
        return false;
    }
    
    
  
    
    
    /**
     * 引数の用紙サイズに応じた MString を取得します。
     * 
     * @param paperSize
     * @param unit
     * @return 用紙サイズに応じたリソースMStringを返します
     */
    public static MString getPaperSizeString(PaperSize paperSize, PaperSizeUnit unit) {
        // Each preset size is matched by identity to a resource key whose text already carries its
        // dimensions, so the unit argument only matters for sizes that reach the final else
        // branch.
        if (paperSize == PaperSize.PAPERSIZE_SRA3) {
            return new ResourceMString("CreateNewStockDialog_paperSizeComboBox-SRA3-320x450mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_A3) {
            return new ResourceMString("CreateNewStockDialog_paperSizeComboBox-A3-297x420mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_A4) {
            return new ResourceMString("CreateNewStockDialog_paperSizeComboBox-A4-210x297mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_B4) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-JISB4-257x364mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_B5) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-JISB5-182x257mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_8KAI_GCO) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-8K-270x390mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_8KAI_TFX) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-8K-267x388mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_16KAI_GCO) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-16K-270x195mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_16KAI_TFX) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-16K-267x194mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_12_18) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-TabloidOversized-12x18String");
        } else if(paperSize == PaperSize.PAPERSIZE_TABLOID) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-Tabloid-11x17String");
        } else if(paperSize == PaperSize.PAPERSIZE_LEGAL) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-Legal-8.5x14String");
        } else if(paperSize == PaperSize.PAPERSIZE_85_130) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-Foolscap-8.5x13String");
        } else if(paperSize == PaperSize.PAPERSIZE_LETTER) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-Letter-8.5x11String");
        } else if(paperSize == PaperSize.PAPERSIZE_80_100) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-8x10String");
        } else if(paperSize == PaperSize.PAPERSIZE_725_105) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-7.25x10.5String");
        } else if(paperSize == PaperSize.PAPERSIZE_226_310) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-226x310mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_310_432) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-310x432mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_126_192) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-12.6x19.2String");
        } else if(paperSize == PaperSize.PAPERSIZE_13_18) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-13x18String");
        } else if(paperSize == PaperSize.PAPERSIZE_13_19) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-13x19String");
        } else if(paperSize == PaperSize.PAPERSIZE_POSTCARD) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-PostalcardString");
        } else if(paperSize == PaperSize.PAPERSIZE_4_6) {
            return  new ResourceMString("CreateNewStockDialog_paperSizeComboBox-4x6String");
        } else if(paperSize == PaperSize.PAPERSIZE_A6) {
            return  new ResourceMString("CreateNewStockDialog_A6-105x148.5mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_A5) {
            return  new ResourceMString("CreateNewStockDialog_A5-148.5x210mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_B6) {
            return  new ResourceMString("CreateNewStockDialog_B6-128.5x182mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_KIKU_16) {
            return  new ResourceMString("CreateNewStockDialog_Kiku16-159x234mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_KIKU_8) {
            return  new ResourceMString("CreateNewStockDialog_Kiku8-234x318mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_KIKU_4) {
            return  new ResourceMString("CreateNewStockDialog_Kiku4-318x469mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_SHIROKU_16) {
            return  new ResourceMString("CreateNewStockDialog_Shiroku16-197x272mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_SHIROKU_8) {
            return  new ResourceMString("CreateNewStockDialog_Shiroku8-272x394mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_KAKUGATA_1GOU) {
            return  new ResourceMString("CreateNewStockDialog_EnvelopeSquare1-270x382mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_KAKUGATA_2GOU) {
            return  new ResourceMString("CreateNewStockDialog_EnvelopeSquare2-240x332mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_KAKUGATA_3GOU) {
            return  new ResourceMString("CreateNewStockDialog_EnvelopeSquare3-216x277mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_CHOUKEI_3GOU) {
            return  new ResourceMString("CreateNewStockDialog_EnvelopeLong-120x235mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_YOUKEI_2GOU) {
            return  new ResourceMString("CreateNewStockDialog_EnvelopeWestern2-114x162mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_YOUKEI_3GOU) {
            return  new ResourceMString("CreateNewStockDialog_EnvelopeWestern3-98x148mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_YOUKEI_4GOU) {
            return  new ResourceMString("CreateNewStockDialog_EnvelopeWestern4-105x235mmString");
        } else if(paperSize == PaperSize.PAPERSIZE_YOUCHOUKEI_3GOU) {
            return  new ResourceMString("CreateNewStockDialog_EnvelopeWesternLong3-120x235mmString");
        } else {
            // Sizes with no fixed label are built from their dimensions. For millimetres the model
            // values are divided by 10, so a stored 2970 is shown as 297.0; for inches they are
            // converted to inch values.
            if (unit == PaperSizeUnit.INCH) {
                // In-process size goes in as the first format argument and cross-process size as
                // the second, in both unit branches, so the resource pattern must expect them in
                // that order.
                return new FormattedCompositeMString(new ResourceMString("CreateNewStockDialog_paperSizeComboBox-CustomInchesString"), 
                            new FixMString[]{
                            new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeInProcess())),
                            new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeCrossProcess()))});
            } else {
                // Model values are divided by 10 to give millimetres.
                return new FormattedCompositeMString(new ResourceMString("CreateNewStockDialog_paperSizeComboBox-CustomMillimetersString"), 
                        new FixMString[]{
                        new FixMString(Float.toString((float)paperSize.getSizeInProcess()  / 10.0F)),
                        new FixMString(Float.toString((float)paperSize.getSizeCrossProcess()  / 10.0F))});
            }
        }
    }
    
    
    /**
     * トレイごとに対応した OrderdAvailablePaperSizes を取得します。<br>
     * 
     * @param trayNo 
     * @return TrayNo ごとの OrderdAvailablePaperSizesリスト
     */
    public static  PaperSize[] getOrderedAvailablePaperSizes(TrayNo trayNo) {
        // The validator's set decides membership only; the order comes from the market list walked
        // below.
        Set<PaperSize> availableSet = TrayUtils.getTrayValidator(trayNo).getAvailablePaperSizes();
        // The result is sized to the whole market list, not to the matches, so slots after the
        // last match stay null. Example: if a tray accepts 5 of the XE list's 23 sizes, slots 0 to
        // 4 hold them in XE order and slots 5 to 22 are null.
        PaperSize[] orderedSizes = new  PaperSize[ getPaperSizeList().length];
        
        int index = 0;
        // Sizes the tray accepts that the market list does not contain are dropped, because only
        // list entries are tested.
        for (PaperSize paperSize :  getPaperSizeList()) {
            if (availableSet.contains(paperSize)) {
                orderedSizes[index] = paperSize;
                index++;
            }
        }
        return orderedSizes;
    }
    
    
    /**
     * 引数の紙の色に応じた MString を取得します。
     * @param paperColor
     * @return 引数の紙の色に応じた MStringを返します
     */
    public static MString getPaperColorString(PaperColorFile paperColor) {
        
        // Colours are matched by identity against the preset constants; any colour that is not one
        // of them is shown by its file name through the final else branch.
        if (paperColor == PRESET_BLUE) {
            return new ResourceMString("CreateNewStockDialog_paperColorComboBox-BlueString");
        } else if(paperColor == PRESET_BUFF) {
            return new ResourceMString("CreateNewStockDialog_paperColorComboBox-BuffString");
        } else if(paperColor == PRESET_CLEAR) {
            return new ResourceMString("CreateNewStockDialog_paperColorComboBox-ClearString");
        } else if(paperColor == PRESET_GOLDENROD) {
            return new ResourceMString("CreateNewStockDialog_paperColorComboBox-GoldenrodString");
        } else if(paperColor == PRESET_GRAY) {
            return new ResourceMString("CreateNewStockDialog_paperColorComboBox-GrayString");
        } else if(paperColor == PRESET_GREEN) {
            return new ResourceMString("CreateNewStockDialog_paperColorComboBox-GreenString");
        } else if(paperColor == PRESET_IVORY) {
            return new ResourceMString("CreateNewStockDialog_paperColorComboBox-IvoryString");
        } else if(paperColor == PRESET_ORANGE) {
            return new ResourceMString("CreateNewStockDialog_paperColorComboBox-OrangeString");
        } else if(paperColor == PRESET_PINK) {
            return new ResourceMString("CreateNewStockDialog_paperColorComboBox-PinkString");
        } else if(paperColor == PRESET_RED) {
            return new ResourceMString("CreateNewStockDialog_paperColorComboBox-RedString");
        } else if(paperColor == PRESET_WHITE) {
            return new ResourceMString("CreateNewStockDialog_paperColorComboBox-WhiteString");
        } else if(paperColor == PRESET_YELLOW) {
            return new ResourceMString("CreateNewStockDialog_paperColorComboBox-YellowString");
        } else {
            return new FixMString(paperColor.getFileName());
        }    
    
    }
    
    /**
     * 引数でもらってきたプリセットカラーがプリセットリストにあるかどうかを返す
     * @param paperColor
     * @return プリセットリストにあるかどうかを返す
     */
    public static boolean isPresetPaperColor(PaperColorFile paperColor) {
        
        // Same identity tests as getPaperColorString, answering true for exactly the twelve
        // presets that it maps to resource strings.
        if (paperColor == PRESET_BLUE) {
            return true;
        }  
        if(paperColor == PRESET_BUFF) {
            return true;
        }
        if(paperColor == PRESET_CLEAR) {
            return true;
        }
        if(paperColor == PRESET_GOLDENROD) {
            return true;
        }
        if(paperColor == PRESET_GRAY) {
            return true;
        }
        if(paperColor == PRESET_GREEN) {
            return true;
        }
        if(paperColor == PRESET_IVORY) {
            return true;
        }
        if(paperColor == PRESET_ORANGE) {
            return true;
        }
        if(paperColor == PRESET_PINK) {
            return true;
        }
        if(paperColor == PRESET_RED) {
            return true;
        }
        if(paperColor == PRESET_WHITE) {
            return true;
        }
        if(paperColor == PRESET_YELLOW) {
            return true;
        }
        return false;
    }
    
    /**
     * プリセットの紙の色の数を返します。
     * @return プリセットの紙の色の数
     */
    public static int getPresetColorCount() {
        // Always 12, the length of PAPER_COLOR_FILE_LIST; custom colours are not counted.
        return PAPER_COLOR_FILE_LIST.length;
    }
    
    /**
     * 引数の紙の色のインデックスに応じた PaperColorFileを返します。
     * @param index  index of the paper color
     * @return 引数の紙の色のインデックス(カスタムも含む）に応じたPaperColorFile。範囲外の場合はnull
     * @throws ResourceAccessErrorException
     */
    public static PaperColorFile getPaperColorFromIndex(int index) throws ResourceAccessErrorException {
        // The list is rebuilt on every call, so each lookup reads the custom colour files again
        // and may throw if one cannot be loaded.
        PaperColorFile[] files = getPaperColorList();
        // Valid indexes are 0 to length-1; for 12 presets and 3 custom colours, 14 is the last
        // custom colour and 15 or -1 give null.
        if(index <= files.length - 1  && index >= 0) {
            return files[index];
        }
        return null;
    }
    
    /**
     * 引数の紙の色のインデックス(カスタムも含む）に応じた MStringを返します。
     * @param index
     * @return 引数の紙の色のインデックス(カスタムも含む）に応じたMStringを返します
     * @throws ResourceAccessErrorException
     */
    public static MString getPaperColorStringFromIndex(int index) throws ResourceAccessErrorException {
        // Chains the index lookup into the colour string lookup, so any
        // ResourceAccessErrorException from loading custom colours passes straight up.
        return getPaperColorString(getPaperColorFromIndex(index));
    }
    
    /** 引数のインデックスに応じた紙の色のアイコン名を返します。プリセット以外はカスタムのアイコン */
    public static String getPaperColorIconFromIndex(int index) {
        // Indexes below 12 take the preset icon at the same position; 12 and above are custom
        // colours and all share one icon, without reading any colour file.
        if(index < PAPER_COLOR_ICON_LIST.length) {
            return PAPER_COLOR_ICON_LIST[ index ];
        } else {
            return getCustomPaperColorIcon();
        }
    }
    
    /**
     * Single icon name for every custom colour, also used by getPaperColorIconFromIndex for
     * indexes past the presets.
     */
    public static String getCustomPaperColorIcon() {
        return "icon_Color_Custom.png";
    }
    
    /**
     * 引数の紙の色のインデックスを返します。
     * @param paperColorFile
     * @return インデックス。見つからない場合は0
     * @throws ResourceAccessErrorException カスタムの紙の色の取得に失敗した場合スロー
     */
    public static int getPaperColorIndex(PaperColorFile paperColorFile) throws ResourceAccessErrorException {
        // Index here is the position in getPaperColorList, presets first, then custom colours.
        int index = 0;
        PaperColorFile[] files = getPaperColorList();
        
        for(index = 0; index < files.length; index++) {
            // Matching uses equals rather than the identity tests of getPaperColorString.
            if(((Object) files[index]).equals(paperColorFile)) {
                return index;
            }
        }
        // A colour that is not found gives 0, the index of the white preset, so it looks the same
        // as a white selection to the caller.
        return 0;
    }
    
    /**
     * プリセットとカスタムの PaperColorのリストを返します。
     * @return プリセットとカスタムの PaperColorのリストを返します。
     * @throws ResourceAccessErrorException
     */
    public static PaperColorFile[] getPaperColorList() throws ResourceAccessErrorException {
        ArrayList<PaperColorFile> list = new ArrayList<PaperColorFile>();

        // Presets are copied first so their indexes stay fixed whatever custom colours exist.
        for(PaperColorFile file:PAPER_COLOR_FILE_LIST) {
            list.add(file);
        }
        
        // Custom colours follow in the order of getCustomPaperColorFiles, which walks the file
        // manager's sorted file names.
        for(PaperColorFile file:getCustomPaperColorFiles()) {
            list.add(file);
        }
        
        return list.toArray(new PaperColorFile[0]);
           
    }
    
    /**
     * 引数の用紙タイプに応じた用紙の名称を返します。
     * @param paperType
     * @return 引数の用紙タイプに応じたMStringを返します。
     */
    public static MString getPaperTypeString(PaperType paperType) {
        // Preset types map to fixed resource keys by identity; the branches after TRANSFER handle
        // custom types and unknown values.
        if (paperType == PaperType.EMBOSSED) {
            return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-TexturedEmbossedString");
        } else if(paperType == PaperType.EMBOSSED_FULLCUTTAB) {
            return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-FullCutTabEmbossedString");
        } else if(paperType == PaperType.EMBOSSED_ORDERED) {
            return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-OrderedSequencedEmbossedString");
        } else if(paperType == PaperType.EMBOSSED_PRECUTTAB) {
            return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-PrecutTabEmbossedString");
        } else if(paperType == PaperType.FILM) {
            return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-FilmString");
        }  else if(paperType == PaperType.PLAIN) {
            return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-PlainString");
        }  else if(paperType == PaperType.PLAIN_FULLCUTTAB) {
            return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-FullCutTabPlainString");
        }  else if(paperType == PaperType.PLAIN_ORDERED) {
            return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-OrderedSequencedPlainString");
        }  else if(paperType == PaperType.PLAIN_PRECUTTAB) {
            return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-PrecutTabPlainString");
        }  else if(paperType == PaperType.POSTCARD) {
            return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-PostcardString");
        } else if(paperType == PaperType.TRANSPARENCY) {
            return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-TransparencyString");
        } else if(paperType == PaperType.RECYCLED) {
            return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-RecycledString");
        } else if(paperType == PaperType.LABEL) {
                return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-LabelString");
        } else if(paperType == PaperType.TACK) {
                return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-TackString");
        } else if(paperType == PaperType.TRANSFER) {
                return new ResourceMString("CreateNewStockDialog_paperTypeComboBox-TransferString");
        } else if(null != paperType && !paperType.isPreset()) {
            return new FixMString(paperType.getName());
        } else {
        	// Reached by null and by any preset type not listed above; the caller receives null.
        	log.debug("Unknown Paper Type:" + paperType);
            return null;
        }    
    }
    
    /**
     * トレイごとに対応した OrderedAvailablePaperTypes のリストを返します。<br>
     * カスタム用紙タイプが有効な場合はカスタム用紙タイプも末尾に追加します。
     * 
     * @param trayNo
     * @return トレイごとに対応した OrderedAvailablePaperTypes のリストを返します。
     * @throws ResourceAccessErrorException
     */
    public static PaperType[] getOrderedAvailablePaperTypes(TrayNo trayNo) throws ResourceAccessErrorException {
        List<PaperType> orderedType = new ArrayList<PaperType>();
		// The tray validator decides which preset types are offered; custom types added below skip
		// this filter.
		Set<PaperType> availableSet = TrayUtils.getTrayValidator(trayNo).getAvailablePaperTypes();
		// Walking PAPER_TYPE_LIST rather than the validator's set keeps the fixed display order.
		for (PaperType paperType : PAPER_TYPE_LIST) {
			if (availableSet.contains(paperType)) {
				orderedType.add(paperType);
			}
		}
		// Custom types are appended only when the model reports them enabled, and always after
		// every preset.
		if(isCustomPaperTypeEnable()) {
	        for (PaperTypeFile paperTypeFile :getCustomPaperTypeFiles()) {
	            // Each custom type file is wrapped in a new PaperType, so every call returns fresh
	            // objects for custom entries.
	            orderedType.add(new PaperType(paperTypeFile));      
	        }
		}
		return orderedType.toArray(new PaperType[ 0 ]);
    }

    /**
     * 引数の用紙タイプに応じた icon文字列を取得します
     * @param paperType　通常はプリセット
     * @return　アイコンのファイル名
     */
    public static String getPaperTypeIconFromPaperType(PaperType paperType) {
        
        // Identity tests on the preset constants; a non-preset type gets the custom icon, and a
        // preset type that no branch names falls through to the empty string.
        if(PaperType.PLAIN == paperType) { return "icon_Type_Plain.png";}
        else if(PaperType.TRANSPARENCY == paperType) { return "icon_Type_Transparency.png";}
        else if(PaperType.FILM == paperType) { return "icon_Type_Film.png";}
        else if(PaperType.POSTCARD == paperType) { return "icon_Type_Postcard.png";}
        else if(PaperType.EMBOSSED == paperType) { return "icon_Type_TexturedEmbossed.png";}
        else if(PaperType.PLAIN_PRECUTTAB == paperType) { return "icon_Type_PrecutPlain.png";}
        else if(PaperType.EMBOSSED_PRECUTTAB == paperType) { return "icon_Type_PrecutEmbossed.png";}
        else if(PaperType.PLAIN_FULLCUTTAB == paperType) { return "icon_Type_FullcutPlain.png";}
        else if(PaperType.EMBOSSED_FULLCUTTAB == paperType) { return "icon_Type_FullcutEmbossed.png";}
        else if(PaperType.PLAIN_ORDERED == paperType) { return "icon_Type_OrderedPlain.png";}
        else if(PaperType.EMBOSSED_ORDERED == paperType) { return "icon_Type_OrderedEmbossed.png";}
        else if(PaperType.RECYCLED == paperType) { return "icon_Type_Recycled.png";}
        else if(PaperType.TACK == paperType) { return "icon_Type_Tack.png";}
        else if(PaperType.TRANSFER == paperType) { return "icon_Type_TransferPaper.png";}
        else if(PaperType.LABEL == paperType) { return "icon_Type_Label.png";}
        else if(!paperType.isPreset()) {
        	return getCustomPaperTypeIcon();
        }
        return "";
    }

    /**
     * カスタム紙のアイコンを返します。
     * @return　カスタム紙のアイコン
     */
    public static String getCustomPaperTypeIcon() {
    	// Custom types reuse the plain paper icon.
    	return "icon_Type_Plain.png";
	}

	/**
     * 引数の穴あけタイプに応じた名称を返します。
     * @return 穴あけタイプの名称。不明な場合はnull
     */
    public static MString getDrilledTypeString(DrilledType drilledType) {
        // The four tests cover every entry of DRILLED_TYPE_LIST; anything else, null included, is
        // logged and gives null.
        if (drilledType == DrilledType.NONE) {
            return new ResourceMString("CreateNewStockDialog_holePunchedComboBox-NoHolesString");
        } else if(drilledType == DrilledType.DRILLED_2) {
            return new ResourceMString("CreateNewStockDialog_holePunchedComboBox-2HolesString");
        } else if(drilledType == DrilledType.DRILLED_3) {
            return new ResourceMString("CreateNewStockDialog_holePunchedComboBox-3HolesString");
        } else if(drilledType == DrilledType.DRILLED_4) {
            return new ResourceMString("CreateNewStockDialog_holePunchedComboBox-4HolesString");
        } else {
        	log.debug("Unknown Drilled Type:" + drilledType);
            return null;
        }    
    }
    
    /**
     * 引数のインデックスに応じた穴あけタイプを返します。
     * @param index menu item index
     * @return 穴あけタイプ。範囲外の場合はNONE
     */
    public static DrilledType getDrilledTypeFromIndex(int index) {
        // Out-of-range indexes, negative ones included, give NONE instead of null, so the drilled
        // string lookup always finds a label.
        if(index <= DRILLED_TYPE_LIST.length - 1  && index >= 0) {
            return DRILLED_TYPE_LIST[ index ];
        }
        
        return DrilledType.NONE;
         
    }
    
    /**
     * 穴あけタイプの数を返します。
     * @return number of type of Hole
     */
    public static int getDrilledTypeLength() {
        // Always 4, the number of entries in DRILLED_TYPE_LIST.
        return DRILLED_TYPE_LIST.length;
        
    }
    
    /**
     * 引数のインデックスに応じた穴あけ名称の文字列を返します。
     * @param index menu item index
     * @return get the name of the holepunch
     */
    public static MString getDrilledTypeStringFromIndex(int index) {
        // Example: index 2 gives DRILLED_3 and its three-holes string; index 9 gives NONE and the
        // no-holes string.
        return getDrilledTypeString(getDrilledTypeFromIndex(index));
    }
    
    
    /**
     * 引数のインデックスに応じたHoleIcon を返します
     * @param index menu item index
     * @return filename of the menu item
     */
    public static String getDrilledIconFromIndex(int index){
        // No range check: the caller must pass 0 to 3, the positions of DRILLED_ICON_LIST.
        return DRILLED_ICON_LIST[ index ];
    }
    
    
    

    /**
     * 引数の穴あけタイプに応じた index を返します。
     * @param drilledType
     * @return index
     */
    public static int getDrilledTypeIndex(DrilledType drilledType) {
        // Identity search through DRILLED_TYPE_LIST.
        int index = 0;
        for(index = 0; index < DRILLED_TYPE_LIST.length; index++) {
            if(DRILLED_TYPE_LIST[index] == drilledType) {
                return index;
            }
        }
        // A type that is not found leaves index at the array length, 4; getDrilledTypeFromIndex
        // maps that value back to NONE.
        return index;
    }

    
    /**
     *  引数のコーティング種別の名称を返します。 
     * @param coatingType
     * @return MString。不明な場合はnull
     */
    public static MString getCoatingTypeString(CoatingType coatingType) {
        // The four tests cover every entry of COATING_TYPE_LIST; anything else is logged and gives
        // null.
        if (coatingType == CoatingType.COATED) {
            return new ResourceMString("CreateNewStockDialog_paperCoatingComboBox-CoatedString");
        } else if(coatingType == CoatingType.UNCOATED) {
            return new ResourceMString("CreateNewStockDialog_paperCoatingComboBox-UncoatedString");
        } else if(coatingType == CoatingType.MATTE_COATED) {
            return new ResourceMString("CreateNewStockDialog_paperCoatingComboBox-MattString");
        } else if(coatingType == CoatingType.CAST_COATED) {
            return new ResourceMString("CreateNewStockDialog_paperCoatingComboBox-CastCoatedString");
        } else {
        	log.debug("Unknown Coating Type:" + coatingType);
            return null;
        }
    }
    
    /**
     * 引数のインデックスに応じたコーティング種別 CoatingTypeを返します。 
     * @param index
     * @return CoatingType。範囲外の場合はnull
     */
    public static CoatingType getCoatingTypeFromIndex(int index) {
        // Valid indexes are 0 to 3; anything else is logged and gives null, unlike the drilled
        // lookup, which falls back to NONE.
        if(index <= COATING_TYPE_LIST.length -1 && index >= 0) {
            return COATING_TYPE_LIST[ index ];
        }
        log.debug("CoatingType is null   index:" + index);
        return null;
    }
    
    /**
     * コーティング種別の数を返します。
     * @return Number of available coating types
     */
    public static int getCoatingTypeLength() {
        // Always 4, the number of entries in COATING_TYPE_LIST.
        return COATING_TYPE_LIST.length;
    }
    
    /**
     *  引数のインデックスに応じたコーティング種別の文字列を返します。 
     * @param index
     * @return コーティング種別の文字列
     */
    public static MString getCoatingTypeStringFromIndex(int index) {
        // An out-of-range index gives null here too, because the null coating type reaches the
        // logging branch of getCoatingTypeString.
        return getCoatingTypeString(getCoatingTypeFromIndex(index));
    }
    
    /**
     * 引数のインデックスに応じたコーティング種別の Icon名Stringを返します。
     * @param index
     * @return get the icon name of each type
     */
    public static String getCoatingIconFromIndex(int index){
        // No range check: the caller must pass 0 to 3, the positions of COATING_ICON_LIST.
        return COATING_ICON_LIST[ index ];
    }
    
    /**
     * コーティング種別 CoatingTypeに応じたインデックスを返します。
     * @param coatingType
     * @return the index of the coating type
     */
    public static  int getCoatingTypeIndex(CoatingType coatingType) {
        // Identity search through COATING_TYPE_LIST.
        int index = 0;
        for(index = 0; index < COATING_TYPE_LIST.length; index++) {
            if(COATING_TYPE_LIST[index] == coatingType) {
                return index;
            }
        }
        // A type that is not found gives 4, which getCoatingTypeFromIndex answers with null.
        return index;
    }
    
    /**
     * シーケンスに応じたインデックスを返します。
     * @param sequence
     * @return Index of the sequence
     */
    public static int getSequenceIndex(int sequence) {
        // 1以下は末尾のメニュー項目
        if(sequence <= 1) {
            // Sequence 1, 0 or any negative value gives 24; from 2 upward the index is sequence
            // minus 2, so 2 gives 0 and 7 gives 5.
            return 24;
        }

        // それ以外は sequence - 2
        return sequence -2;
                
    }
    
    /**
     * リソースから引っ張ってきたカスタムのMStringを返します。
     * @param paperSize
     * @param unit
     * @return MString
     */
    public static MString createCustomPaperSizeMString(PaperSize paperSize, PaperSizeUnit unit) {
        // Unlike the fallback in getPaperSizeString, both units here convert through StockUtils
        // and use the range resource strings.
        if(unit == PaperSizeUnit.INCH) {
            return new FormattedCompositeMString(
                    new ResourceMString("CustomPaperSizeDialog_inchesRangeString"), 
                    new FixMString[] { 
                    new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeInProcess())), 
                    new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeCrossProcess())) });

        } else {
            return new FormattedCompositeMString(
                    new ResourceMString("CustomPaperSizeDialog_millimetersRangeString"), 
                    new FixMString[] { 
                    new FixMString(StockUtils.convertModelValueToMillimetersValueString(paperSize.getSizeInProcess())), 
                    new FixMString(StockUtils.convertModelValueToMillimetersValueString(paperSize.getSizeCrossProcess())) });

        }

    }
    
    /**
     * ラベルの Enable 時の色を返します
     * @return 引数のラベルの Enable 時の色を返します
     */
    public static Color getLabelEnableColor(JComponent comp) {
        // The component argument is not read; the enabled colour is always black.
        return Color.BLACK;
    }
    
    /**
     * ラベルの Disable 時の色を返します
     * @return 引数のラベルの Disable 時の色を返します
     */
    public static Color getLabelDisableColor(JComponent comp) {
        // Looks up the Synth style for the label region on each call and asks it for the text
        // foreground in the DISABLED state, so the result depends on the installed Synth look and
        // feel.
        SynthStyle style = SynthLookAndFeel.getStyle(comp, Region.LABEL);
            SynthContext context = new SynthContext(comp,
                    Region.LABEL, style, SynthConstants.DISABLED);
        Color color = style.getColor(context, ColorType.TEXT_FOREGROUND);
        return color;
    }
    
    /**
     * 指定の範囲にあうカスタム用紙を検索します
     * @param minWidth
     * @param maxWidth
     * @param minHeight
     * @param maxHeight
     * @return 指定の範囲にあうカスタム用紙を返します
     * @throws ResourceAccessErrorException
     */
    public static PaperSizeFile[] getCustomPaperSizeFiles(int minWidth,
            int maxWidth,
            int minHeight,
            int maxHeight) throws ResourceAccessErrorException {
        SortedSet<PaperSizeFile> files;
        try {
            // The checked model exception is turned into an unchecked ViewRuntimeException without
            // its cause, so callers see no declared failure for this step.
            files = Model.getInstance().getCustomPaperSizeFileManager().getCustomPaperSizes();
        } catch (ModelFileResourceException e1) {
            // 想定ではない例外
            throw new ViewRuntimeException();
        }
        // Only files whose sizes fall inside both ranges are kept; files are visited in the sorted
        // set's order.
        ArrayList<PaperSizeFile> list = new ArrayList<PaperSizeFile>();
        for (PaperSizeFile file : files) {
            int inProcess = file.getPaperSize().getSizeInProcess();
            int crossProcess = file.getPaperSize().getSizeCrossProcess();
            
            // Bounds are inclusive, and in-process size is tested against the width bounds,
            // cross-process size against the height bounds. Example: minWidth 1000 and maxWidth
            // 3000 accept an in-process 2970 and also one of exactly 3000.
            if( inProcess >= minWidth && maxWidth >= inProcess &&
                crossProcess >= minHeight &&  maxHeight >= crossProcess) {
                list.add(file);
            }
            
        }
        // An empty array, not null, when no file matches.
        return list.toArray(new PaperSizeFile[0]);
    }
    
    /**
     * カスタム紙の色のファイルを検索します。
     * @return　カスタム紙の色のファイルを返します
     * @throws ResourceAccessErrorException
     */
    public static PaperColorFile[] getCustomPaperColorFiles() throws ResourceAccessErrorException {
        // The file manager first gives the sorted names, and each colour is then loaded by name in
        // that order.
        SortedSet<File> files = Model.getInstance().getCustomPaperColorFileManager().getFileNames();
        ArrayList<PaperColorFile> list = new ArrayList<PaperColorFile>();
        for(File file: files) {
            try {
                list.add(Model.getInstance().getCustomPaperColorFileManager().getCustomPaperColor(file.getFileName()));
            } catch (ResourceNotFoundException e) {
                // The first file that fails stops the loop, so no partial list is returned; the
                // exception carries that file's name.
                throw new ResourceAccessErrorException(file.getFileName(), e);
            } catch (ResourceException e) {
                throw new ResourceAccessErrorException(file.getFileName(), e);
            }
        }
        
        // An empty array when no custom colour files exist, so getPaperColorList then holds only
        // the 12 presets.
        return list.toArray(new PaperColorFile[0]);
    }
    
    /**
     * カスタム用紙タイプを検索します。
     * @return カスタム用紙タイプを返します
     * @throws ResourceAccessErrorException
     */
	public static PaperTypeFile[] getCustomPaperTypeFiles()
        throws ResourceAccessErrorException {
	    
		// Same pattern as getCustomPaperColorFiles, using the paper type file manager.
		SortedSet<File> files = Model.getInstance().getPaperTypeFileManager().getFileNames();
        List<PaperTypeFile> list = new ArrayList<PaperTypeFile>();
        for (File file : files) {
            try {
                list.add(
                    Model.getInstance().getPaperTypeFileManager().getCustomPaperType(file.getFileName())
                );
            } catch (ResourceNotFoundException e) {
                // Both catch clauses wrap the failure with the file name, and the first failing
                // file ends the whole call.
                throw new ResourceAccessErrorException(file.getFileName(), e);
            } catch (ResourceException e) {
                throw new ResourceAccessErrorException(file.getFileName(), e);
            }
        }
        
        // An empty array when there are no custom type files; getOrderedAvailablePaperTypes then
        // appends nothing.
        return list.toArray(new PaperTypeFile[0]);
    }

	
	/**
	 * デフォルト選択単位を返します
	 * @return デフォルト選択単位
	 */
	public static PaperSizeUnit getDefaultPaperSizeUnit() {
		// Reads the system default unit from the model on each call.
		return Model.getInstance().getSYS().getDefaultPaperSizeUnit();
    }
    
    
	 /**
     * デフォルト選択サイズをトレイより返します
	 * @param trayNo 
     * @return デフォルト選択サイズ
     */
    public static PaperSize getDefaultPaperSize(TrayNo trayNo) {
		// The default size comes from the tray's validator, so it can differ from tray to tray.
		return TrayUtils.getTrayValidator(trayNo).getDefaultPaperSize();
    }
    
    /**
     * 同じファイルが存在するかどうかをチェックします。
     * @param fileName　存在チェックをするファイル名
     * @return　同じファイルが存在する場合はtrue
     */
    public static boolean exists(String fileName) {
        // The check also covers temporary stock, so a name held only by a temporary stock still
        // counts as taken.
        if(Model.getInstance().getStockFileManager().containsIncludingTemporaryStock(fileName)) {
            return true;
        } else {
            return false;
        }
    }
	  

    /**
     * ストックの中身をすべてStringに変更し、出力します。<br>
     * NULLの際はstock is null としてログに出力します。
     * @param stock
     */
    public static void outputStockInformation(Stock stock) {
        // All fields are joined into one text, one field per line, each shown with its own
        // toString.
        String stockInfo = "";
        if(stock == null) {           
            stockInfo = "stock is null";
        } else {
            
            stockInfo = "FileName:" + stock.getFileName() + "\n";
            stockInfo = stockInfo + "Comment:" + stock.getComment() + "\n";
            
            stockInfo = stockInfo + "PaperSize:" + stock.getPaperSize() + "\n";
            stockInfo = stockInfo + "Unit:" + stock.getPaperSizeUnit() + "\n";
            
            stockInfo = stockInfo + "PaperType:" + stock.getPaperType() + "\n";
            stockInfo = stockInfo + "PaperColor:" + stock.getPaperColor() + "\n";
            stockInfo = stockInfo + "GrainType:" + stock.getGrainType() + "\n";
        
            stockInfo = stockInfo + "CoatingType:" + stock.getCoatingType() + "\n";
            stockInfo = stockInfo + "PreprintedType:" + stock.getPreprintedType() + "\n";
            
            stockInfo = stockInfo + "Sequence:" + stock.getSequence() + "\n";
            stockInfo = stockInfo + "DrilledType:" + stock.getDrilledType() + "\n";
            stockInfo = stockInfo + "PaperWeight:" + stock.getPaperWeight() + "\n";

        }
        
        // A single debug call, so the whole stock appears as one log entry, or as the null
        // message.
        log.debug(stockInfo);
    }
    
    

    /**
     * 指定したサイズがトレイで使えるか判定します。<br>
     * 定形外サイズは常に true、定形サイズはトレイの対応サイズに含まれる場合 true を返します。
     * 
	 * @param paperSize
	 * @param trayNo 
	 * @return サポートされている場合はtrue
     */
	public static boolean isSuportedPaperSize(PaperSize paperSize, TrayNo trayNo) {
		
        // Sizes that are not standard skip the tray check and are always accepted.
        if (!paperSize.isStandard()) {
            return true;
        }

		// Standard sizes must appear, by identity, in the tray validator's available sizes.
		for (PaperSize supporetedPaperSize : TrayUtils.getTrayValidator(trayNo).getAvailablePaperSizes()) {
			if (supporetedPaperSize == paperSize) {
				return true;
			}
		}

        return false;

	}
    
    /**
     * カスタム用紙タイプが有効かどうかのフラグを返します
     * @return カスタム用紙タイプが有効かどうか
     */
    public static boolean isCustomPaperTypeEnable() {
        // Reads the model flag on each call; getOrderedAvailablePaperTypes uses it to decide
        // whether custom types are appended.
        return Model.getInstance().isCustomPaperTypeEnable();
    }
    
}
