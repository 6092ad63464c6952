/*
 * Adapts the app's own click callback, which passes a view and an object, to one Listener method,
 * adding the sourceId fixed at construction so a single receiver can tell many bindings apart.
 */
package com.nordetra.filecloud.generated.callback;

public final class ClickListener implements com.nordetra.filecloud.common.custom.ClickListener {
    final Listener mListener;
    final int mSourceId;
    public ClickListener(Listener listener, int sourceId)  {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view, java.lang.Object obj) {
        this.mListener._internalCallbackOnClick1(this.mSourceId , view, obj);
    }
    public interface Listener {
        void _internalCallbackOnClick1(int sourceId , android.view.View view, java.lang.Object obj);
    }
}
