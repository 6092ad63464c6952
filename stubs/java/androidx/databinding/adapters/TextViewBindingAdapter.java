// Stand-in for the unserved data-binding runtime (androidx.databinding:databinding-adapters): sets bound text on a TextView.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text only when it differs, so an unchanged rebind keeps the view as it is.
     */
    public static void setText(TextView view, CharSequence text) {
        // Unlike the real adapter, this skips changes to spans alone.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
