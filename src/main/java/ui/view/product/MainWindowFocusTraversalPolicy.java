package ui.view.product;

import java.awt.Component;

import ui.view.product.core.utils.ArrayFocusTraversalPolicy;

/**
 * Traversal of Swing elements when moving with Tab and Shift+Tab keys in the
 * main window.
 */
public final class MainWindowFocusTraversalPolicy extends ArrayFocusTraversalPolicy {
    /**
     * Created eagerly when the class loads, so getInstance() needs no locking.
     */
    private static MainWindowFocusTraversalPolicy instance = new MainWindowFocusTraversalPolicy();

    private MainWindowFocusTraversalPolicy() {
        // Holds 17 slots, indices 0 to 16, which matches the highest index used below. Any new
        // button needs a larger capacity here.
        super(17);
    }

    /**
     * Get instance
     * 
     * @return instance Get an instance.
     */
    public static MainWindowFocusTraversalPolicy getInstance() {
        return instance;
    }

    /**
     * Sets the order of Swing elements moved at forward operation.
     * 
     * @param component
     *            A component to add.
     * @param index
     *            A place to add.(0-1:MainMenuBarPanel Panel / 2-10:TrayStatusPanel
     *            Panel / 11-16:Components of WindowBearing Panel)
     */
    @Override
    protected void setComponent(Component component, int index) {
        // Overridden only so that the index layout in the javadoc sits on one method. The
        // behaviour is the inherited one.
        super.setComponent(component, index);
    }

    // MainMenuBarPanel
    public void setMainMenuBarSystemButton(Component component) {
        setComponent(component, 0);
    }

    public void setMainMenuBarHelpButton(Component component) {
        setComponent(component, 1);
    }

    // TrayStatusPanel
    public void setTrayStatusTrayMSIButton(Component component) {
        setComponent(component, 2);
    }

    public void setTrayStatusHCF2_1Button(Component component) {
        setComponent(component, 3);
    }

    public void setTrayStatusTrayHCF2_2Button(Component component) {
        setComponent(component, 4);
    }

    public void setTrayStatusTrayHCF1_1Button(Component component) {
        setComponent(component, 5);
    }

    public void setTrayStatusTrayHCF1_2Button(Component component) {
        setComponent(component, 6);
    }

    public void setTrayStatusTray1Button(Component component) {
        setComponent(component, 7);
    }

    public void setTrayStatusTray2Button(Component component) {
        setComponent(component, 8);
    }

    public void setTrayStatusTray3Button(Component component) {
        setComponent(component, 9);
    }

    public void setTrayStatusTrayDFinInterposerButton(Component component) {
        setComponent(component, 10);
    }

    // WindowBearing
    public void setWindowBearingLogonButton(Component component) {
        setComponent(component, 11);
    }

    public void setWindowBearingLogoffButton(Component component) {
        setComponent(component, 12);
    }

    public void setWindowBearingLanguageButton(Component component) {
        setComponent(component, 13);
    }

    public void setWindowBearingProfilesButton(Component component) {
        setComponent(component, 14);
    }

    public void setWindowBearingStockLibraryButton(Component component) {
        setComponent(component, 15);
    }

    public void setWindowBearingSystemSetupButton(Component component) {
        setComponent(component, 16);
    }

    /**
     * Returns the System button in the main menu.
     * 
     * @return Component The System button in the main menu.
     */
    public Component getMainMenuBarSystemButton() {
        return getComponent(0);
    }

    /**
     * Returns the Help button in the main menu.
     * 
     * @return Component The Help button in the main menu.
     */

    public Component getMainMenuBarHelpButton() {
        return getComponent(1);
    }

    /**
     * Returns the MSI button in the TrayStatusPanel.
     * 
     * @return Component The MSI button in the TrayStatusPanel
     */

    public Component getTrayStatusTrayMSIButton() {
        return getComponent(2);
    }

    /**
     * Returns the HCF2-1 button in the TrayStatusPanel.
     * 
     * @return Component The HCF2-1 button in the
     *         TrayStatusPanel
     */
    public Component getTrayStatusTrayHCF2_1Button() {
        return getComponent(3);
    }

    /**
     * Returns the HCF2-2 button in the TrayStatusPanel.
     * 
     * @return Component The HCF2-2 button in the
     *         TrayStatusPanel
     */

    public Component getTrayStatusTrayHCF2_2Button() {
        return getComponent(4);
    }

    /**
     * Returns the HCF1-1 button in the TrayStatusPanel.
     * 
     * @return Component The HCF1-1 Button in the
     *         TrayStatusPanel
     */
    public Component getTrayStatusHCF1_1Button() {
        return getComponent(5);
    }

    /**
     * Returns the HCF1-2 button in the TrayStatusPanel.
     * 
     * @return Component The HCF1-2 button in the
     *         TrayStatusPanel
     */

    public Component getTrayStatusHCF1_2Button() {
        return getComponent(6);
    }

    /**
     * Returns the Tray1 button in the TrayStatusPanel.
     * 
     * @return Component The Tray1 button in the
     *         TrayStatusPanel
     */

    public Component getTrayStatusTray1Button() {
        return getComponent(7);
    }

    /**
     * Returns the Tray2 button in the TrayStatusPanel.
     * 
     * @return Component The Tray2 button in the
     *         TrayStatusPanel
     */

    public Component getTrayStatusTray2Button() {
        return getComponent(8);
    }

    /**
     * Returns the Tray3 button in the TrayStatusPanel.
     * 
     * @return Component The Tray3 button in the
     *         TrayStatusPanel
     */
    public Component getTrayStatusTray3Button() {
        return getComponent(9);
    }

    /**
     * Returns the DFin button in the TrayStatusPanel.
     * 
     * @return Component The DFinInterposerTray button in the
     *         TrayStatusPanel
     */

    public Component getTrayStatusTrayDFinInterposerButton() {
        return getComponent(10);
    }

    /**
     * Returns the Logon button in the Window Bearing Area.
     * 
     * @return Component The Logon button in Window Bearing Area
     */
    public Component getWindowBearingLogonButton() {
        return getComponent(11);
    }

    /**
     * Returns the Logoff button in Window Bearing Area.
     * 
     * @return Component The Logoff button in Window Bearing Area
     */

    public Component getWindowBearingLogoffButton() {
        return getComponent(12);
    }

    /**
     * Returns the Language button in Window Bearing Area.
     * 
     * @return Component The Language button in Window Bearing
     *         Area
     */

    public Component getWindowBearingLanguageButton() {
        return getComponent(13);
    }

    /**
     * Returns the Profiles button in Window Bearing Area.
     * 
     * @return Component The Profiles button in Window Bearing
     *         Area
     */

    public Component getWindowBearingProfilesButton() {
        return getComponent(14);
    }

    /**
     * Returns the Stock Library button in Window Bearing Area.
     * 
     * @return Component The StockLibrary button in Window
     *         Bearing Area
     */

    public Component getWindowBearingStockLibraryButton() {
        return getComponent(15);
    }

    /**
     * Returns the SystemSetup button in Window Bearing Area.
     * 
     * @return Component The SystemSetup button in Window
     *         Bearing Area
     */

    public Component getWindowBearingSystemSetupButton() {
        return getComponent(16);
    }

}
