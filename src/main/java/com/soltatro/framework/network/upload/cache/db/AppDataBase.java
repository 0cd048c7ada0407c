/*
 * Declares the Room database for upload bookkeeping: two tables, one per listed entity, at schema
 * version 4. getInstance hands out one shared instance, and callers reach the two DAOs through it.
 */
package com.soltatro.framework.network.upload.cache.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.soltatro.framework.network.upload.cache.db.entity.FileVerify;
import com.soltatro.framework.network.upload.cache.db.entity.UploadActive;
import com.soltatro.framework.network.upload.cache.db.dao.FileVerifyDao;
import com.soltatro.framework.network.upload.cache.db.dao.UploadActiveDao;

/**
 * exportSchema = false means Room writes no schema file for this database; version 4 must match
 * the delegate version in the implementation class.
 */
@Database(entities = {UploadActive.class, FileVerify.class}, version = 4, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    private static String databaseName = "upload.db";
    public static volatile AppDataBase instance;
    private static Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };
    private static Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };

    public abstract UploadActiveDao uploadActiveDao();

    // Returns the DAO for the FileVerify entity despite its name; the implementation builds it
    // once per database object.
    public abstract FileVerifyDao fileMd5Dao();

    // Double-checked locking: the volatile instance lets the unlocked first check see a fully
    // built database, and the second check inside the lock keeps two threads that both saw null
    // from each building a database. The application context is used so the singleton does not
    // hold on to the context passed in.
    public static AppDataBase getInstance(Context paramContext) {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    // allowMainThreadQueries lets DAO calls run on the UI thread without Room's
                    // thread check throwing. fallbackToDestructiveMigration makes Room drop and
                    // recreate the tables, losing their rows, when it finds no migration path from
                    // the stored version to 4.
                    instance = Room.databaseBuilder(paramContext.getApplicationContext(), AppDataBase.class, databaseName).allowMainThreadQueries().fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }
}
