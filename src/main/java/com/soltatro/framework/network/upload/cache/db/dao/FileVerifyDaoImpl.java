/*
 * Implements FileVerifyDao on a RoomDatabase by mapping FileVerify objects to rows of the
 * filesverifymd table with explicitly bound SQL. Writes go through three entity adapters and one
 * shared statement, all built once in the constructor. Each write runs inside its own transaction,
 * so a failure rolls the whole call back. Reads acquire a pooled query, bind its arguments and
 * copy each cursor row into a new FileVerify column by column, then close the cursor and release
 * the query in finally. findByPath reads only the id and then reuses findById to build the full
 * object, and every DAO operation first checks that no suspending Room transaction is active.
 */
package com.soltatro.framework.network.upload.cache.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltatro.framework.network.upload.cache.db.entity.FileVerify;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FileVerifyDaoImpl implements FileVerifyDao {

    /**
     * Database that every statement runs on; it also supplies the begin, success and end calls
     * that wrap each write.
     */
    private final RoomDatabase database;

    /**
     * Writes whole rows with INSERT OR REPLACE. Its bind fills the seven placeholders in the
     * column order given by its createQuery, so the two must change together.
     */
    private final EntityInsertionAdapter<FileVerify> insertionAdapter;

    /**
     * Deletes by primary key only, so the other fields of the passed object play no part.
     */
    private final EntityDeletionOrUpdateAdapter<FileVerify> deletionAdapter;

    /**
     * Rewrites every column of the row whose id equals the object's id.
     */
    private final EntityDeletionOrUpdateAdapter<FileVerify> updateAdapter;

    /**
     * Reusable compiled statement for deleteById, acquired and released on each call.
     */
    private final SharedSQLiteStatement deleteStatement;

    public FileVerifyDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<FileVerify>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, FileVerify value) {
                // Nullable fields are bound as SQL NULL rather than skipped, so every placeholder
                // is always filled.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getObjectMd5() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getObjectMd5());
                }
                if (value.getObjectName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getObjectName());
                }
                if (value.getObjectSuffix() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getObjectSuffix());
                }
                if (value.getImgPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getImgPath());
                }
                if (value.getRetryTimeStamp() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getRetryTimeStamp());
                }
                // retryCount is bound directly as a number, with no NULL branch, unlike the other
                // fields.
                statement.bindLong(7, value.getRetryCount());
            }

            @Override
            public String createQuery() {
                // REPLACE deletes any existing row that conflicts with the new one and inserts
                // this one in its place, so insertAll also overwrites. The column list fixes the
                // placeholder indexes used by bind.
                return "INSERT OR REPLACE INTO `filesverifymd` (`id`,`objectMd5`,`objectName`,`objectSuffix`,`imgPath`,`retryTimeStamp`,`retryCount`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FileVerify>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, FileVerify value) {
                // Only the id is bound, matching the single placeholder of the DELETE.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
            }

            @Override
            public String createQuery() {
                // With a NULL id the test id = NULL is never true in SQL, so nothing is deleted
                // and handle reports 0.
                return "DELETE FROM `filesverifymd` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FileVerify>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, FileVerify value) {
                // Placeholders 1 to 7 fill the SET list in column order, and placeholder 8 is the
                // WHERE key.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getObjectMd5() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getObjectMd5());
                }
                if (value.getObjectName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getObjectName());
                }
                if (value.getObjectSuffix() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getObjectSuffix());
                }
                if (value.getImgPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getImgPath());
                }
                if (value.getRetryTimeStamp() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getRetryTimeStamp());
                }
                statement.bindLong(7, value.getRetryCount());
                // The same id is bound again for the WHERE clause, so setting id leaves the key as
                // it was and the row is found by the object's current id.
                if (value.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getId());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure undo this statement and throw. A null id
                // matches no row, so the update count is 0.
                return "UPDATE OR ABORT `filesverifymd` SET `id` = ?,`objectMd5` = ?,`objectName` = ?,`objectSuffix` = ?,`imgPath` = ?,`retryTimeStamp` = ?,`retryCount` = ? WHERE `id` = ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Positional form of the interface's deleteById query, with the single placeholder
                // bound in deleteById.
                String _query = "Delete FROM filesverifymd WHERE id=?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(FileVerify... list) {
        // Room's guard against running this blocking call while a suspending transaction is active
        // on the thread.
        database.assertNotSuspendingTransaction();
        // The whole batch shares one transaction. If any row throws, setTransactionSuccessful is
        // never reached and endTransaction rolls back every row of this call.
        database.beginTransaction();
        try {
            insertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int delete(FileVerify user) {
        int _total = 0;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of rows removed: 1 when a row with this id existed, 0
            // otherwise. The value is returned only after the commit has been marked.
            _total += deletionAdapter.handle(user);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(FileVerify fileVerify) {
        int _total = 0;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns 0 when no row has the object's id, for example when the id is null, so a
            // caller can tell that the update found nothing.
            _total += updateAdapter.handle(fileVerify);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int deleteById(Long id) {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding and handed back in finally, even when
        // execution throws, so later calls can reuse it.
        SupportSQLiteStatement _stmt = deleteStatement.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, id);
        }
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the count of deleted rows: 1 for an existing id, 0 for
            // an absent or null id.
            int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<FileVerify> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same transaction pattern as the varargs insertAll. An empty list inserts nothing and
            // still commits.
            insertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<FileVerify> getAll() {
        final String _sql = "SELECT * FROM filesverifymd";
        // Zero bound arguments, matching a query with no placeholders. The pooled query is
        // released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop, and a missing column
            // throws instead of reading the wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfObjectMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "objectMd5");
            final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
            final int _cursorIndexOfObjectSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSuffix");
            final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
            final int _cursorIndexOfRetryTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "retryTimeStamp");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            // Capacity is taken from the row count, and an empty table gives an empty list, never
            // null.
            final List<FileVerify> _result = new ArrayList<FileVerify>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FileVerify _item;
                _item = new FileVerify();
                final Long _tmpId;
                // isNull is checked before reading, so a stored NULL comes back as a null field
                // rather than a value read from a NULL column.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpObjectMd5;
                if (_cursor.isNull(_cursorIndexOfObjectMd5)) {
                    _tmpObjectMd5 = null;
                } else {
                    _tmpObjectMd5 = _cursor.getString(_cursorIndexOfObjectMd5);
                }
                _item.setObjectMd5(_tmpObjectMd5);
                final String _tmpObjectName;
                if (_cursor.isNull(_cursorIndexOfObjectName)) {
                    _tmpObjectName = null;
                } else {
                    _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
                }
                _item.setObjectName(_tmpObjectName);
                final String _tmpObjectSuffix;
                if (_cursor.isNull(_cursorIndexOfObjectSuffix)) {
                    _tmpObjectSuffix = null;
                } else {
                    _tmpObjectSuffix = _cursor.getString(_cursorIndexOfObjectSuffix);
                }
                _item.setObjectSuffix(_tmpObjectSuffix);
                final String _tmpImgPath;
                if (_cursor.isNull(_cursorIndexOfImgPath)) {
                    _tmpImgPath = null;
                } else {
                    _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
                }
                _item.setImgPath(_tmpImgPath);
                final Long _tmpRetryTimeStamp;
                if (_cursor.isNull(_cursorIndexOfRetryTimeStamp)) {
                    _tmpRetryTimeStamp = null;
                } else {
                    _tmpRetryTimeStamp = _cursor.getLong(_cursorIndexOfRetryTimeStamp);
                }
                _item.setRetryTimeStamp(_tmpRetryTimeStamp);
                // retryCount is read without an isNull check, matching how it is always written as
                // a number.
                _item.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports that no type converters are needed, because every field maps straight to a SQLite
     * integer or text column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public FileVerify findByMd5(String md5) {
        // SQLite compares column names without regard to case, so objectMD5 here names the
        // objectMd5 column.
        final String _sql = "SELECT * FROM filesverifymd where objectMD5=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null md5 binds NULL, and objectMD5 = NULL is never true, so the method then returns
        // null.
        if (md5 == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, md5);
        }
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfObjectMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "objectMd5");
            final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
            final int _cursorIndexOfObjectSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSuffix");
            final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
            final int _cursorIndexOfRetryTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "retryTimeStamp");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final FileVerify _result;
            // Only the first matching row is mapped. With several rows for one md5 and no ORDER
            // BY, which row comes first is left to SQLite, and no matching row gives null.
            if(_cursor.moveToFirst()) {
                final FileVerify _tmp;
                _tmp = new FileVerify();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _tmp.setId(_tmpId);
                final String _tmpObjectMd5;
                if (_cursor.isNull(_cursorIndexOfObjectMd5)) {
                    _tmpObjectMd5 = null;
                } else {
                    _tmpObjectMd5 = _cursor.getString(_cursorIndexOfObjectMd5);
                }
                _tmp.setObjectMd5(_tmpObjectMd5);
                final String _tmpObjectName;
                if (_cursor.isNull(_cursorIndexOfObjectName)) {
                    _tmpObjectName = null;
                } else {
                    _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
                }
                _tmp.setObjectName(_tmpObjectName);
                final String _tmpObjectSuffix;
                if (_cursor.isNull(_cursorIndexOfObjectSuffix)) {
                    _tmpObjectSuffix = null;
                } else {
                    _tmpObjectSuffix = _cursor.getString(_cursorIndexOfObjectSuffix);
                }
                _tmp.setObjectSuffix(_tmpObjectSuffix);
                final String _tmpImgPath;
                if (_cursor.isNull(_cursorIndexOfImgPath)) {
                    _tmpImgPath = null;
                } else {
                    _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
                }
                _tmp.setImgPath(_tmpImgPath);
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
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public FileVerify findByPath(String path) {
        // Only the id column is selected, so index 0 in the cursor is that id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM filesverifymd WHERE imgPath=?", 1);
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        database.assertNotSuspendingTransaction();
        Long _id = null;
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // An empty result or a NULL id leaves _id null, and the method then returns null
            // without a second query.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) _id = _cursor.getLong(0);
        } finally {
            // The cursor and query are freed before the second lookup, so only one of this
            // method's queries is open at a time.
            _cursor.close();
            _statement.release();
        }
        // The full row is loaded through findById, which does the column mapping. For example, a
        // path stored on the row with id 7 returns findById(7).
        return _id == null ? null : findById(_id);
    }

    @Override
    public FileVerify findById(Long id) {
        final String _sql = "SELECT * FROM filesverifymd WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds NULL, which matches no row, so the result is null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, id);
        }
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfObjectMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "objectMd5");
            final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
            final int _cursorIndexOfObjectSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "objectSuffix");
            final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
            final int _cursorIndexOfRetryTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "retryTimeStamp");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final FileVerify _result;
            // Only the first row is read, and an empty result gives null.
            if(_cursor.moveToFirst()) {
                final FileVerify _tmp;
                _tmp = new FileVerify();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _tmp.setId(_tmpId);
                final String _tmpObjectMd5;
                if (_cursor.isNull(_cursorIndexOfObjectMd5)) {
                    _tmpObjectMd5 = null;
                } else {
                    _tmpObjectMd5 = _cursor.getString(_cursorIndexOfObjectMd5);
                }
                _tmp.setObjectMd5(_tmpObjectMd5);
                final String _tmpObjectName;
                if (_cursor.isNull(_cursorIndexOfObjectName)) {
                    _tmpObjectName = null;
                } else {
                    _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
                }
                _tmp.setObjectName(_tmpObjectName);
                final String _tmpObjectSuffix;
                if (_cursor.isNull(_cursorIndexOfObjectSuffix)) {
                    _tmpObjectSuffix = null;
                } else {
                    _tmpObjectSuffix = _cursor.getString(_cursorIndexOfObjectSuffix);
                }
                _tmp.setObjectSuffix(_tmpObjectSuffix);
                final String _tmpImgPath;
                if (_cursor.isNull(_cursorIndexOfImgPath)) {
                    _tmpImgPath = null;
                } else {
                    _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
                }
                _tmp.setImgPath(_tmpImgPath);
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
