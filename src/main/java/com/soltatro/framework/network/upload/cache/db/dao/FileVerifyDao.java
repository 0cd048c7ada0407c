/*
 * Declares the Room queries and writes for FileVerify rows in the filesverifymd table, keyed by id
 * and looked up by MD5 or local path. Inserts overwrite on conflict, and update, delete and
 * deleteById return the number of rows they affected.
 */
package com.soltatro.framework.network.upload.cache.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.soltatro.framework.network.upload.cache.db.entity.FileVerify;

import java.util.List;

@Dao
public interface FileVerifyDao {

    @Query("SELECT * FROM filesverifymd")
    List<FileVerify> getAll();

    /**
     * objectMD5 resolves to the objectMd5 column because SQLite matches column names without
     * regard to case.
     */
    @Query("SELECT * FROM filesverifymd where objectMD5=:md5")
    FileVerify findByMd5(String md5);

    @Query("SELECT * FROM filesverifymd WHERE id=:id")
    FileVerify findById(Long id);

    /** The first row stored for a local file path, or null. */
    @Query("SELECT * FROM filesverifymd WHERE imgPath=:path")
    FileVerify findByPath(String path);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FileVerify> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(FileVerify... list);

    @Delete
    int delete(FileVerify user);

    @Update
    int update(FileVerify fileVerify);

    @Query("Delete FROM filesverifymd WHERE id=:id")
    int deleteById(Long id);
}
