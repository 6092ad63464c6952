/*
 * Builds one xUtils DbManager for the "download.db" database and keeps it in a static field for
 * the whole app. Creating a DbHelper sets the schema version to 5, logs each table created, runs
 * an upgrade step, and turns on write-ahead logging each time the database opens. getInstance
 * creates a helper only while the static field is null and returns whatever the field then holds,
 * which stays null if x.getDb threw.
 */
package com.nordetra.filecloud.utils.db;

import android.util.Log;

import com.nordetra.filecloud.bean.AppInfoBean;

import org.xutils.DbManager;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DbHelper {

    private static final String TAG = "DbHelper";

    private final String DB_NAME = "download.db";

    private DbManager.DaoConfig daoConfig;
    /**
     * Static and shared by every DbHelper; each constructor call overwrites it with the manager
     * from x.getDb.
     */
    private static DbManager dbManager;

    public DbHelper() {
        try {
            daoConfig = new DbManager.DaoConfig()
                    .setDbName(DB_NAME)
                    .setDbVersion(5)
                    //设置表创建监听
                    .setTableCreateListener(new DbManager.TableCreateListener() {
                        @Override
                        public void onTableCreated(DbManager dbManager, TableEntity<?> tableEntity) {
                            Log.i(TAG, "onTableCreated：" + tableEntity.getName());
                        }
                    })
                    //设置数据库版本更新监听
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbManager dbManager, int oldVersion, int newVersion) throws DbException {
                            Log.e("DbUpdate"," oldVersion = " + oldVersion + " , newVersion = " + newVersion);
                            // Any stored version below 5 gets the file_path column added to the
                            // Records table, so an upgrade from 3 to 5 adds it once.
                            if (oldVersion < 5){
                                dbManager.addColumn(AppInfoBean.Records.class, "file_path");
                            }
                        }
                    })
                    //开启数据库支持多线程操作，提升性能，对write 和delete 等方法起效
                    .setDbOpenListener(new DbManager.DbOpenListener() {
                        @Override
                        public void onDbOpened(DbManager db) {
                            // Write-ahead logging lets reads go on while a write is in progress on
                            // another connection.
                            db.getDatabase().enableWriteAheadLogging();
                        }
                    });
            dbManager = x.getDb(daoConfig);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static DbManager getInstance() {
        if (dbManager == null){
            // The helper is built only for its constructor's side effect of setting dbManager; the
            // instance itself is thrown away.
            new DbHelper();
        }
        return dbManager;
    }

}
