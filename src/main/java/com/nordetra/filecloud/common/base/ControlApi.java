/*
 * ARouter provider interface that declares a single method, updateLastOperationTime.
 */
package com.nordetra.filecloud.common.base;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ControlApi extends IProvider {

    void updateLastOperationTime();

}
