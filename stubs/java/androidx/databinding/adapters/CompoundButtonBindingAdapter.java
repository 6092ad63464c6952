// Stand-in for the unserved data-binding runtime (androidx.databinding:databinding-adapters): sets a bound checked state.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /**
     * Sets the state only when it differs, so an unchanged rebind fires no check listener.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
