/*
 * Lazily created singleton exposing a debug-mode flag fixed to false at compile time, so
 * isDebugMode always returns false.
 */
package ui.view.product.core.translationlayer;

public class ViewConfig {

	private static ViewConfig instance = null;

	final private static boolean isDebugMode = false;

	public static ViewConfig getInstance() {

		// double check
		if (instance == null) {
			synchronized (ViewConfig.class) {
				if (instance == null) {
					instance = new ViewConfig();
				}
			}
		}

		return instance;
	}

	public boolean isDebugMode() {
		return isDebugMode;
	}
}
