// Stand-in for the device's toast (registered in robolectric.properties): on a device with the
// manifest's target SDK (29), Toast.makeText gives the toast a view holding its message, which
// ToastUtils colours; Robolectric's own toast has none. This keeps Robolectric's record of shown
// toasts and adds that view.
package com.nordetra.filecloud.host;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@Implements(Toast.class)
public class HostToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        // On a device the toast's view is a styled layout that holds the message TextView; here
        // the view is that bare TextView alone.
        TextView message = new TextView(context);
        message.setId(android.R.id.message);
        message.setText(text);
        toast.setView(message);
        return toast;
    }
}
