/*
 * Reaches the ILS through the Model's IOT, with static helpers only, since the private constructor
 * prevents instances. Each public helper first asks hasILS, so callers get null or false when no
 * ILS is configured and never touch the ILS itself in that case.
 */
package ui.view.product.core.translationlayer.ils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.ILS;
import ui.model.Model;
import ui.model.NonBlockOperationHandler;

/**
 * ILSの機能を集めたUtilsクラス。
 *  
 */
public class ILSUtils {
	private static final Log logger = LogFactory.getLog(ILSUtils.class);
	
	/** コンストラクタ */
	private ILSUtils() {
	}
	
	/** ILSを取得する。ILSがなければnull */
	private static ILS getILS() {
		if(!hasILS()) return null;
		// Called only after the public helpers have already checked hasILS, so the IOT is asked
		// twice per call.
		return Model.getInstance().getIOT().getILS();
	}
	
	public static boolean hasILS(){
		return Model.getInstance().getIOT().hasILS();
	}
	
	public static ILS.ILSState getILSState(){
		// Null here means no ILS is configured, which callers must tell apart from a real
		// ILSState.
		if(!hasILS()) return null;
		return getILS().getILSState();
	}
	
	/**
	 * Like getILSState, this checks hasILS first; with no ILS it reports not reading and sets
	 * no handler.
	 */
	public static boolean isReadingAndSetHandler(ILS.Type type, NonBlockOperationHandler handler){
		if(!hasILS()) return false;
		boolean isReading = getILS().isReadingAndSetHandler(type, handler);
		// The result is logged at debug level before returning, so reading checks can be traced in
		// the log.
		logger.debug("isReadingAndSetHandler:" + isReading);
		return isReading;
	}
}
