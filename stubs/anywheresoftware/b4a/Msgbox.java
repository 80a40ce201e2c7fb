// Stand-in for the B4A runtime's modal dialog helper (not served by any registry).
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    /** The stand-in keeps no modal dialogs, so there is nothing to dismiss. */
    public static void dismiss(boolean onlyMsgbox) {
    }
}
