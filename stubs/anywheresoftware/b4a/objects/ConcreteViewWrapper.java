// Stand-in for the B4A core library's generic View wrapper (not served by any registry).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
