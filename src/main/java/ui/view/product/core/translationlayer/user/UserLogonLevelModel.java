package ui.view.product.core.translationlayer.user;

import ui.model.Model;
import ui.model.User;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;

/**
 * UserLogonLevelModel responsible to provide abstracted methods to get user
 * logon level info. And provides method to add listener to get user logon level
 * change event.
 */
public class UserLogonLevelModel {

    private static UserLogonLevelModel instance = null;

    /**
     * Provides access to UserLogonLevelModel object.
     * 
     * @return UserLogonLevelModel object
     */
    public static UserLogonLevelModel getInstance() {
        
        // Every other member is static, so the instance holds no state, and the static methods
        // work whether or not getInstance has been called.
        if (null == instance) {
            synchronized (UserLogonLevelModel.class) {
                if (null == instance) {
                    instance = new UserLogonLevelModel();
                }
            }
        }

        return instance;
    }
    
    private UserLogonLevelModel() {
        
    }

    /** User logon level change listener caster. */
    private static final EventMultiCaster<IViewListener> userLogonLevelChangeCaster = new EventMultiCaster<IViewListener>();

    /**
     * Judge user logon level is Key Operator.
     * 
     * @return true if user logon level is KeyOperator
     */
    public static boolean isUserLogonLevelKO() {
        // The current user is read on each call rather than cached, so the result follows the
        // latest logon. Only the exact KEY_OPERATOR level returns true; levels are compared by
        // equality, not rank.
        User.LogonLevel logonLevel = Model.getInstance().getUserManager().getCurrentUser().getLogonLevel();
        if (logonLevel == User.LogonLevel.KEY_OPERATOR) {
            return true;
        }
        return false;
    }
    
    /**
     * Judge user logon level is Customer engineer.
     * 
     * @return true if user logon level is Customer Engineer.
     */
    public static boolean isUserLogonLevelCE() {
        User.LogonLevel logonLevel = Model.getInstance().getUserManager().getCurrentUser().getLogonLevel();
        if (logonLevel == User.LogonLevel.CUSTOMER_ENGINEER) {
            return true;
        }
        return false;
    }
    
    /**
     * Get user LogonLevel.
     * @return  the LogonLevel of user.
     */
    public static User.LogonLevel getUserLogonLevel() {
        return Model.getInstance().getUserManager().getCurrentUser().getLogonLevel();
    }

    /**
     * Clear All Listeners.
     */
    public static void clearUserLogonLevelChangeListener() {
        // The caster is static and shared, so this drops the listeners added by every view, not
        // just the caller's.
        userLogonLevelChangeCaster.clearListener();
    }

    /**
     * Removes a user logon level change Listener.
     * 
     * @param listener to remove
     */
    public static void removeUserLogonLevelChangeListener(IViewListener listener) {
        userLogonLevelChangeCaster.removeListener(listener);
    }

    /**
     * Fires a user logon level change Event.
     * 
     * @param source the Object on which the Event initially occurred
     */
    public static void fireUserLogonLevelChangeListener(Object source) {
        // The event carries only the source, not the new level, so listeners call
        // getUserLogonLevel to read it.
        userLogonLevelChangeCaster.fire(new ViewEvent(source));
    }

    /**
     * Add an Listener.
     * 
     * @param listener IViewListener to add
     */
    public static void addUserLogonLevelChangeListener(IViewListener listener) {
        userLogonLevelChangeCaster.addListener(listener);
    }

}
