// Stand-in for the B4A AppCompat library's EditText (not served by any registry): the EditText
// wrapper on androidx.appcompat's AppCompatEditText.
package de.qualalor.objects.appcompat;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import anywheresoftware.b4a.objects.EditTextWrapper;

public class ACEditTextWrapper extends EditTextWrapper {
    @Override
    protected EditText newView(Context context) {
        return new AppCompatEditText(context);
    }
}
