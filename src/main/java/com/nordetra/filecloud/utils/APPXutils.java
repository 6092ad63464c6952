/*
 * Wraps the shared DbHelper with static methods that read and write AppInfoBean.Records rows keyed
 * by id. Every method catches the library's DbException and logs it with the operation name and,
 * where there is one, the id. Callers therefore never handle the checked exception, but must allow
 * for null results.
 */
package com.nordetra.filecloud.utils;

import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.utils.db.DbHelper;

import org.xutils.ex.DbException;

import java.util.List;

/**
 * The local table of downloads (download.db). Database errors are logged and leave the table as
 * it was; reads then return null.
 */
public class APPXutils {
    private static final String TAG = "APPXutils";

    /**
     * Inserts the row, or replaces the stored row with the same id.
     */
    public static void insertOrUpdate(AppInfoBean.Records records) {
        try {
            DbHelper.getInstance().saveOrUpdate(records);
        } catch (DbException e) {
            LogUtils.e(TAG, e, "insertOrUpdate %s", records.getId());
        }
    }

    public static AppInfoBean.Records queryStatusById(String id) {
        try {
            // Returns null both when no row has this id and when the query fails, so the caller
            // cannot tell the two cases apart.
            return DbHelper.getInstance().findById(AppInfoBean.Records.class, id);
        } catch (DbException e) {
            LogUtils.e(TAG, e, "queryStatusById %s", id);
            return null;
        }
    }

    /**
     * Every stored row, whatever its status.
     */
    public static List<AppInfoBean.Records> selectDownloadedFiles() {
        try {
            // A failure yields null rather than a list, so callers must check for null before
            // iterating.
            return DbHelper.getInstance().findAll(AppInfoBean.Records.class);
        } catch (DbException e) {
            LogUtils.e(TAG, e, "selectDownloadedFiles");
            return null;
        }
    }

    public static void deleteById(String id) {
        try {
            DbHelper.getInstance().deleteById(AppInfoBean.Records.class, id);
        } catch (DbException e) {
            LogUtils.e(TAG, e, "deleteById %s", id);
        }
    }

    /**
     * Deletes every row.
     */
    public static void deleteFrom() {
        try {
            DbHelper.getInstance().delete(AppInfoBean.Records.class);
        } catch (DbException e) {
            LogUtils.e(TAG, e, "deleteFrom");
        }
    }
}
