// Stand-in for the B4A core library's CheckBox and RadioButton wrappers (not served by any
// registry): written from their callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

/**
 * Wraps check boxes and radio buttons, and adds the checked-change listener only when its event
 * sub exists. Checking a radio button unchecks every other checked RadioButton that shares its
 * parent.
 */
public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    /** Raises <event>_checkedchange(checked) with the view as sender. */
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (eventName.length() > 0 && ba.subExists(eventName + "_checkedchange"))
            getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton b, boolean checked) {
                    ba.raiseEvent(b, eventName + "_checkedchange", checked);
                }
            });
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox newView(Context context) {
            return new CheckBox(context);
        }
    }

    /** Radio buttons in the same parent form one group: checking one unchecks the others. */
    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected RadioButton newView(Context context) {
            return new GroupedRadioButton(context);
        }
    }

    static class GroupedRadioButton extends RadioButton {
        GroupedRadioButton(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            super.setChecked(checked);
            if (checked && getParent() instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) getParent();
                for (int i = 0; i < g.getChildCount(); i++) {
                    View c = g.getChildAt(i);
                    if (c != this && c instanceof RadioButton && ((RadioButton) c).isChecked())
                        ((RadioButton) c).setChecked(false);
                }
            }
        }
    }
}
