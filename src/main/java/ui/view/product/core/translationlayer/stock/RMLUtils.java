/*
 * Turns stock records into display text, filters the stocks of a named RML file by a search
 * condition, copies stocks into storage or into a tray's temporary slot, and reads or writes table
 * settings. Two parallel families of text getters exist: one uses RMLPanel resource keys and the
 * other uses StockLibraryPanel keys. Search runs getRMLList, then isMatchStock, then isEqual.
 * isEqual renders a column with the StockLibraryPanel getters and looks for the keyword as a
 * case-insensitive substring. getType maps column names to types by comparing them with RML header
 * text. All column, width and sort settings for the four table types live in StockTableColumnInfo
 * objects from the RML manager, and the initialize methods copy the manager's defaults back into
 * them.
 */
package ui.view.product.core.translationlayer.stock;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SortOrder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.CustomPaperColorFileManager;
import ui.model.Model;
import ui.model.NonBlockOperationHandler;
import ui.model.PaperColorFile;
import ui.model.PaperSize;
import ui.model.Stock;
import ui.model.StockTableColumnInfo;
import ui.model.StockTableColumnInfo.StockTableColumnType;
import ui.model.StockTableColumnInfo.StockTableType;
import ui.model.Tray;
import ui.model.Tray.TrayNo;
import ui.model.WriteableStock;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.datetime.DatetimeKit;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.stock.StockSearchCondition;

/**
 * Every member is static; the only field is the logger, so calls share no state here beyond what
 * the model singleton holds.
 */
public class RMLUtils {

	/**
	 * Used only to record, at debug level, failures to destroy the temporary WriteableStock copies
	 * made by addRMLStock and setRMLStockAsTemporary.
	 */
	private static final Log log = LogFactory.getLog(RMLUtils.class);

	/**
	 * Returns the stocks of the named RML file that satisfy the condition, in the order the RML
	 * manager lists them. A null file name gives an empty array without touching the model or the
	 * condition. Exceptions from the manager propagate unchanged. When the file has stocks, the
	 * condition must be non-null because isMatchStock reads it for each stock.
	 */
	public static Stock[] getRMLList(String rmlFileName, StockSearchCondition condition) throws ResourceNotFoundException, ResourceException {
		if (null != rmlFileName) {
			Stock[] stocks = Model.getInstance().getRMLManeger().getStockFiles(rmlFileName).toArray(new Stock[0]);
			// Matches are collected separately so the returned array holds only the stocks that
			// passed, with no gaps.
			List<Stock> matchList = new ArrayList<Stock>();
			for (Stock stock : stocks) {
				if (isMatchStock(condition, stock)) {
					matchList.add(stock);
				}
			}
			return matchList.toArray(new Stock[0]);
		}
		// A null file name is not an error here; callers get an empty result.
		return new Stock[0];
	}
	
	/**
	 * Combines the condition's terms with AND. A term with a named column must match that column.
	 * A term without a column matches if any column type in the condition's list matches. For
	 * example, terms ("a4", null) and ("plain", <type header text>) accept a stock only if some
	 * listed column contains "a4" and its paper type text contains "plain". With zero terms the
	 * result stays true.
	 */
	private static boolean isMatchStock(StockSearchCondition condition, Stock stock) {
		boolean result = true;
		// An "all" condition accepts every stock before any term or column is read.
		if (condition.isAll()) {
			return true;
		}
		for (int i = 0; i < condition.size(); i++) {
			String keyword = condition.keywordAt(i);
			String column = condition.columnAt(i);
			// A column-less term is an OR across every column type the condition offers, stopping
			// at the first hit.
			if (column == null) {
				boolean b = false;
				for (final StockTableColumnType t : condition.getColumnTypeList()) {
					if (isEqual(stock, keyword, t)) {
						b = true;
						break;
					}
				}
				// A failed column-less term marks the stock as rejected but does not break. Later
				// terms are still evaluated, yet nothing sets result back to true.
				if (!b) {
					result = false;
				}
			} else if (!isEqual(stock, keyword, getType(column, condition))) {
				result = false;
				break;
			}
		}
		return result;
	}
	
	
	/**
	 * Renders one column of the stock as text and tests whether the keyword occurs in it, ignoring
	 * case. A null stock, keyword or type gives false. Column types not handled below leave value
	 * null and so never match. An empty keyword matches any non-null value, since indexOf("") is
	 * 0.
	 */
	private static boolean isEqual(Stock stock, String keyword, StockTableColumnType type) {
		if (!(stock == null || keyword == null || type == null)) {
			String value = null;
			boolean result = false;
			// NAME compares against the raw file name, not the formatted text from getNameString,
			// so resource text around the name is not searchable.
			if (StockTableColumnType.NAME == type) {
				value = stock.getFileName();
			} else if (StockTableColumnType.PAPERSIZE == type) {
				// The StockLibraryPanel getters, not the RMLPanel ones, supply the searchable
				// text. The keyword therefore has to appear in their resource strings.
				value = getPaperSizeString(stock.getPaperSize(), stock.getPaperSizeUnit()).toString();
			} else if (StockTableColumnType.PAPERTYPE == type) {
				value = getPaperTypeString(stock.getPaperType()).toString();
			} else if (StockTableColumnType.COATING == type) {
				value = getCoatingTypeString(stock.getCoatingType()).toString();
			} else if (StockTableColumnType.SEQUENCE == type) {
				value = getSequenceString(stock.getSequence()).toString();
			} else if (StockTableColumnType.DRILLED == type) {
				value = getDrilledTypeString(stock).toString();
			} else if (StockTableColumnType.PAPERCOLOR == type) {
				value = getPaperColorString(stock.getPaperColor()).toString();
			} else if (StockTableColumnType.PAPERWEIGHT == type) {
				// Weight is matched against the whole formatted weight text, which for
				// transparency and tack is the not-applicable string rather than a number.
				value = getWeightString(stock).toString();
			} else if (StockTableColumnType.COMMENT == type) {
				value = getCommentString(stock).toString();
			}
			// Both sides are lowered with the default locale before the search. For example, value
			// "Plain" with keyword "LAI" gives "plain".indexOf("lai") = 1, which is at least 0, so
			// it matches.
			if (value != null && 0 <= value.toLowerCase().indexOf(keyword.toLowerCase())) {
				result = true;
			}
			return result;
		}
		return false;
	}

	/**
	 * Maps a column's header text back to its column type, considering only the types in the
	 * condition's column list, in that list's order. The comparison ignores case, so "name"
	 * matches a header whose text is "Name". A null column or no match returns null.
	 */
	public static StockTableColumnInfo.StockTableColumnType getType(String column, StockSearchCondition condition){
		if(column == null){
			return null;
		}
		for (final StockTableColumnType type : condition.getColumnTypeList()) {
			// Each candidate type is turned into its RML header text. A type without a header gets
			// "", which equals the column only when the column itself is "".
			String str = RMLUtils.getHeaderMStringIDforRML(type);
			if(str.compareToIgnoreCase(column) == 0)
				return type;
		}		
		return null;
	}
	
	/**
	 * Returns the RML header column text for the specified column type.
	 *
	 * @param type the column type to get the header text for.
	 * @return The RML header column text.
	 */
	public static String getHeaderMStringIDforRML(StockTableColumnInfo.StockTableColumnType type) {
		// Each handled type builds a ResourceMString from an RMLPanel header key and returns its
		// text. getType relies on this text to identify the columns named in search conditions.
		if (type == StockTableColumnInfo.StockTableColumnType.NAME) {
			return new ResourceMString("RMLPanel_NameTableHeaderColumn").toString();
		} else if (type == StockTableColumnInfo.StockTableColumnType.PAPERSIZE){
			return new ResourceMString("RMLPanel_SizeTableHeaderColumn").toString();
		} else if (type == StockTableColumnInfo.StockTableColumnType.PAPERTYPE) {
			return new ResourceMString("RMLPanel_TypeTableHeaderColumn").toString();
		} else if (type == StockTableColumnInfo.StockTableColumnType.COATING) {
			return new ResourceMString("RMLPanel_CoatingTableHeaderColumn").toString();
		} else if (type == StockTableColumnInfo.StockTableColumnType.SEQUENCE) {
			return new ResourceMString("RMLPanel_ModulusTableHeaderColumn").toString();
		} else if (type == StockTableColumnInfo.StockTableColumnType.DRILLED) {
			return new ResourceMString("RMLPanel_HolePunchedTableHeaderColumn").toString();
		} else if (type == StockTableColumnInfo.StockTableColumnType.PAPERCOLOR) {
			return new ResourceMString("RMLPanel_ColorTableHeaderColumn").toString();
		} else if (type == StockTableColumnInfo.StockTableColumnType.PAPERWEIGHT) {
			return new ResourceMString("RMLPanel_WeightTableHeaderColumn").toString();
		} else if (type == StockTableColumnInfo.StockTableColumnType.COMMENT) {
			return new ResourceMString("RMLPanel_CommentTableHeaderColumn").toString();
		}

		// Types without an RML header key yield the empty string rather than null, so getType can
		// call compareToIgnoreCase on the result without a null check.
		return "";
	}
	
	
	/**
	 * Gives RML text for a paper size. Each preset constant is recognised by reference comparison
	 * and mapped to its own RMLPanel key. Any other size is shown as a custom size, built from its
	 * in-process and cross-process dimensions and converted to inches or millimetres by
	 * StockUtils.
	 */
	public static MString getRMLPaperSizeString(PaperSize paperSize, Stock.PaperSizeUnit unit) {

		/* Standard paper sizes. */
		if (paperSize == PaperSize.PAPERSIZE_SRA3) {
			return new ResourceMString("RMLPanel_SRA3-320x450mmString");
		}
		// The preset checks form one chain of early returns, so their order does not matter as
		// long as each constant appears once.
		if (paperSize == PaperSize.PAPERSIZE_A3) {
			return new ResourceMString("RMLPanel_A3-297x420mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_A4) {
			return new ResourceMString("RMLPanel_A4-210x297mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_B4) {
			return new ResourceMString("RMLPanel_JISB4-257x364mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_B5) {
			return new ResourceMString("RMLPanel_JISB5-182x257mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_8KAI_GCO) {
			return new ResourceMString("RMLPanel_8K-270x390mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_8KAI_TFX) {
			return new ResourceMString("RMLPanel_8K-267x388mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_16KAI_GCO) {
			return new ResourceMString("RMLPanel_16K-270x195mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_16KAI_TFX) {
			return new ResourceMString("RMLPanel_16K-267x194mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_12_18) {
			return new ResourceMString("RMLPanel_TabloidOversized-12x18String");
		}
		if (paperSize == PaperSize.PAPERSIZE_TABLOID) {
			return new ResourceMString("RMLPanel_Tabloid-11x17String");
		}
		if (paperSize == PaperSize.PAPERSIZE_LEGAL) {
			return new ResourceMString("RMLPanel_Legal-8.5x14String");
		}
		if (paperSize == PaperSize.PAPERSIZE_85_130) {
			return new ResourceMString("RMLPanel_Foolscap-8.5x13String");
		}
		if (paperSize == PaperSize.PAPERSIZE_LETTER) {
			return new ResourceMString("RMLPanel_Letter-8.5x11String");
		}
		if (paperSize == PaperSize.PAPERSIZE_80_100) {
			return new ResourceMString("RMLPanel_8x10String");
		}
		if (paperSize == PaperSize.PAPERSIZE_725_105) {
			return new ResourceMString("RMLPanel_7.25x10.5String");
		}
		if (paperSize == PaperSize.PAPERSIZE_226_310) {
			return new ResourceMString("RMLPanel_226x310mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_310_432) {
			return new ResourceMString("RMLPanel_310x432mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_126_192) {
			return new ResourceMString("RMLPanel_12.6x19.2String");
		}
		if (paperSize == PaperSize.PAPERSIZE_13_18) {
			return new ResourceMString("RMLPanel_13x18String");
		}
		if (paperSize == PaperSize.PAPERSIZE_13_19) {
			return new ResourceMString("RMLPanel_13x19String");
		}
		if (paperSize == PaperSize.PAPERSIZE_POSTCARD) {
			return new ResourceMString("RMLPanel_PostalcardString");
		}
		if (paperSize == PaperSize.PAPERSIZE_4_6) {
			return new ResourceMString("RMLPanel_4x6String");
		}
		if (paperSize == PaperSize.PAPERSIZE_A6) {
			return new ResourceMString("RMLPanel_A6-105x148.5mmString");
		}

		/* Japanese paper sizes. */
		if (paperSize == PaperSize.PAPERSIZE_A5) {
			return new ResourceMString("RMLPanel_A5-148.5x210mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_B6) {
			return new ResourceMString("RMLPanel_B6-128.5x182mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_KIKU_16) {
			return new ResourceMString("RMLPanel_Kiku16-159x234mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_KIKU_8) {
			return new ResourceMString("RMLPanel_Kiku8-234x318mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_KIKU_4) {
			return new ResourceMString("RMLPanel_Kiku4-318x469mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_SHIROKU_16) {
			return new ResourceMString("RMLPanel_Shiroku16-197x272mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_SHIROKU_8) {
			return new ResourceMString("RMLPanel_Shiroku8-272x394mmString");
		}

		/* Envelope sizes. */
		if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_1GOU) {
			return new ResourceMString("RMLPanel_EnvelopeSquare1-270x382mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_2GOU) {
			return new ResourceMString("RMLPanel_EnvelopeSquare2-240x332mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_3GOU) {
			return new ResourceMString("RMLPanel_EnvelopeSquare3-216x277mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_CHOUKEI_3GOU) {
			return new ResourceMString("RMLPanel_EnvelopeLong-120x235mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_YOUKEI_2GOU) {
			return new ResourceMString("RMLPanel_EnvelopeWestern2-114x162mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_YOUKEI_3GOU) {
			return new ResourceMString("RMLPanel_EnvelopeWestern3-98x148mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_YOUKEI_4GOU) {
			return new ResourceMString("RMLPanel_EnvelopeWestern4-105x235mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_YOUCHOUKEI_3GOU) {
			return new ResourceMString("RMLPanel_EnvelopeWesternLong3-120x235mmString");
		}

		// Only INCH selects inch text; every other unit value, null included, falls through to
		// millimetres.
		if (unit == Stock.PaperSizeUnit.INCH) {
			// The two arguments go in this order: in-process size first, cross-process size
			// second. The resource format therefore sees the dimension along the paper path as its
			// first value.
			return new FormattedCompositeMString(
					new ResourceMString("RMLPanel_CustomInchesString"),
						new FixMString[] {new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeInProcess())),
								new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeCrossProcess())) });
		}
	    // Same layout as the inch branch, but with millimetre conversion and the millimetre
	    // resource key.
	    return new FormattedCompositeMString(
	    		new ResourceMString("RMLPanel_CustomMillimetersString"),
	    			new FixMString[] { new FixMString(StockUtils.convertModelValueToMillimetersValueString(paperSize.getSizeInProcess())),
	    					new FixMString(StockUtils.convertModelValueToMillimetersValueString(paperSize.getSizeCrossProcess())) });
	}
	
	/**
	 * Preset colors are recognised by reference against the CustomPaperColorFileManager constants
	 * and get RMLPanel resource text.
	 */
	public static MString getRMLPaperColorString(PaperColorFile paperColor) {
		
		if (paperColor == (CustomPaperColorFileManager.PRESET_BLUE)) {
			return new ResourceMString("RMLPanel_BlueString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_BUFF) {
			return new ResourceMString("RMLPanel_BuffString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_CLEAR) {
			return new ResourceMString("RMLPanel_ClearString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_GOLDENROD) {
			return new ResourceMString("RMLPanel_GoldenrodString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_GRAY) {
			return new ResourceMString("RMLPanel_GrayString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_GREEN) {
			return new ResourceMString("RMLPanel_GreenString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_IVORY) {
			return new ResourceMString("RMLPanel_IvoryString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_ORANGE) {
			return new ResourceMString("RMLPanel_OrangeString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_PINK) {
			return new ResourceMString("RMLPanel_PinkString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_RED) {
			return new ResourceMString("RMLPanel_RedString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_WHITE) {
			return new ResourceMString("RMLPanel_WhiteString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_YELLOW) {
			return new ResourceMString("RMLPanel_YellowString");
		}
		// Any color that is not one of the presets is shown by its file name as fixed,
		// untranslated text.
		return new FixMString(paperColor.getFileName());
	}

	/**
	 * Maps each preset paper type to its RMLPanel text. Unlike getPaperTypeString, this has no
	 * fallback to the type's name, so a type not listed here, or null, returns null.
	 */
	public static MString getRMLPaperTypeString(Stock.PaperType paperType) {
		if (paperType == Stock.PaperType.EMBOSSED) {
			return new ResourceMString("RMLPanel_TexturedEmbossedString");
		}
		if (paperType == Stock.PaperType.EMBOSSED_FULLCUTTAB) {
			return new ResourceMString("RMLPanel_FullCutTabEmbossedString");
		}
		if (paperType == Stock.PaperType.EMBOSSED_ORDERED) {
			return new ResourceMString("RMLPanel_OrderedSequencedEmbossedString");
		}
		if (paperType == Stock.PaperType.EMBOSSED_PRECUTTAB) {
			return new ResourceMString("RMLPanel_PrecutTabEmbossedString");
		}
		if (paperType == Stock.PaperType.FILM) {
			return new ResourceMString("RMLPanel_FilmString");
		}
		if (paperType == Stock.PaperType.PLAIN) {
			return new ResourceMString("RMLPanel_PlainString");
		}
		if (paperType == Stock.PaperType.PLAIN_FULLCUTTAB) {
			return new ResourceMString("RMLPanel_FullCutTabPlainString");
		}
		if (paperType == Stock.PaperType.PLAIN_ORDERED) {
			return new ResourceMString("RMLPanel_OrderedSequencedPlainString");
		}
		if (paperType == Stock.PaperType.PLAIN_PRECUTTAB) {
			return new ResourceMString("RMLPanel_PrecutTabPlainString");
		}
		if (paperType == Stock.PaperType.POSTCARD) {
			return new ResourceMString("RMLPanel_PostcardString");
		}
		if (paperType == Stock.PaperType.TRANSPARENCY) {
			return new ResourceMString("RMLPanel_TransparencyString");
		}
		if (paperType == Stock.PaperType.RECYCLED) {
			return new ResourceMString("RMLPanel_RecycledString");
		}
		if (paperType == Stock.PaperType.LABEL) {
			return new ResourceMString("RMLPanel_LabelString");
		}
		if (paperType == Stock.PaperType.TACK) {
			return new ResourceMString("RMLPanel_TackString");
		}
		if (paperType == Stock.PaperType.TRANSFER) {
			return new ResourceMString("RMLPanel_TransferString");
		}
		return null;
	}

	/**
	 * Hole-punch text for RML display. The stock must be non-null because its paper type is read
	 * first.
	 */
	public static MString getRMLDrilledTypeString(Stock stock) {
		Stock.PaperType paperType = stock.getPaperType();
		
		// Film, postcard and transparency report "not applicable" before the drilled type is read,
		// so their drilled setting is never shown.
		if (paperType == Stock.PaperType.FILM ||
				paperType == Stock.PaperType.POSTCARD ||
				paperType == Stock.PaperType.TRANSPARENCY) {
			return new ResourceMString("RMLPanel_HolePunchedNotApplicableString");
		} 
		Stock.DrilledType drilledType = stock.getDrilledType();
		if (drilledType == Stock.DrilledType.NONE) {
			return new ResourceMString("RMLPanel_NoHolesString");
		}
		if (drilledType == Stock.DrilledType.DRILLED_2) {
			return new ResourceMString("RMLPanel_2HolesString");
		}
		if (drilledType == Stock.DrilledType.DRILLED_3) {
			return new ResourceMString("RMLPanel_3HolesString");
		}
		if (drilledType == Stock.DrilledType.DRILLED_4) {
			return new ResourceMString("RMLPanel_4HolesString");
		}
		// A drilled type outside NONE and 2, 3 or 4 holes, or a null one, returns null.
		return null;
	}

	/**
	 * Maps the four coating types to RMLPanel text; any other value, including null, returns null.
	 */
	public static MString getRMLCoatingTypeString(Stock.CoatingType coatingType) {
		if (coatingType == Stock.CoatingType.COATED) {
			return new ResourceMString("RMLPanel_CoatedString");
		}
		if (coatingType == Stock.CoatingType.UNCOATED) {
			return new ResourceMString("RMLPanel_UncoatedString");
		}
		if (coatingType == Stock.CoatingType.CAST_COATED) {
			return new ResourceMString("RMLPanel_CastCoatedString");
		}
		if (coatingType == Stock.CoatingType.MATTE_COATED) {
			return new ResourceMString("RMLPanel_MatteCoatedString");
		}
		return null;
	}
	
	
	public static MString getRMLSequenceString(

			int sequence) {
		// Sequences of 1 or less, including 0 and negatives, all display as "none".
		if (sequence <= 1) {
			return new ResourceMString("RMLPanel_ModulusNoneString");
		}
		// Larger values are inserted into the modulus format as a decimal string; for example, 3
		// fills the ModulusString format with "3".
		return new FormattedCompositeMString(new ResourceMString("RMLPanel_ModulusString"), new FixMString[] {new FixMString(sequence + "")});
	}
	
	public static MString getRMLNameString(String stockName) {
		// The stock name is placed unchanged as the single argument of the StockNameString format.
		return new FormattedCompositeMString(new ResourceMString("RMLPanel_StockNameString"), new FixMString[] {new FixMString(stockName )});
	}
	
	public static MString getRMLWeightString(Stock stock) {
		// Transparency and tack are the only paper types shown as weight not applicable. Film and
		// postcard still show a weight here, unlike in the drilled-type text.
		if (Stock.PaperType.TRANSPARENCY == stock.getPaperType()) {
			return new ResourceMString("RMLPanel_WeightNotApplicableString");
		}
		if (Stock.PaperType.TACK == stock.getPaperType()) {
			return new ResourceMString("RMLPanel_WeightNotApplicableString");
		}
		// The weight is converted with string concatenation, so it appears exactly as Java prints
		// the value returned by getPaperWeight.
		return new FormattedCompositeMString(new ResourceMString("RMLPanel_WeightString"),
				new FixMString[] {new FixMString(stock.getPaperWeight() + "")});
	}
	public static MString getRMLCommentString(Stock stock) {
		// The comment is wrapped as fixed text with no resource lookup or formatting.
		return new FixMString(stock.getComment());
	}
	
	public static MString getModifiedDateString(Stock stock) {
		// Date and time are formatted separately by DatetimeKit, joined with one space, and passed
		// as the single argument of the DateString format.
		return new FormattedCompositeMString(
				new ResourceMString("StockLibraryPanel_DateString"),
				new FixMString[] {
						new FixMString(DatetimeKit.formatDateString(stock.getFileModified()).getString() + " "
								+ DatetimeKit.formatTimeString(stock.getFileModified()).getString()) });
	}
	public static String getModifiedDateModelString(Stock stock) {
		// Unlike getModifiedDateString, this returns a plain String from one DatetimeKit call
		// using the 24-hour form, with no resource format around it.
		return DatetimeKit.formatDateTimeStringHour24(stock.getFileModified());
	}
	
	/**
	 * Returns an MString representation for the paper size specified.
	 * 
	 * @param paperSize
	 *            The paper size to return an MString representation for.
	 * @return An MString representation for the paper size specified.
	 */
	public static MString getPaperSizeString(PaperSize paperSize, Stock.PaperSizeUnit unit) {
		
		/* Standard paper sizes. */
		if (paperSize == PaperSize.PAPERSIZE_SRA3) {
			// This is the StockLibraryPanel twin of getRMLPaperSizeString, with the same preset
			// order and custom fallback but different keys. isEqual uses this variant when a
			// search targets the PAPERSIZE column.
			return new ResourceMString("StockLibraryPanel_SRA3-320x450mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_A3) {
			return new ResourceMString("StockLibraryPanel_A3-297x420mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_A4) {
			return new ResourceMString("StockLibraryPanel_A4-210x297mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_B4) {
			return new ResourceMString("StockLibraryPanel_JISB4-257x364mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_B5) {
			return new ResourceMString("StockLibraryPanel_JISB5-182x257mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_8KAI_GCO) {
			return new ResourceMString("StockLibraryPanel_8K-270x390mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_8KAI_TFX) {
			return new ResourceMString("StockLibraryPanel_8K-267x388mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_16KAI_GCO) {
			return new ResourceMString("StockLibraryPanel_16K-270x195mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_16KAI_TFX) {
			return new ResourceMString("StockLibraryPanel_16K-267x194mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_12_18) {
			return new ResourceMString("StockLibraryPanel_TabloidOversized-12x18String");
		}
		if (paperSize == PaperSize.PAPERSIZE_TABLOID) {
			return new ResourceMString("StockLibraryPanel_Tabloid-11x17String");
		}
		if (paperSize == PaperSize.PAPERSIZE_LEGAL) {
			return new ResourceMString("StockLibraryPanel_Legal-8.5x14String");
		}
		if (paperSize == PaperSize.PAPERSIZE_85_130) {
			return new ResourceMString("StockLibraryPanel_Foolscap-8.5x13String");
		}
		if (paperSize == PaperSize.PAPERSIZE_LETTER) {
			return new ResourceMString("StockLibraryPanel_Letter-8.5x11String");
		}
		if (paperSize == PaperSize.PAPERSIZE_80_100) {
			return new ResourceMString("StockLibraryPanel_8x10String");
		}
		if (paperSize == PaperSize.PAPERSIZE_725_105) {
			return new ResourceMString("StockLibraryPanel_7.25x10.5String");
		}
		if (paperSize == PaperSize.PAPERSIZE_226_310) {
			return new ResourceMString("StockLibraryPanel_226x310mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_310_432) {
			return new ResourceMString("StockLibraryPanel_310x432mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_126_192) {
			return new ResourceMString("StockLibraryPanel_12.6x19.2String");
		}
		if (paperSize == PaperSize.PAPERSIZE_13_18) {
			return new ResourceMString("StockLibraryPanel_13x18String");
		}
		if (paperSize == PaperSize.PAPERSIZE_13_19) {
			return new ResourceMString("StockLibraryPanel_13x19String");
		}
		if (paperSize == PaperSize.PAPERSIZE_POSTCARD) {
			return new ResourceMString("StockLibraryPanel_PostalcardString");
		}
		if (paperSize == PaperSize.PAPERSIZE_4_6) {
			return new ResourceMString("StockLibraryPanel_4x6String");
		}
		if (paperSize == PaperSize.PAPERSIZE_A6) {
			return new ResourceMString("StockLibraryPanel_A6-105x148.5mmString");
		}

		/* Japanese paper sizes. */
		if (paperSize == PaperSize.PAPERSIZE_A5) {
			return new ResourceMString("StockLibraryPanel_A5-148.5x210mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_B6) {
			return new ResourceMString("StockLibraryPanel_B6-128.5x182mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_KIKU_16) {
			return new ResourceMString("StockLibraryPanel_Kiku16-159x234mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_KIKU_8) {
			return new ResourceMString("StockLibraryPanel_Kiku8-234x318mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_KIKU_4) {
			return new ResourceMString("StockLibraryPanel_Kiku4-318x469mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_SHIROKU_16) {
			return new ResourceMString("StockLibraryPanel_Shiroku16-197x272mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_SHIROKU_8) {
			return new ResourceMString("StockLibraryPanel_Shiroku8-272x394mmString");
		}

		/* Envelope sizes. */
		if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_1GOU) {
			return new ResourceMString("StockLibraryPanel_EnvelopeSquare1-270x382mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_2GOU) {
			return new ResourceMString("StockLibraryPanel_EnvelopeSquare2-240x332mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_3GOU) {
			return new ResourceMString("StockLibraryPanel_EnvelopeSquare3-216x277mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_CHOUKEI_3GOU) {
			return new ResourceMString("StockLibraryPanel_EnvelopeLong-120x235mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_YOUKEI_2GOU) {
			return new ResourceMString("StockLibraryPanel_EnvelopeWestern2-114x162mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_YOUKEI_3GOU) {
			return new ResourceMString("StockLibraryPanel_EnvelopeWestern3-98x148mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_YOUKEI_4GOU) {
			return new ResourceMString("StockLibraryPanel_EnvelopeWestern4-105x235mmString");
		}
		if (paperSize == PaperSize.PAPERSIZE_YOUCHOUKEI_3GOU) {
			return new ResourceMString("StockLibraryPanel_EnvelopeWesternLong3-120x235mmString");
		}

		// As in the RML version, only INCH selects inches; every other unit produces millimetre
		// text from the same two dimensions.
		if (unit == Stock.PaperSizeUnit.INCH) {
			return new FormattedCompositeMString(
					new ResourceMString("StockLibraryPanel_CustomInchesString"),
						new FixMString[] {new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeInProcess())),
								new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeCrossProcess())) });
		}
	    return new FormattedCompositeMString(
	    		new ResourceMString("StockLibraryPanel_CustomMillimetersString"),
	    			new FixMString[] { new FixMString(StockUtils.convertModelValueToMillimetersValueString(paperSize.getSizeInProcess())),
	    					new FixMString(StockUtils.convertModelValueToMillimetersValueString(paperSize.getSizeCrossProcess())) });
	}

	/**
	 * Returns an MString representation for the paper color specified.
	 * 
	 * @param paperColor	The paper color to return an MString representation for.
	 * @return				An MString representation for the paper color specified.
	 */
	public static MString getPaperColorString(PaperColorFile paperColor) {
		
		// This is the StockLibraryPanel twin of getRMLPaperColorString. isEqual calls it for
		// PAPERCOLOR searches, so custom colors can be found by their file name.
		if (paperColor == (CustomPaperColorFileManager.PRESET_BLUE)) {
			return new ResourceMString("StockLibraryPanel_BlueString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_BUFF) {
			return new ResourceMString("StockLibraryPanel_BuffString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_CLEAR) {
			return new ResourceMString("StockLibraryPanel_ClearString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_GOLDENROD) {
			return new ResourceMString("StockLibraryPanel_GoldenrodString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_GRAY) {
			return new ResourceMString("StockLibraryPanel_GrayString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_GREEN) {
			return new ResourceMString("StockLibraryPanel_GreenString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_IVORY) {
			return new ResourceMString("StockLibraryPanel_IvoryString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_ORANGE) {
			return new ResourceMString("StockLibraryPanel_OrangeString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_PINK) {
			return new ResourceMString("StockLibraryPanel_PinkString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_RED) {
			return new ResourceMString("StockLibraryPanel_RedString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_WHITE) {
			return new ResourceMString("StockLibraryPanel_WhiteString");
		}
		if (paperColor == CustomPaperColorFileManager.PRESET_YELLOW) {
			return new ResourceMString("StockLibraryPanel_YellowString");
		}
		// The paperColor must be non-null on this path, because the fallback reads its file name.
		return new FixMString(paperColor.getFileName());
	}

	/**
	 * Returns an MString representation for the paper type specified.
	 * 
	 * @param paperType
	 *            The paper type to return an MString representation for.
	 * @return An MString representation for the paper type specified.
	 */
	public static MString getPaperTypeString(Stock.PaperType paperType) {
		// The StockLibraryPanel version of paper type text, used by isEqual for PAPERTYPE
		// searches.
		if (paperType == Stock.PaperType.EMBOSSED) {
			return new ResourceMString("StockLibraryPanel_TexturedEmbossedString");
		}
		if (paperType == Stock.PaperType.EMBOSSED_FULLCUTTAB) {
			return new ResourceMString("StockLibraryPanel_FullCutTabEmbossedString");
		}
		if (paperType == Stock.PaperType.EMBOSSED_ORDERED) {
			return new ResourceMString("StockLibraryPanel_OrderedSequencedEmbossedString");
		}
		if (paperType == Stock.PaperType.EMBOSSED_PRECUTTAB) {
			return new ResourceMString("StockLibraryPanel_PrecutTabEmbossedString");
		}
		if (paperType == Stock.PaperType.FILM) {
			return new ResourceMString("StockLibraryPanel_FilmString");
		}
		if (paperType == Stock.PaperType.PLAIN) {
			return new ResourceMString("StockLibraryPanel_PlainString");
		}
		if (paperType == Stock.PaperType.PLAIN_FULLCUTTAB) {
			return new ResourceMString("StockLibraryPanel_FullCutTabPlainString");
		}
		if (paperType == Stock.PaperType.PLAIN_ORDERED) {
			return new ResourceMString("StockLibraryPanel_OrderedSequencedPlainString");
		}
		if (paperType == Stock.PaperType.PLAIN_PRECUTTAB) {
			return new ResourceMString("StockLibraryPanel_PrecutTabPlainString");
		}
		if (paperType == Stock.PaperType.POSTCARD) {
			return new ResourceMString("StockLibraryPanel_PostcardString");
		}
		if (paperType == Stock.PaperType.TRANSPARENCY) {
			return new ResourceMString("StockLibraryPanel_TransparencyString");
		}
		if (paperType == Stock.PaperType.RECYCLED) {
			return new ResourceMString("StockLibraryPanel_RecycledString");
		}
		if (paperType == Stock.PaperType.LABEL) {
			return new ResourceMString("StockLibraryPanel_LabelString");
		}
		if (paperType == Stock.PaperType.TACK) {
			return new ResourceMString("StockLibraryPanel_TackString");
		}
		if (paperType == Stock.PaperType.TRANSFER) {
			return new ResourceMString("StockLibraryPanel_TransferString");
		}
		// Unlike the RML variant, a non-preset type falls back to its own name as fixed text. Only
		// a null type, or a preset type not listed above, gives null.
		if (null != paperType && !paperType.isPreset()) {
			return new FixMString(paperType.getName());
		}
		return null;
	}

	/**
	 * Returns an MString representation for the drilled type specified.
	 * <p/>
	 * Note that the drilled type is only applicable to <u>some</u> paper types.
	 * 
	 * @param stock
	 *            The stock to return the drilled type of an MString
	 *            representation for.
	 * @return An MString representation for the drilled type specified.
	 */
	public static MString getDrilledTypeString(Stock stock) {
		// Same rules as getRMLDrilledTypeString but with StockLibraryPanel keys; isEqual uses this
		// one for DRILLED searches.
		Stock.PaperType paperType = stock.getPaperType();
		
		if (paperType == Stock.PaperType.FILM ||
				paperType == Stock.PaperType.POSTCARD ||
				paperType == Stock.PaperType.TRANSPARENCY) {
			// The paper type is checked first, so film, postcard and transparency never reach the
			// drilled-type lookup.
			return new ResourceMString("StockLibraryPanel_HolePunchedNotApplicableString");
		} 
		Stock.DrilledType drilledType = stock.getDrilledType();
		if (drilledType == Stock.DrilledType.NONE) {
			return new ResourceMString("StockLibraryPanel_NoHolesString");
		}
		if (drilledType == Stock.DrilledType.DRILLED_2) {
			return new ResourceMString("StockLibraryPanel_2HolesString");
		}
		if (drilledType == Stock.DrilledType.DRILLED_3) {
			return new ResourceMString("StockLibraryPanel_3HolesString");
		}
		if (drilledType == Stock.DrilledType.DRILLED_4) {
			return new ResourceMString("StockLibraryPanel_4HolesString");
		}
		return null;
	}

	/**
	 * Returns an MString representation for the coating type specified.
	 * 
	 * @param coatingType
	 *            The coating type to return an MString representation for.
	 * @return An MString representation for the coating type specified.
	 */
	public static MString getCoatingTypeString(Stock.CoatingType coatingType) {
		// isEqual uses this for COATING searches; it returns null for any coating outside the four
		// listed.
		if (coatingType == Stock.CoatingType.COATED) {
			return new ResourceMString("StockLibraryPanel_CoatedString");
		}
		if (coatingType == Stock.CoatingType.UNCOATED) {
			return new ResourceMString("StockLibraryPanel_UncoatedString");
		}
		if (coatingType == Stock.CoatingType.CAST_COATED) {
			return new ResourceMString("StockLibraryPanel_CastCoatedString");
		}
		if (coatingType == Stock.CoatingType.MATTE_COATED) {
			return new ResourceMString("StockLibraryPanel_MatteCoatedString");
		}
		return null;
	}

	/**
	 * Returns an MString representation for the sequence specified.
	 * 
	 * @param sequence
	 *            The sequence to return an MString representation for.
	 * @return An MString representation for the sequence specified.
	 */
	public static MString getSequenceString(int sequence) {
		// As in the RML version, any sequence of 1 or less shows the "none" text, and larger
		// values are formatted as a number.
		if (sequence <= 1) {
			return new ResourceMString("StockLibraryPanel_ModulusNoneString");
		}
		return new FormattedCompositeMString(new ResourceMString("StockLibraryPanel_ModulusString"), new FixMString[] {new FixMString(sequence + "")});
	}

	
	/**
	 * Returns an MString representation for a stock file name.
	 * 
	 * @param stockName
	 *            The stock file name to return an MString representation for.
	 * @return An MString representation for a stock file name.
	 */
	public static MString getNameString(String stockName) {
		// Wraps the name in the StockNameString format; isEqual does not use this and searches the
		// raw file name instead.
		return new FormattedCompositeMString(new ResourceMString("StockLibraryPanel_StockNameString"), new FixMString[] {new FixMString(stockName )});
	}
	
	/**
	 * Returns the paper weight of the specified stock formatted for display.
	 * 
	 * @param stock
	 *            The stock to return the weight of.
	 * @return The weight of the specified stock formatted for display.
	 */
	public static MString getWeightString(Stock stock) {
		// Transparency and tack show the not-applicable text; every other type shows its numeric
		// weight inside the WeightString format.
		if (Stock.PaperType.TRANSPARENCY == stock.getPaperType()) {
			return new ResourceMString("StockLibraryPanel_WeightNotApplicableString");
		}
		if (Stock.PaperType.TACK == stock.getPaperType()) {
			return new ResourceMString("StockLibraryPanel_WeightNotApplicableString");
		}
		return new FormattedCompositeMString(new ResourceMString("StockLibraryPanel_WeightString"),
				new FixMString[] {new FixMString(stock.getPaperWeight() + "")});
	}

	/**
	 * Returns the comment of the specified stock formated for display.
	 * 
	 * @param stock
	 *            The stock to return the comment of.
	 * @return The comment of the specified stock formated for display.
	 */
	public static MString getCommentString(Stock stock) {
		// The comment text is shown as is; isEqual searches this same text for COMMENT.
		return new FixMString(stock.getComment());
	}

	/**
	 * Saves a copy of the given stock into the stock store. The stock file manager copies it, the
	 * copy is written, and the copy is destroyed in every case once the copy exists.
	 * IllegalResourceNameException is rethrown with the copy's file name.
	 * ResourceNotFoundException and ModelResultException are rethrown as
	 * ResourceSaveErrorException with that name. If copyStock itself fails, copy stays null and
	 * nothing is destroyed.
	 */
	public static void addRMLStock(Stock stock) throws ResourceSaveErrorException, IllegalResourceNameException {
		WriteableStock copy = null;
		try {
			// The write goes through a WriteableStock copy rather than the given stock object, so
			// the caller's instance is used only as the source of the copy.
			copy = Model.getInstance().getStockFileManager().copyStock(stock);
			try {			
				copy.write();
			} catch (final IllegalResourceNameException e) {
				throw new IllegalResourceNameException(copy.getFileName(), e);
			} catch (final ResourceNotFoundException e) {
				throw new ResourceSaveErrorException(copy.getFileName(), e);
			} catch (final ModelResultException e) {
				throw new ResourceSaveErrorException(copy.getFileName(), e);
			}	
		} finally {
			// Runs after both success and failure, so the temporary copy is released whichever way
			// write() ends.
			if (copy != null) {
				try {
					copy.destroy();
				} catch (final ModelResultException e) {
					// A destroy failure is only logged. It does not replace a save exception
					// already propagating from the try block, and it does not turn a successful
					// save into a failure.
					log.debug(e);
				} 				
			}
		}
	}

	public static void removeStock(Stock stock)
	throws ResourceNotFoundException, ResourceAlreadyInUseException, ResourceException {
		// Deletes by file name through the stock file manager. Not-found, in-use and general
		// resource failures reach the caller unchanged.
		Model.getInstance().getStockFileManager().delete(stock.getFileName());
	}
	
	/**
	 * Writes a copy of the stock as the temporary stock of the given tray, using the same copy,
	 * write and destroy pattern as addRMLStock. Here only IllegalResourceNameException and
	 * ModelResultException are mapped during the write.
	 */
	public static void setRMLStockAsTemporary(TrayNo trayNo, Stock stock) throws ResourceSaveErrorException,
			IllegalResourceNameException {
		WriteableStock copy = null;
		try {
			copy = Model.getInstance().getStockFileManager().copyStock(stock);
			try {			
				// writeAsTemporaryStock takes the tray number, so the saved copy is tied to that
				// tray rather than stored as a normal stock file.
				copy.writeAsTemporaryStock(trayNo);
			} catch (final IllegalResourceNameException e) {
				throw new IllegalResourceNameException(copy.getFileName(), e);
			} catch (final ModelResultException e) {
				throw new ResourceSaveErrorException(copy.getFileName(), e);
			}
		} finally {
			// The copy is destroyed whether or not the temporary write succeeded.
			if (copy != null) {
				try {
					copy.destroy();
				} catch (final IllegalResourceNameException e) {
					// An IllegalResourceNameException from destroy is rethrown with an empty name.
					// Because it is thrown in a finally block, it replaces any exception already
					// propagating from the write.
					throw new IllegalResourceNameException("", e);
				} catch (final ModelResultException e) {
					// Other destroy failures are logged at debug level and otherwise ignored, just
					// as in addRMLStock.
					log.debug(e);
				} 				
			}
		}
	}
	
	/**
	 * Lists the trays whose current stock equals the given one, checking a fixed set of nine trays
	 * and returning them in the order listed. For example, a stock loaded in TRAY2 and MSI gives
	 * [TRAY2, MSI]. A null stock gives an empty list without querying any tray.
	 */
	public static List<Tray.TrayNo> getAssignedTray(Stock stock) {
		ArrayList<Tray.TrayNo> assignedList = new ArrayList<Tray.TrayNo>();

		if (stock != null) {
			TrayNo[] trayList = new TrayNo[] { TrayNo.TRAY1, TrayNo.TRAY2,
					TrayNo.TRAY3, TrayNo.MSI, TrayNo.HCF1_1, TrayNo.HCF1_2, TrayNo.HCF2_1, TrayNo.HCF2_2, TrayNo.DFIN_INTERPOSER };

			for (TrayNo trayNo : trayList) {
				// Trays for which TrayUtils returns null are skipped. The tray is looked up a
				// second time for the comparison.
				if (TrayUtils.getTray(trayNo) != null) {
					// The comparison uses equals on the tray's stock, so a stock equal to, but not
					// the same object as, the argument still counts as assigned.
					if (TrayUtils.getTray(trayNo).getStock().equals(stock)) {
						assignedList.add(trayNo);
					}
				}
			}
		}

		return assignedList;
}

	/**
 	 *  RML StockTableColumn
	 */
	public static List<StockTableColumnInfo.StockTableColumnType> getRMLColumns() {
		// Column lists for the RML-only table come from the RML manager's StockTableColumnInfo for
		// RML_ONLY. The three getters below do the same for the other table types.
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.RML_ONLY).getColumns();
		
	}
	
	public static List<StockTableColumnInfo.StockTableColumnType> getRMLOnManageStockListColumns() {
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.RML_ON_MANAGE_STOCK_LIST).getColumns();
		
	}
	
	/**
	 *  Stock StockTableColumn
	 */
	public static List<StockTableColumnInfo.StockTableColumnType> getStockColumns() {
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ONLY).getColumns();		
	}	
	
	public static List<StockTableColumnInfo.StockTableColumnType> getStockOnManageStockListColumns() {
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ON_MANAGE_STOCK_LIST).getColumns();		
	}	
	
	/**
	 * set RML StockTableColumn
	 */
	public static void setRMLColumns(List<StockTableColumnInfo.StockTableColumnType> columns) {		
		// Column setters hand the list to the same per-type StockTableColumnInfo that the matching
		// getter reads from.
		Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.RML_ONLY).setColumns(columns);
	}	

	public static void setRMLOnManageStockListColumns(List<StockTableColumnInfo.StockTableColumnType> columns) {		
		Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.RML_ON_MANAGE_STOCK_LIST).setColumns(columns);
	}	

	/**
	 * set Stock StockTableColumn
	 */
	public static void setStockColumns(List<StockTableColumnInfo.StockTableColumnType> columns) {		
		Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ONLY).setColumns(columns);
	}
	
	public static void setStockOnManageStockListColumns(List<StockTableColumnInfo.StockTableColumnType> columns) {		
		Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ON_MANAGE_STOCK_LIST).setColumns(columns);
	}
	
	/**
	 *  StockTableColumnWidth
	 */
	public static int getRMLColumnWidth(StockTableColumnInfo.StockTableColumnType type) {
		// Width getters exist for RML_ONLY, RML_ON_MANAGE_STOCK_LIST and
		// STOCK_ON_MANAGE_STOCK_LIST; each reads one column's width from that type's settings.
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.RML_ONLY).getWidth(type);
	}
	
	public static int getRMLOnManageStockListColumnWidth(StockTableColumnInfo.StockTableColumnType type) {
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.RML_ON_MANAGE_STOCK_LIST).getWidth(type);
	}
	
	public static int getStockOnManageStockListColumnWidth(StockTableColumnInfo.StockTableColumnType type) {
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ON_MANAGE_STOCK_LIST).getWidth(type);
	}
	
	/**
	 *  Set StockTableColumnWidth
	 */
	public static void setRMLColumnWidth(StockTableColumnInfo.StockTableColumnType type, int width) {		
		// Each width setter stores one column's width in that table type's settings; the
		// initialize methods call these once per default column.
		Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.RML_ONLY).setWidth(type, width);
	}
	
	public static void setRMLOnManageStockListColumnWidth(StockTableColumnInfo.StockTableColumnType type, int width) {		
		Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.RML_ON_MANAGE_STOCK_LIST).setWidth(type, width);
	}
	
	public static void setStockColumnWidth(StockTableColumnInfo.StockTableColumnType type, int width) {		
		Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ONLY).setWidth(type, width);
	}
	
	public static void setStockOnManageStockListColumnWidth(StockTableColumnInfo.StockTableColumnType type, int width) {		
		Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ON_MANAGE_STOCK_LIST).setWidth(type, width);
	}
	
	/**
	 *  RMLSortColumn
	 */
	public static StockTableColumnInfo getRMLSortColumnInfo() {
		// These return the whole StockTableColumnInfo for a table type, giving callers direct
		// access to columns, widths and sort settings together.
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.RML_ONLY);
	}
	
	public static StockTableColumnInfo getRMLOnManageStockListSortColumnInfo() {
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.RML_ON_MANAGE_STOCK_LIST);
	}
	
	/**
	 *  Stock SortColumn
	 */
	public static StockTableColumnInfo getStockSortColumnInfo() {
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ONLY);
	}	
	
	public static StockTableColumnInfo getStockOnManageStockListSortColumnInfo() {
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ON_MANAGE_STOCK_LIST);
	}	
	
	/**
	 *  Stock SortType
	 */
	public static StockTableColumnInfo.SortType getStockSortType() {
		// Sort type accessors are provided only for the two stock table types. The RML
		// initializers do not set a sort type.
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ONLY).getSortType();
	}	

	public static StockTableColumnInfo.SortType getStockOnManageStockListSortType() {
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ON_MANAGE_STOCK_LIST).getSortType();
	}	
	
	/**
	 *  RMLSortColumnType
	 */
	public static StockTableColumnInfo.StockTableColumnType getRMLSortColumnType() {
		// Sort column getters return the column type currently stored as the sort key for each
		// table type.
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.RML_ONLY).getSort();
	}	
	
	public static StockTableColumnInfo.StockTableColumnType getRMLOnManageStockListSortColumnType() {
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.RML_ON_MANAGE_STOCK_LIST).getSort();
	}	
	
	/**
	 *  Stock SortColumnType
	 */
	public static StockTableColumnInfo.StockTableColumnType getStockSortColumnType() {
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ONLY).getSort();
	}	
	
	public static StockTableColumnInfo.StockTableColumnType getStockOnManageStockListSortColumnType() {
		return Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ON_MANAGE_STOCK_LIST).getSort();
	}	
	
	/**
	 *  RMLSortOrder
	 */
	public static SortOrder getRMLSortOrder() {
		// Sort order getters read the model's order and translate it into a Swing SortOrder for
		// the table views.
		return convertSortOrderToSwingSortOrder(
				Model.getInstance().getRMLManeger().getStockTableColumnInfo(
						StockTableColumnInfo.StockTableType.RML_ONLY).getSortOrder());
	}
	
	public static SortOrder getRMLOnManageStockListSortOrder() {
		return convertSortOrderToSwingSortOrder(
				Model.getInstance().getRMLManeger().getStockTableColumnInfo(
						StockTableColumnInfo.StockTableType.RML_ON_MANAGE_STOCK_LIST).getSortOrder());
	}
	
	/**
	 *  StockSortOrder
	 */
	public static SortOrder getStockSortOrder() {
		return convertSortOrderToSwingSortOrder(
				Model.getInstance().getRMLManeger().getStockTableColumnInfo(
						StockTableColumnInfo.StockTableType.STOCK_ONLY).getSortOrder());
	}
	
	public static SortOrder getStockOnManageStockListSortOrder() {
		return convertSortOrderToSwingSortOrder(
				Model.getInstance().getRMLManeger().getStockTableColumnInfo(
						StockTableColumnInfo.StockTableType.STOCK_ON_MANAGE_STOCK_LIST).getSortOrder());
	}
	
	/**
	 * Only the model's ASCENDING maps to Swing ASCENDING. Every other value, including null,
	 * becomes DESCENDING.
	 */
	private static javax.swing.SortOrder convertSortOrderToSwingSortOrder(StockTableColumnInfo.SortOrder order) {
		if (order == StockTableColumnInfo.SortOrder.ASCENDING) {
			return javax.swing.SortOrder.ASCENDING;
		} else {
			return javax.swing.SortOrder.DESCENDING;
		}		
	}
	
	/**
	 * The reverse mapping behaves the same way, so Swing UNSORTED or null is stored as DESCENDING.
	 * A round trip keeps ASCENDING and DESCENDING but turns UNSORTED into DESCENDING.
	 */
	private static StockTableColumnInfo.SortOrder convertSwingSortOrderToSortOrder(javax.swing.SortOrder order) {
		if (order == javax.swing.SortOrder.ASCENDING) {
			return StockTableColumnInfo.SortOrder.ASCENDING;
		} else {
			return StockTableColumnInfo.SortOrder.DESCENDING;
		}		
	}
	/**
	 *  Set RMLSortColumn
	 */
	public static void setRMLSortColumnType(StockTableColumnInfo.StockTableColumnType type, javax.swing.SortOrder order) {
		// Sort setters store the column type and the converted order together in one setSort call
		// on that table type's settings.
		Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.RML_ONLY).setSort(
						type, convertSwingSortOrderToSortOrder(order));
	}	
	
	public static void setRMLOnManageStockListSortColumnType(StockTableColumnInfo.StockTableColumnType type, javax.swing.SortOrder order) {
		Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.RML_ON_MANAGE_STOCK_LIST).setSort(
						type, convertSwingSortOrderToSortOrder(order));
	}	
	
	/**
	 *  Set StockSortColumn
	 */	
	public static void setStockSortColumnType(StockTableColumnInfo.StockTableColumnType type, javax.swing.SortOrder order) {
		Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ONLY).setSort(
						type, convertSwingSortOrderToSortOrder(order));
	}	
	
	public static void setStockOnManageStockListSortColumnType(StockTableColumnInfo.StockTableColumnType type, javax.swing.SortOrder order) {
		Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ON_MANAGE_STOCK_LIST).setSort(
						type, convertSwingSortOrderToSortOrder(order));
	}	
	
	/**
	 *  Set Stock SortType
	 */
	public static void setStockSortType(StockTableColumnInfo.SortType  sortType) {
		// Stores the sort type for the stock-only table; the stock initializers call it before
		// restoring columns.
		Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ONLY).setSortType(sortType);
	}	
	
	public static void setStockOnManageStockListSortType(StockTableColumnInfo.SortType  sortType) {
		Model.getInstance().getRMLManeger().getStockTableColumnInfo(
				StockTableColumnInfo.StockTableType.STOCK_ON_MANAGE_STOCK_LIST).setSortType(sortType);
	}	
	
	/**
	 * Set initialize RMLTableInfo
	 */	
	public static void initializeRMLTableInfo() {
		// Restores the RML-only table from the manager's defaults. It sets the column list, then
		// the width of each default column, then the sort column and order.
		StockTableColumnInfo defaultTableInfo = getStockTableColumnInfoDefault(StockTableType.RML_ONLY);			
		setRMLColumns(defaultTableInfo.getColumns());
		for (StockTableColumnType columnType : defaultTableInfo.getColumns()) {
			setRMLColumnWidth(columnType,defaultTableInfo.getWidth(columnType));		  
		}

		// The default sort order passes through Swing and back before it is stored, so any default
		// other than ASCENDING is saved as DESCENDING.
		setRMLSortColumnType(defaultTableInfo.getSort(), convertSortOrderToSwingSortOrder(defaultTableInfo.getSortOrder()));
	}
	
	/**
	 *  Set initialize RMLTableInfo
	 */	
	public static void initializeRMLOnManageStockListTableInfo() {
		// This is the same restore sequence as initializeRMLTableInfo, applied to the RML table on
		// the manage stock list.
		StockTableColumnInfo defaultTableInfo = getStockTableColumnInfoDefault(StockTableType.RML_ON_MANAGE_STOCK_LIST);			
		setRMLOnManageStockListColumns(defaultTableInfo.getColumns());
		for (StockTableColumnType columnType : defaultTableInfo.getColumns()) {
			setRMLOnManageStockListColumnWidth(columnType,defaultTableInfo.getWidth(columnType));		  
		}

		setRMLOnManageStockListSortColumnType(defaultTableInfo.getSort(), convertSortOrderToSwingSortOrder(defaultTableInfo.getSortOrder()));
	}
	
	/**
	 * Set initialize StockTableInfo
	 */	
	public static void initializeStockTableInfo() {
		// The stock initializers also restore the sort type first, then columns, widths, and the
		// sort column and order, in that sequence.
		StockTableColumnInfo defaultTableInfo = getStockTableColumnInfoDefault(StockTableType.STOCK_ONLY);		
		setStockSortType(defaultTableInfo.getSortType());
		setStockColumns(defaultTableInfo.getColumns());
		for (StockTableColumnType columnType : defaultTableInfo.getColumns()) {
			setStockColumnWidth(columnType,defaultTableInfo.getWidth(columnType));		  
		}
		setStockSortColumnType(defaultTableInfo.getSort(), convertSortOrderToSwingSortOrder(defaultTableInfo.getSortOrder()));
	}
	
	/**
	 * Set initialize StockTableInfo
	 */	
	public static void initializeStockOnManageStockListTableInfo() {
		// This is the same restore sequence as initializeStockTableInfo, applied to the stock
		// table on the manage stock list.
		StockTableColumnInfo defaultTableInfo = getStockTableColumnInfoDefault(StockTableType.STOCK_ON_MANAGE_STOCK_LIST);		
		setStockOnManageStockListSortType(defaultTableInfo.getSortType());
		setStockOnManageStockListColumns(defaultTableInfo.getColumns());
		for (StockTableColumnType columnType : defaultTableInfo.getColumns()) {
			setStockOnManageStockListColumnWidth(columnType,defaultTableInfo.getWidth(columnType));		  
		}
		setStockOnManageStockListSortColumnType(defaultTableInfo.getSort(), convertSortOrderToSwingSortOrder(defaultTableInfo.getSortOrder()));
	}
	
	public static boolean isReadingAndSetHandler(String rmlFileName, NonBlockOperationHandler handler) {
		// Delegates directly to the RML manager with the file name and handler; the boolean result
		// comes from the manager unchanged.
		return Model.getInstance().getRMLManeger().isReadingAndSetHandler(rmlFileName, handler);
	}
		
	public static StockTableColumnInfo getStockTableColumnInfoDefault(StockTableType stockTableType) {
		
		// Returns the manager's default settings for a table type; the initialize methods read
		// their columns, widths, sort column and order from this.
		return Model.getInstance().getRMLManeger().getStockTableColumnInfoDefault(stockTableType);
	}
}
