/*
 * Concrete implementation of AppDataBase that Room loads: it creates, validates and clears the
 * uploadactive and filesverifymd tables and builds one DAO object of each kind per database. When
 * the file is opened, RoomOpenHelper calls createAllTables for a new file, dropAllTables on a
 * destructive migration and onValidateSchema to compare the live tables with the expected columns.
 * onOpen then records the database and starts the invalidation tracker. The DAO getters,
 * clearAllTables and the tracker all work against this one shared database object.
 */
package com.soltatro.framework.network.upload.cache.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.soltatro.framework.network.upload.cache.db.dao.FileVerifyDao;
import com.soltatro.framework.network.upload.cache.db.dao.FileVerifyDaoImpl;
import com.soltatro.framework.network.upload.cache.db.dao.UploadActiveDao;
import com.soltatro.framework.network.upload.cache.db.dao.UploadActiveDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Volatile so the unlocked null check in each DAO getter sees a fully constructed DAO.
     */
    private volatile UploadActiveDao uploadActiveDao;
    private volatile FileVerifyDao fileMd5Dao;

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are used; the empty set tells Room that none has to be supplied.
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports, so Room can
        // check that every required converter was registered.
        HashMap map = new HashMap();
        map.put(UploadActiveDao.class, UploadActiveDaoImpl.getRequiredConverters());
        map.put(FileVerifyDao.class, FileVerifyDaoImpl.getRequiredConverters());
        return map;
    }

    @Override
    public UploadActiveDao uploadActiveDao() {
        // Returns at once, without locking, once the DAO exists. Otherwise the lock on this
        // database and a second null check make concurrent first calls share one
        // UploadActiveDaoImpl.
        if (this.uploadActiveDao != null) {
            return this.uploadActiveDao;
        } else {
            synchronized (this) {
                if (this.uploadActiveDao == null) {
                    this.uploadActiveDao = new UploadActiveDaoImpl(this);
                }

                return this.uploadActiveDao;
            }
        }
    }

    @Override
    public FileVerifyDao fileMd5Dao() {
        // Same lazy pattern as uploadActiveDao: the lock plus a second null check make sure only
        // one FileVerifyDaoImpl is ever stored.
        if (this.fileMd5Dao != null) {
            return this.fileMd5Dao;
        } else {
            synchronized (this) {
                if (this.fileMd5Dao == null) {
                    this.fileMd5Dao = new FileVerifyDaoImpl(this);
                }

                return this.fileMd5Dao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Room's main-thread guard; the builder in AppDataBase allows main-thread queries, which
        // lets this pass.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();

        try {
            // Both DELETEs share one transaction, so either both tables are emptied or, if one
            // statement throws, neither change is committed.
            super.beginTransaction();
            db.execSQL("DELETE FROM `uploadactive`");
            db.execSQL("DELETE FROM `filesverifymd`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed even when a DELETE
            // throws. The FULL checkpoint then copies the write-ahead log into the main database
            // file.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside an open transaction, so it is skipped while an outer
            // transaction is still active. Otherwise it rebuilds the file to release the space
            // freed by the deletes.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }

        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no full-text shadow tables and no views; only the
        // two named tables are tracked for change notifications.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"uploadactive", "filesverifymd"});
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 4 must match the version in the @Database annotation on AppDataBase, or
        // Room treats the stored file as needing migration.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names, types and NOT NULL flags here must match the TableInfo built in
                // onValidateSchema exactly, or validation fails the next time the file is opened.
                db.execSQL("CREATE TABLE IF NOT EXISTS `uploadactive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `objectMD5` TEXT, `objectFiledId` TEXT, `retryTimeStamp` INTEGER, `retryCount` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `filesverifymd` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `objectMd5` TEXT, `objectName` TEXT, `objectSuffix` TEXT, `imgPath` TEXT, `retryTimeStamp` INTEGER, `retryCount` INTEGER NOT NULL)");
                // room_master_table keeps the schema identity hash in row id 42. RoomOpenHelper
                // compares it with the first hash passed to its constructor below, so the two
                // literals must stay equal.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '483a61ded319c69bfc61ba6dcf203750')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops both entity tables, then tells each registered callback, in list order,
                // that a destructive migration happened.
                db.execSQL("DROP TABLE IF EXISTS `uploadactive`");
                db.execSQL("DROP TABLE IF EXISTS `filesverifymd`");
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();

                    for (int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }

            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // Runs after a new file's tables have been created and passes the event to each
                // registered callback in order.
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();

                    for (int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the invalidation tracker is initialized before any callback
                // is notified.
                AppDataBase_Impl.this.mDatabase = db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();

                    for (int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }

            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected layout for uploadactive. Each column gives its name, SQL type, a
                // not-null flag and its primary-key position, which is 1 for id and 0 for the
                // rest.
                HashMap<String, TableInfo.Column> _columnsUploadActive = new HashMap(5);
                _columnsUploadActive.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String) null, 1));
                _columnsUploadActive.put("objectMD5", new TableInfo.Column("objectMD5", "TEXT", false, 0, (String) null, 1));
                _columnsUploadActive.put("objectFiledId", new TableInfo.Column("objectFiledId", "TEXT", false, 0, (String) null, 1));
                _columnsUploadActive.put("retryTimeStamp", new TableInfo.Column("retryTimeStamp", "INTEGER", false, 0, (String) null, 1));
                // Only retryCount is NOT NULL, matching the INTEGER NOT NULL column in the CREATE
                // TABLE statement; every other column allows null.
                _columnsUploadActive.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, (String) null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysUploadActive = new HashSet(0);
                HashSet<TableInfo.Index> _indicesUploadActive = new HashSet(0);
                TableInfo _infoUploadActive = new TableInfo("uploadactive", _columnsUploadActive, _foreignKeysUploadActive, _indicesUploadActive);
                // Reads the live table's layout from the file. Any difference in columns, foreign
                // keys or indices makes the equals check fail.
                TableInfo _existingUploadActive = TableInfo.read(db, "uploadactive");
                if (!_infoUploadActive.equals(_existingUploadActive)) {
                    // uploadactive is checked first, so a mismatch there returns before
                    // filesverifymd is examined. The message shows the expected and found layouts
                    // side by side.
                    return new RoomOpenHelper.ValidationResult(false, "uploadactive(com.soltatro.framework.network.upload.cache.db.entity.UploadActiveEntity).\n Expected:\n" + _infoUploadActive + "\n Found:\n" + _existingUploadActive);
                } else {
                    HashMap<String, TableInfo.Column> _columnsFilesverifymd = new HashMap(7);
                    _columnsFilesverifymd.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String) null, 1));
                    // This table's column is objectMd5, which differs in case from objectMD5 in
                    // uploadactive; each must match its own CREATE TABLE statement.
                    _columnsFilesverifymd.put("objectMd5", new TableInfo.Column("objectMd5", "TEXT", false, 0, (String) null, 1));
                    _columnsFilesverifymd.put("objectName", new TableInfo.Column("objectName", "TEXT", false, 0, (String) null, 1));
                    _columnsFilesverifymd.put("objectSuffix", new TableInfo.Column("objectSuffix", "TEXT", false, 0, (String) null, 1));
                    _columnsFilesverifymd.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, (String) null, 1));
                    _columnsFilesverifymd.put("retryTimeStamp", new TableInfo.Column("retryTimeStamp", "INTEGER", false, 0, (String) null, 1));
                    // As in uploadactive, id is primary-key position 1 and only retryCount is not
                    // null.
                    _columnsFilesverifymd.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, (String) null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysFilesverifymd = new HashSet(0);
                    HashSet<TableInfo.Index> _indicesFilesverifymd = new HashSet(0);
                    TableInfo _infoFilesverifymd = new TableInfo("filesverifymd", _columnsFilesverifymd, _foreignKeysFilesverifymd, _indicesFilesverifymd);
                    TableInfo _existingFilesverifymd = TableInfo.read(db, "filesverifymd");
                    if (!_infoFilesverifymd.equals(_existingFilesverifymd)) {
                        return new RoomOpenHelper.ValidationResult(false, "filesverifymd(com.soltatro.framework.network.upload.cache.db.entity.FileMd5Entity).\n Expected:\n" + _infoFilesverifymd + "\n Found:\n" + _existingFilesverifymd);
                    } else {
                        // Both tables match, so validation passes and RoomOpenHelper goes on
                        // opening the database.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }
            }
        }, "483a61ded319c69bfc61ba6dcf203750", "384aeb93ebe5729029f2cd183921122c");
        // Builds the helper configuration from the context and database name in Room's
        // configuration, attaches the open callback, and lets the configured factory create the
        // actual helper.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so an empty list is returned.
        return Arrays.asList();
    }
}
