/*
 * Holds the app's feature switches and strings as public, mutable static fields that init
 * overwrites with fixed values. Before init runs, the booleans read false and the strings read
 * null. The fields are not final, so any code, tests included, can change a switch after init.
 * Later readers see that change.
 */
package webshell.app.main;

/** The app builder's settings; init() applies them at start. Addresses point at this machine. */
public class AppConfig {
    /**
     * Each flag switches one behaviour. Tests set replaceflag_IS_SHOW_WELCOME to false before
     * starting the activity so that the welcome step is off.
     */
    public static boolean replaceflag_IS_ALLOW_CAPTURE, replaceflag_IS_ALLOW_DOWNLOAD, replaceflag_IS_CAN_CANCEL_TIPSDIALOG,
            replaceflag_IS_CAN_COPY, replaceflag_IS_FULLVIDEO_INBROWSER, replaceflag_IS_FULL_SCREEN, replaceflag_IS_SHOWADTIME,
            replaceflag_IS_SHOW_AD, replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR, replaceflag_IS_SHOW_CHECKVERSION, replaceflag_IS_SHOW_COUNTER,
            replaceflag_IS_SHOW_DIRECTION, replaceflag_IS_SHOW_EXITDIALOG, replaceflag_IS_SHOW_PERMISSION_ONLOAD, replaceflag_IS_SHOW_REGLAWS,
            replaceflag_IS_SHOW_REGMACHINE, replaceflag_IS_SHOW_TIPSDIALOG, replaceflag_IS_SHOW_TOP_SEARCHBAR, replaceflag_IS_SHOW_WELCOME,
            replaceflag_IS_VERTICAL, replaceflag_IS_WEB_DOWNPULL, replaceflag_CHECKVERSION_EVERYTIME;
    /**
     * Every value is kept as text, even numeric and colour settings such as
     * replaceflag_POPVEDIOAD_SPAN ("0") and replaceflag_STATUSBARCOLOR.
     */
    public static String replaceflag_CHECKVERSION_URL, replaceflag_INJECT_JS, replaceflag_POPVEDIOAD_SPAN, replaceflag_REGMACHINE_SECRET,
            replaceflag_REGMACHINE_TIPS, replaceflag_STATUSBARCOLOR, replaceflag_TIPS_DIALOG_INFO, replaceflag_TIPS_DIALOG_URL,
            replaceflag_UMENG_APPKEY, replaceflag_infoFlowAd, replaceflag_innerDomain, replaceflag_mHomeUrl,
            replaceflag_search_engine_baidu, replaceflag_splashAdId;

    /**
     * Must run before the fields are read. Calling it again resets every field to these values and
     * drops any runtime change.
     */
    public static void init() {
        replaceflag_IS_ALLOW_CAPTURE = true;
        replaceflag_IS_ALLOW_DOWNLOAD = true;
        replaceflag_IS_CAN_CANCEL_TIPSDIALOG = true;
        replaceflag_IS_CAN_COPY = true;
        replaceflag_IS_FULLVIDEO_INBROWSER = false;
        replaceflag_IS_FULL_SCREEN = false;
        replaceflag_IS_SHOWADTIME = false;
        replaceflag_IS_SHOW_AD = false;
        replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR = true;
        replaceflag_IS_SHOW_CHECKVERSION = false;
        replaceflag_IS_SHOW_COUNTER = true;
        replaceflag_IS_SHOW_DIRECTION = false;
        replaceflag_IS_SHOW_EXITDIALOG = true;
        replaceflag_IS_SHOW_PERMISSION_ONLOAD = false;
        replaceflag_IS_SHOW_REGLAWS = false;
        replaceflag_IS_SHOW_REGMACHINE = true;
        replaceflag_IS_SHOW_TIPSDIALOG = false;
        replaceflag_IS_SHOW_TOP_SEARCHBAR = true;
        replaceflag_IS_SHOW_WELCOME = true;
        replaceflag_IS_VERTICAL = true;
        replaceflag_IS_WEB_DOWNPULL = false;
        replaceflag_CHECKVERSION_EVERYTIME = false;
        replaceflag_CHECKVERSION_URL = "http://localhost:8080/version.xml";
        replaceflag_INJECT_JS = "";
        replaceflag_POPVEDIOAD_SPAN = "0";
        replaceflag_REGMACHINE_SECRET = "";
        replaceflag_REGMACHINE_TIPS = "";
        // A colour in #RRGGBB hex form: red 0x30, green 0x3F, blue 0x9F.
        replaceflag_STATUSBARCOLOR = "#303F9F";
        replaceflag_TIPS_DIALOG_INFO = "";
        replaceflag_TIPS_DIALOG_URL = "http://localhost:8080/";
        replaceflag_UMENG_APPKEY = "";
        replaceflag_infoFlowAd = "";
        replaceflag_innerDomain = "";
        replaceflag_mHomeUrl = "http://localhost:8080/";
        // Ends in the q= parameter name with no value after it.
        replaceflag_search_engine_baidu = "http://localhost:8080/search?q=";
        replaceflag_splashAdId = "";
    }
}
