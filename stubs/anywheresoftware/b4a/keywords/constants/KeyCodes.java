// Stand-in for the B4A core library's KeyCodes constants (not served by any registry): Android's values.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
