/*
 * Changes the key operator password and removes the customer level from the stock library feature
 * through one UserManager. Both changes are then checked through a second UserManager built on the
 * same data folder.
 */
package ui.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;

import ui.model.framework.LoginFailedException;

/** A changed password and the stock library access are kept after a restart. */
public class UserManagerTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);

    @Test
    public void aChangedPasswordAndStockLibraryAccessAreKeptAfterARestart() throws Exception {
        UserManager users = new UserManager();
        users.setPassword(User.LogonLevel.KEY_OPERATOR, "Secret1");
        users.removeEnforceableUserLevel(UserManager.Feature.MANAGE_STOCK_LIBRARY, User.LogonLevel.CUSTOMER);
        UserManager restarted = new UserManager();
        try {
            // The password from before the change must now fail with LoginFailedException.
            restarted.logon(User.LogonLevel.KEY_OPERATOR, "11111");
            fail("the old password still works");
        } catch (LoginFailedException e) {
            // expected
        }
        // The new password has to succeed in the second manager.
        restarted.logon(User.LogonLevel.KEY_OPERATOR, "Secret1");
        // The customer level is still missing from MANAGE_STOCK_LIBRARY in the second manager.
        assertFalse(restarted.getEnforceableUserLevels(UserManager.Feature.MANAGE_STOCK_LIBRARY)
                .contains(User.LogonLevel.CUSTOMER));
    }
}
