package ui.view.product.core.translationlayer.systemsettings;

import java.util.Set;

import ui.model.Model;
import ui.model.User;
import ui.model.UserManager;

/**
 * Facade to provided functions related to System Settings to Subsystem and
 * outside.
 *
 */
public class SystemSettingsKit {
    /**
     * Get {@code Allow Manage Stock Library With CO} setting.
     *
     * @return If Customer can manage Stock Library.
     */
    public static boolean isAllowManageStockLibraryWithCO() {
        // The setting is not stored as a flag of its own. It is read from the set of user levels
        // the MANAGE_STOCK_LIBRARY feature enforces.
        final Set<User.LogonLevel> userLevelsStockLibrary = Model.getInstance()
                .getUserManager()
                .getEnforceableUserLevels(
                        UserManager.Feature.MANAGE_STOCK_LIBRARY);
        // Only the CUSTOMER level is checked. Other levels in the set do not affect the result,
        // and an empty set gives false.
        if (userLevelsStockLibrary.contains(User.LogonLevel.CUSTOMER)) {
            return true;
        }
        return false;
    }

    /**
     * Set {@code Allow Manage Stock Library With CO} setting.
     *
     * @param allow
     *            Customer can manage Stock Library or Not.
     */
    public static void setAllowManageStockLibraryWithCO(final boolean allow) {
        // Both branches change the same enforceable set that the getter reads, so a set followed
        // by a get returns the value just passed.
        if (allow) {
            // Allow customer to manage stock library.
            Model.getInstance()
                    .getUserManager()
                    .addEnforceableUserLevel(
                            UserManager.Feature.MANAGE_STOCK_LIBRARY,
                            User.LogonLevel.CUSTOMER);
        } else {
            // Disallow CO to manage stock library.
            Model.getInstance()
                    .getUserManager()
                    .removeEnforceableUserLevel(
                            UserManager.Feature.MANAGE_STOCK_LIBRARY,
                            User.LogonLevel.CUSTOMER);
        }
    }
}
