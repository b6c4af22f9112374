/*
 * Maps start-conflict IDs to localized short and long popup messages, then shows them in an error
 * popup, or plays a conflict tone when an ID has no messages. A static table, filled once when the
 * class loads, holds one message pair per ID, and its lookups return null for unknown IDs.
 * openStartConflictDialog reads the ID from the conflict and can format both messages with a tray
 * label. It then picks popup or tone by whether both messages were found. The already-in-use entry
 * point reuses the same path with a conflict whose ID is "Running".
 */
package ui.view.product.core.translationlayer.toolsjob;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.ChainLink;
import ui.model.JobInfo;
import ui.model.StartConflict;
import ui.model.framework.WrongRangeException;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.SoundUtils;
import ui.view.product.popup.PopupDialog;

public class StartConflictUtil {

    /**
     * Built once during class initialization and only read afterwards; every lookup in this class
     * goes through this one shared table.
     */
    private static final StartConflictData startConflictTable = initStartConflictMessage();

	private static Log log = LogFactory.getLog(TrayUtils.class);

    /**
     * Only static members are used, so the private constructor keeps the class from being
     * instantiated.
     */
    private StartConflictUtil() {
    	// nop
    }

    /**
     * Builds the table mapping StartConflict IDs to popup message resources.
     *
     * @return the filled table
     */
   	private static StartConflictData initStartConflictMessage() {

		// Several IDs share one message pair, so one popup text can cover several conflicts; for
		// example SysFail, Jam, Interlock and DevError all resolve to the 105 short and long
		// strings.
		StartConflictData startConflictData = new StartConflictData();

        // key : StartConflict ID, value : PopupDialog short and long MString IDs.
		startConflictData.put("TrayOffline",       "PopupDialog_101ShortString",    "PopupDialog_101LongString");
		// DestCapa01 and TrayCapa01 use the same 120 pair, while TrayCapa07 shares only the 120
		// short string and has its own long string.
		startConflictData.put("DestCapa01",        "PopupDialog_120ShortString",    "PopupDialog_120LongString");
		startConflictData.put("TrayCapa07",        "PopupDialog_120ShortString",    "PopupDialog_120-2LongString");
		startConflictData.put("TrayCapa01",        "PopupDialog_120ShortString",    "PopupDialog_120LongString");
		startConflictData.put("TrayCapa02",        "PopupDialog_122ShortString",    "PopupDialog_122LongString");
		startConflictData.put("TrayCapa03",        "PopupDialog_123ShortString",    "PopupDialog_123LongString");
		startConflictData.put("TrayCapa04",        "PopupDialog_121ShortString",    "PopupDialog_121LongString");
		startConflictData.put("TrayCapa05",        "PopupDialog_126ShortString",    "PopupDialog_126LongString");
		startConflictData.put("TrayCapa06",        "PopupDialog_127ShortString",    "PopupDialog_127LongString");
		startConflictData.put("Stock01",           "PopupDialog_128ShortString",    "PopupDialog_128LongString");
		startConflictData.put("Dup04",             "PopupDialog_102-2ShortString",  "PopupDialog_102-2LongString");
		startConflictData.put("Dup01",             "PopupDialog_102ShortString",    "PopupDialog_102LongString");
		startConflictData.put("Dup02",             "PopupDialog_102ShortString",    "PopupDialog_102LongString");
		startConflictData.put("Dup03",             "PopupDialog_102ShortString",    "PopupDialog_102LongString");
		startConflictData.put("Inv01",             "PopupDialog_103ShortString",    "PopupDialog_103LongString");
		startConflictData.put("Inv02",             "PopupDialog_103ShortString",    "PopupDialog_103LongString");
		startConflictData.put("Stock02",           "PopupDialog_128-2ShortString",  "PopupDialog_128-2LongString");
		startConflictData.put("Stock03",           "PopupDialog_128ShortString",    "PopupDialog_128LongString");
		startConflictData.put("Running",           "PopupDialog_104ShortString",    "PopupDialog_104LongString");
		startConflictData.put("SysFail",           "PopupDialog_105ShortString",    "PopupDialog_105LongString");
		startConflictData.put("Jam",               "PopupDialog_105ShortString",    "PopupDialog_105LongString");
		startConflictData.put("Interlock",         "PopupDialog_105ShortString",    "PopupDialog_105LongString");
		startConflictData.put("DevError",          "PopupDialog_105ShortString",    "PopupDialog_105LongString");
		startConflictData.put("OutBroken",         "PopupDialog_106ShortString",    "PopupDialog_106LongString");
		startConflictData.put("TrayBroken",        "PopupDialog_107ShortString",    "PopupDialog_107LongString");
		startConflictData.put("FWABroken",         "PopupDialog_108ShortString",    "PopupDialog_108LongString");
		startConflictData.put("TonerEmpty",        "PopupDialog_109ShortString",    "PopupDialog_109LongString");
		startConflictData.put("TonerMisset",       "PopupDialog_109ShortString",    "PopupDialog_109LongString");
		startConflictData.put("DrumEnd",           "PopupDialog_110ShortString",    "PopupDialog_110LongString");
		startConflictData.put("DrumBroken",        "PopupDialog_110ShortString",    "PopupDialog_110LongString");
		startConflictData.put("BookletFull",       "PopupDialog_111ShortString",    "PopupDialog_111LongString");
		startConflictData.put("BookletStaplerNG",  "PopupDialog_112ShortString",    "PopupDialog_112LongString");
		startConflictData.put("StapleInstructionNG", "PopupDialog_113ShortString",  "PopupDialog_113LongString");
		startConflictData.put("LowStapleBookletR", "PopupDialog_113ShortString",    "PopupDialog_113LongString");
		startConflictData.put("LowStapleBookletF", "PopupDialog_113ShortString",    "PopupDialog_113LongString");
		startConflictData.put("FolderNoTray",      "PopupDialog_114ShortString",    "PopupDialog_114LongString");
		startConflictData.put("FolderFull",        "PopupDialog_114ShortString",    "PopupDialog_114LongString");
		startConflictData.put("TopTrayFull",       "PopupDialog_115ShortString",    "PopupDialog_115LongString");
		startConflictData.put("HCSTopFull",        "PopupDialog_116ShortString",    "PopupDialog_116LongString");
		startConflictData.put("OCTFull",           "PopupDialog_117ShortString",    "PopupDialog_117LongString");
		startConflictData.put("TrayLiftupNG",      "PopupDialog_118ShortString",    "PopupDialog_118LongString");
		startConflictData.put("SizeMismatch",      "PopupDialog_118ShortString",    "PopupDialog_118LongString");
		startConflictData.put("NoPaper",           "PopupDialog_118ShortString",    "PopupDialog_118LongString");
		startConflictData.put("NoTray",            "PopupDialog_118ShortString",    "PopupDialog_118LongString");
		startConflictData.put("TrayMisset",        "PopupDialog_118ShortString",    "PopupDialog_118LongString");
		startConflictData.put("NewStockProg",      "PopupDialog_118ShortString",    "PopupDialog_118LongString");
		startConflictData.put("TrayNotReady",      "PopupDialog_118ShortString",    "PopupDialog_118LongString");
		startConflictData.put("XPJL",              "PopupDialog_119ShortString",    "PopupDialog_119LongString");
		startConflictData.put("ConfigNG",          "PopupDialog_028ShortString",    "PopupDialog_028LongString");
		startConflictData.put("DCCallFail",        "PopupDialog_125ShortString",    "PopupDialog_125LongString");
		startConflictData.put("OtherFail",         "PopupDialog_124ShortString",    "PopupDialog_124LongString");

		return startConflictData;
	}

    /**
     * Returns null for an ID missing from the table, and openStartConflictDialog takes that null
     * to mean no message is defined.
     */
    private static MString getShortMessage(String staconID) {
		return startConflictTable.getShortString(staconID);
	}

	/**
	 * Wraps the table message in a FormattedCompositeMString that takes param as its format
	 * arguments. A null lookup is passed through as null rather than wrapped, so an unknown ID
	 * still leads to the tone.
	 */
	private static MString getShortMessageWithTray(String staconID, MString[] param) {
		MString shortmsg = startConflictTable.getShortString(staconID);
		shortmsg = (shortmsg != null ? new FormattedCompositeMString(shortmsg, param) : null);
		return shortmsg;
	}

    /**
     * Same lookup as getShortMessage but for the long text; null when the ID is unknown.
     */
    private static MString getLongMessage(String staconID) {
		return startConflictTable.getLongString(staconID);
	}

	/**
	 * Long-text counterpart of getShortMessageWithTray: formats with param when the ID is known,
	 * otherwise returns null.
	 */
	private static MString getLongMessageWithTray(String staconID, MString[] param) {
		MString longmsg = startConflictTable.getLongString(staconID);
		longmsg = (longmsg != null ? new FormattedCompositeMString(longmsg, param) : null);
		return longmsg;
	}

    /**
     * <p>Already in use Error</p>
     */
    public static void openStartConflictAlreadyInUseDialog() {
    	// The anonymous conflict has no chain link; openStartConflictDialog reads only its ID, and
    	// "Running" maps to the 104 short and long strings.
    	openStartConflictDialog(new StartConflict(){
			private static final long serialVersionUID = 1L;
			public ChainLink getChainLink() {
				return null;
			}
			@Override
			public String getId() {
				return "Running";
			}
		});
    }

    /**
     * Shows the popup for the given start conflict, or plays the conflict tone if no message is defined.
     *
     * @param startConflict
     */
    public static void openStartConflictDialog(StartConflict startConflict) {
    	// A null tray number sends the overload below down its unformatted branch, so the messages
    	// are used exactly as stored.
    	openStartConflictDialog(startConflict, null);
	}

    /**
     * Shows the popup for the given start conflict, with the tray number filled into the message
     * when given; plays the conflict tone if no message is defined.
     *
     * @param startConflict
     * @param trayNo
     */
    public static void openStartConflictDialog(StartConflict startConflict, JobInfo.TrayNo trayNo) {
		MString shortMsg;
    	MString longMsg;
    	// One-element argument array, filled only in the tray branch with the tray label used to
    	// format both messages.
    	MString[] contents = new MString[1];

    	// startConflict must not be null, since its ID is read before anything else.
    	String staconId = startConflict.getId();

    	 if (null == trayNo) {
    		 shortMsg = getShortMessage(staconId);
    	     longMsg = getLongMessage(staconId);
    	 } else {
	 		try {
	 			// The job tray number is first turned into a tray number and then into the label
	 			// shown in the popup. A WrongRangeException during this conversion is caught
	 			// below.
	 			contents[0] = TrayUtils.getPopupTrayNoMString(TrayUtils
						.getJobTrayNoToTrayNo(trayNo));
	 			shortMsg = getShortMessageWithTray(staconId, contents);
				longMsg = getLongMessageWithTray(staconId, contents);
	 		} catch (WrongRangeException e) {
	 			// An out-of-range tray number falls back to the unformatted messages, so the user
	 			// still sees the popup instead of only hearing the tone.
	 			log.debug("StartConflict TrayNo Not found:"+ trayNo);
        		shortMsg = getShortMessage(staconId);
    		    longMsg = getLongMessage(staconId);
			}
    	 }

        // Each table entry always supplies both messages, and the formatting helpers keep null as
        // null. So the two values are either both present or both null, and the tone plays only
        // for IDs missing from the table.
        if (shortMsg != null && longMsg != null) {

        	log.debug("StartConflict ID:" + staconId);

        	PopupDialog dialog = PopupDialog.getInstance();
			// The dialog from getInstance is initialized with the error type and both messages
			// before it is made visible, so it shows this conflict's texts.
			dialog.initializeInstance(PopupDialog.DialogType.ERROR_TYPE, shortMsg, longMsg);
			dialog.setVisible(true);
        } else {
        	log.debug("StartConflict Message Undefined : " + staconId);
        	// For an ID with no table entry, the tone is the only feedback; no dialog is opened.
        	SoundUtils.getInstance().soundConflictTone();
        }
	}

    /**
     * <p>StartConflict message info class.</p>
     */
    private static class StartConflictData {
        /**
         * Keyed by conflict ID. Because this is a HashMap, a second put for the same ID replaces
         * the earlier message pair.
         */
        private final Map<String, StartConflictMessage> startConflictMessageData = new HashMap<String, StartConflictMessage>();

        StartConflictData() {
			// nop
		}

        /**
         * @param startConflictID
         * @param shortStringID
         * @param longStringID
         */
        private void put(String startConflictID, String shortStringID, String longStringID) {
            // Both resource IDs are turned into ResourceMString objects here, while the table is
            // being built, so later lookups return the stored objects directly.
            startConflictMessageData.put(startConflictID, new StartConflictMessage(shortStringID, longStringID));
        }

        /**
         * @param startConflictID
         * @return short message, or null if the ID is unknown
         */
        private MString getShortString(String startConflictID) {
            // Yields null when the ID has no entry. Otherwise it returns the stored short message,
            // the same object on every call for that ID.
            MString shortmsg = (startConflictMessageData.get(startConflictID) != null ? startConflictMessageData.get(startConflictID).getShortString() : null);
            return shortmsg;
        }

        /**
         * @param startConflictID
         * @return long message, or null if the ID is unknown
         */
        private MString getLongString(String startConflictID) {
            // Yields null when the ID has no entry; otherwise the stored long message object for
            // that ID.
            MString longmsg = (startConflictMessageData.get(startConflictID) != null ? startConflictMessageData.get(startConflictID).getLongString() : null);
            return longmsg;
        }

        /**
         * <p>StartConflict message info class.</p>
         */
        private static class StartConflictMessage {
            /**
             * Both fields are assigned once in the constructor and are never null, because it
             * always creates a ResourceMString for each.
             */
            private final MString shortString;
            private final MString longString;
            private StartConflictMessage(String shortString, String longString) {
                this.shortString = new ResourceMString(shortString);
                this.longString = new ResourceMString(longString);
            }
            private MString getShortString() {
                return shortString;
            }
            private MString getLongString() {
                return longString;
            }
        }
    }
}
