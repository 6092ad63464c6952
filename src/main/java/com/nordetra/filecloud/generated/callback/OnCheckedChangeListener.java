/*
 * Forwards Android's checked-state changes to one Listener method, passing the button and its new
 * checked state along with the sourceId fixed at construction, so a single receiver can handle
 * many bindings and branch on that number.
 */
package com.nordetra.filecloud.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId)  {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
        this.mListener._internalCallbackOnCheckedChanged(this.mSourceId , button, isChecked);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton button, boolean isChecked);
    }
}
