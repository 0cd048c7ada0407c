/*
 * Implements UploadActiveDao on a RoomDatabase by storing UploadActive objects as rows of the
 * uploadactive table. Insert, update and delete go through entity adapters built once in the
 * constructor, and each runs inside its own transaction so a failure rolls the call back. getAll
 * and findByMd5 bind a pooled query and copy cursor rows column by column into new UploadActive
 * objects. They close the cursor and release the query in finally. Every DAO operation first
 * checks that no suspending Room transaction is active.
 */
package com.soltatro.framework.network.upload.cache.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltatro.framework.network.upload.cache.db.entity.UploadActive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UploadActiveDaoImpl implements UploadActiveDao {

    /**
     * Database that all statements run on; its transactions wrap every write.
     */
    private final RoomDatabase database;

    /**
     * INSERT OR REPLACE of all five columns. The placeholder indexes in bind follow the column
     * list in createQuery.
     */
    private final EntityInsertionAdapter<UploadActive> insertionAdapter;

    /**
     * Deletes by id alone, so the other fields of the object play no part.
     */
    private final EntityDeletionOrUpdateAdapter<UploadActive> deletionAdapter;

    /**
     * Rewrites all columns of the row whose id equals the object's id.
     */
    private final EntityDeletionOrUpdateAdapter<UploadActive> updateAdapter;

    public UploadActiveDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<UploadActive>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UploadActive value) {
                // Nullable fields bind SQL NULL, so each of the five placeholders is always set.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getObjectMD5() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getObjectMD5());
                }
                if (value.getObjectFiledId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getObjectFiledId());
                }
                if (value.getRetryTimeStamp() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getRetryTimeStamp());
                }
                // retryCount is bound as a number with no NULL branch.
                statement.bindLong(5, value.getRetryCount());
            }

            @Override
            public String createQuery() {
                // REPLACE removes any row that conflicts with the new one before inserting, so
                // inserting an existing id overwrites that row.
                return "INSERT OR REPLACE INTO `uploadactive` (`id`,`objectMD5`,`objectFiledId`,`retryTimeStamp`,`retryCount`) VALUES (?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UploadActive>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UploadActive value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
            }

            @Override
            public String createQuery() {
                // A null id gives id = NULL, which is never true, so nothing is deleted and 0 is
                // reported.
                return "DELETE FROM `uploadactive` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UploadActive>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UploadActive value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getObjectMD5() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getObjectMD5());
                }
                if (value.getObjectFiledId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getObjectFiledId());
                }
                if (value.getRetryTimeStamp() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getRetryTimeStamp());
                }
                statement.bindLong(5, value.getRetryCount());
                // Placeholder 6 is the WHERE key, bound from the same id as the SET list. The key
                // therefore never changes, and a null id updates nothing.
                if (value.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getId());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT throws and undoes this statement on a constraint failure.
                return "UPDATE OR ABORT `uploadactive` SET `id` = ?,`objectMD5` = ?,`objectFiledId` = ?,`retryTimeStamp` = ?,`retryCount` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public void insertAll(UploadActive... list) {
        database.assertNotSuspendingTransaction();
        // All rows of the call share one transaction. An exception skips setTransactionSuccessful,
        // and endTransaction then rolls back every row.
        database.beginTransaction();
        try {
            insertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(UploadActive entity) {
        int _total = 0;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the rows changed: 1 when the id exists, 0 when it does not or is
            // null.
            _total += updateAdapter.handle(entity);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * No type converters are needed, because each field maps to an integer or text column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int delete(UploadActive user) {
        int _total = 0;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns 1 if a row with this id was removed, else 0. The count is returned only
            // after the commit is marked.
            _total += deletionAdapter.handle(user);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<UploadActive> getAll() {
        final String _sql = "SELECT * FROM uploadactive";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are resolved once by name before the loop, and a missing column
            // throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfObjectMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "objectMD5");
            final int _cursorIndexOfObjectFiledId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectFiledId");
            final int _cursorIndexOfRetryTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "retryTimeStamp");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            // Sized to the row count, so an empty table gives an empty list rather than null.
            final List<UploadActive> _result = new ArrayList<UploadActive>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UploadActive _item;
                _item = new UploadActive();
                final Long _tmpId;
                // isNull is checked first, so a stored NULL stays a null field.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpObjectMD5;
                if (_cursor.isNull(_cursorIndexOfObjectMD5)) {
                    _tmpObjectMD5 = null;
                } else {
                    _tmpObjectMD5 = _cursor.getString(_cursorIndexOfObjectMD5);
                }
                _item.setObjectMD5(_tmpObjectMD5);
                final String _tmpObjectFiledId;
                if (_cursor.isNull(_cursorIndexOfObjectFiledId)) {
                    _tmpObjectFiledId = null;
                } else {
                    _tmpObjectFiledId = _cursor.getString(_cursorIndexOfObjectFiledId);
                }
                _item.setObjectFiledId(_tmpObjectFiledId);
                final Long _tmpRetryTimeStamp;
                if (_cursor.isNull(_cursorIndexOfRetryTimeStamp)) {
                    _tmpRetryTimeStamp = null;
                } else {
                    _tmpRetryTimeStamp = _cursor.getLong(_cursorIndexOfRetryTimeStamp);
                }
                _item.setRetryTimeStamp(_tmpRetryTimeStamp);
                // retryCount is read without isNull, matching how it is always written as a
                // number.
                _item.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UploadActive findByMd5(String md5) {
        // Here objectMD5 is spelled exactly like the column used by the adapters.
        final String _sql = "SELECT * FROM uploadactive where objectMD5=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null md5 binds NULL, which equals nothing, so null is returned.
        if (md5 == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, md5);
        }
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfObjectMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "objectMD5");
            final int _cursorIndexOfObjectFiledId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectFiledId");
            final int _cursorIndexOfRetryTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "retryTimeStamp");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final UploadActive _result;
            // Only the first row is mapped. With no ORDER BY, which of several rows sharing an md5
            // is chosen is left to SQLite, and no matching row gives null.
            if(_cursor.moveToFirst()) {
                final UploadActive _tmp;
                _tmp = new UploadActive();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _tmp.setId(_tmpId);
                final String _tmpObjectMD5;
                if (_cursor.isNull(_cursorIndexOfObjectMD5)) {
                    _tmpObjectMD5 = null;
                } else {
                    _tmpObjectMD5 = _cursor.getString(_cursorIndexOfObjectMD5);
                }
                _tmp.setObjectMD5(_tmpObjectMD5);
                final String _tmpObjectFiledId;
                if (_cursor.isNull(_cursorIndexOfObjectFiledId)) {
                    _tmpObjectFiledId = null;
                } else {
                    _tmpObjectFiledId = _cursor.getString(_cursorIndexOfObjectFiledId);
                }
                _tmp.setObjectFiledId(_tmpObjectFiledId);
                final Long _tmpRetryTimeStamp;
                if (_cursor.isNull(_cursorIndexOfRetryTimeStamp)) {
                    _tmpRetryTimeStamp = null;
                } else {
                    _tmpRetryTimeStamp = _cursor.getLong(_cursorIndexOfRetryTimeStamp);
                }
                _tmp.setRetryTimeStamp(_tmpRetryTimeStamp);
                _tmp.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closed and released in finally, so an exception while mapping still frees the cursor
            // and returns the query to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
