/*
 * Records user activity by writing the current time in ms under "LAST_OPERATION_TIME" in MMKV as a
 * long, so readers must use decodeLong. init keeps no state and does nothing.
 */
package com.nordetra.filecloud.common.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nordetra.filecloud.common.tools.MKUtils;

/**
 * The ControlApi provider that ARouter hands out: it keeps the time of the user's last operation.
 */
@Route(path = "/common/ControlApi")
public class ControlApiImpl implements ControlApi {

    @Override
    public void init(Context context) {

    }

    @Override
    public void updateLastOperationTime() {
        MKUtils.getInstance().encode("LAST_OPERATION_TIME", System.currentTimeMillis());
    }
}
