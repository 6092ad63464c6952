/*
 * String keys naming the events that carry download status, single and bulk file deletion, and APK
 * downloads.
 */
package com.nordetra.filecloud.common.constant;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface EventBusConstant extends IProvider {

    interface EventKey {
        String DownloadStatus = "lib.EventBusConstant.DownloadStatus";

        String DeleteFile = "lib.EventBusConstant.DeleteFile";

        String DeleteAllFile = "lib.EventBusConstant.DeleteAllFile";
        /**
         * Unlike the other keys, this value has no "lib.EventBusConstant." prefix, so it is
         * matched by its bare text.
         */
        String APK_DOWNLOAD = "APK_DOWNLOAD";
    }
}
