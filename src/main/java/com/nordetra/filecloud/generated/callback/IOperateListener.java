/*
 * Turns the argument-free onOperate callback into a Listener call that carries the sourceId fixed
 * at construction, letting one receiver serve several bindings and tell them apart.
 */
package com.nordetra.filecloud.generated.callback;

public final class IOperateListener implements com.nordetra.filecloud.common.custom.IOperateListener {
    final Listener mListener;
    final int mSourceId;
    public IOperateListener(Listener listener, int sourceId)  {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onOperate() {
        this.mListener._internalCallbackOnOperate(this.mSourceId );
    }
    public interface Listener {
        void _internalCallbackOnOperate(int sourceId );
    }
}
