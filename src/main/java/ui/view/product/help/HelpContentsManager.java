/*
 * Holds, as string constants, the help page file names for the application's screens and topics.
 * Each value is a bare HTML file name with no directory. HelpKit.openDialog takes such a name and
 * appends it to the base URL of the help directory's ui_help folder, and on fallback opens the
 * same name under that folder on disk. Nothing here checks that the files exist.
 */
package ui.view.product.help;

/**
 * Only constants; no instance state or methods.
 */
public class HelpContentsManager {
    public static final String MAIN_WINDOW_HELP = "main_window.html";
    public static final String MACHINE_DETAILS_HELP = "mach_details.html";

    /**
     * Tray property, stock and library screens share the tray_props prefix, numbered 1 to 7, and
     * the two 2nd-bias test print screens take test_print1 and test_print2.
     */
    public static final String TRAY_PROPERTIES_HELP = "tray_props1.html";
    public static final String RECOMMENDED_MATERIALS_LIST_HELP = "tray_props2.html";
    public static final String STOCK_PROPERTIES_HELP = "tray_props3.html";
    public static final String ADVANCED_STOCK_SETUP_HELP = "tray_props4.html";
    public static final String STOCK_LIBRARY_HELP = "tray_props5.html";
    public static final String ALIGNMENT_PROFILE_LIBRARY_HELP = "tray_props6.html";
    public static final String FOLD_ADJUSTMENT_PROFILE_LIBRARY_HELP = "tray_props7.html";
    public static final String TEST_PRINT_2ND_BIAS_SETUP_HELP = "test_print1.html";
    public static final String TEST_PRINT_2ND_BIAS_SELECTION_HELP = "test_print2.html";

    public static final String LOGON_HELP = "logon.html";
    public static final String LANGUAGE_HELP = "language.html";
    public static final String POWER_SAVER_HELP = "power_saver.html";

    public static final String BILLING_COUNTER_HELP = "billing.html";
    public static final String CONSUMABLES_HELP = "crus.html";

    public static final String PROFILES_HELP = "profiles1.html";
    public static final String PROFILES_PROPERTIES_HELP = "profiles2.html";

    public static final String SYSTEM_SETTINGS_HELP = "sys_set1.html";
    public static final String CHANGE_PASSWORD_HELP = "sys_set2.html";
    public static final String NVM_READ_WRITE_HELP = "nvm.html";

    public static final String CURRENT_JOB_SUMMARY_HELP = "current_job.html";

    public static final String DFA_HELP = "dfa.html";
    public static final String ILS_HELP = "ils.html";
    public static final String FAULT_HELP = "fault_detail.html";
    /**
     * The test_print numbering runs on across different screens: alignment is 3, toner cleaning 4,
     * and the three paper curl correction test prints 5 to 7.
     */
    public static final String ALIGNMENT_TESTPRINT_HELP = "test_print3.html";
    /**
     * File names need not echo the constant: toner cleaning maps to consum.html and, above,
     * consumables to crus.html.
     */
    public static final String TONER_CLEANING_HELP = "consum.html";
    public static final String TONER_CLEANING_TESTPRINT_HELP = "test_print4.html";
    public static final String PAPER_CURL_CORRECTION_TESTPRINT1_HELP = "test_print5.html";
    public static final String PAPER_CURL_CORRECTION_TESTPRINT2_HELP = "test_print6.html";
    public static final String PAPER_CURL_CORRECTION_TESTPRINT3_HELP = "test_print7.html";
    /**
     * The profilesN pages are spread across fold adjust, D2G and auto alignment constants; each
     * number from 1 to 12 appears once, so no two screens share a profiles page.
     */
    public static final String FOLD_ADJUST_PROFILE_SCREEN_HELP = "profiles3.html";
    public static final String FOLD_ADJUST_TESTPRINT_SCREEN_HELP = "profiles4.html";
    public static final String D2G_FOLD_ADJUST_PROFILE_SCREEN_HELP = "profiles5.html";
    public static final String D2G_FOLD_ADJUST_TESTPRINT_SCREEN_HELP = "profiles6.html";
    public static final String D2G_FOLD_ADJUST_TESTPRINT_CONFIRM_SCREEN_HELP = "profiles9.html";
    public static final String D2G_TRIMMER_SETTING_SCREEN_HELP = "profiles10.html";
    public static final String D2G_TRIMMER_TESTPRINT_SCREEN_HELP = "profiles11.html";
    public static final String D2G_TRIMMER_TESTPRINT_CONFIRM_SCREEN_HELP = "profiles12.html";

    public static final String AUTO_ALIGNMENT1_HELP = "profiles7.html";
    public static final String AUTO_ALIGNMENT2_HELP = "profiles8.html";
    /**
     * sys_set1 and sys_set2 belong to system settings and password change; the auto TRC and auto
     * density screens take sys_set3 to sys_set8 in order.
     */
    public static final String AUTO_TRC1_HELP = "sys_set3.html";
    public static final String AUTO_TRC2_HELP = "sys_set4.html";
    public static final String AUTO_TRC3_HELP = "sys_set5.html";
    public static final String AUTO_DENSITY1_HELP = "sys_set6.html";
    public static final String AUTO_DENSITY2_HELP = "sys_set7.html";
    public static final String AUTO_DENSITY3_HELP = "sys_set8.html";

    /**
     * These two lack the _HELP suffix but hold file names in the same form as the others.
     */
    public static final String MANUAL_FUSER_BELT_REFRESH = "man_fuser_belt_refresh.html";
    public static final String MANAGE_STOCK_LIBRARY = "man_stock_library.html";
}
