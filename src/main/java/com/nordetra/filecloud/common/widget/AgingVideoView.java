/*
 * A plain VideoView subclass with the two constructors Android needs: one for creating it in code
 * and one for inflating it from XML with attributes.
 */
package com.nordetra.filecloud.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that layouts can bind a video Uri to (BindingParams.setAgingUri).
 */
public class AgingVideoView extends VideoView {

    public AgingVideoView(Context context) {
        super(context);
    }

    public AgingVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
