/*
 * Opens the greenDAO database and, on a schema version change, hands the upgrade to
 * MigrationHelper so that stored rows of the listed tables carry over. The listener gives
 * MigrationHelper the DaoMaster calls for dropping and creating every table.
 */
package com.lorvonex.cproject.view;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.lorvonex.cproject.greendao.CollectExamDao;
import com.lorvonex.cproject.greendao.DaoMaster;
import com.lorvonex.cproject.greendao.ErrorExamDao;
import com.lorvonex.cproject.greendao.OneLevelExamDao;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The DAO classes listed at the end name the tables whose data is migrated.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, ErrorExamDao.class, CollectExamDao.class, OneLevelExamDao.class);
    }
}
