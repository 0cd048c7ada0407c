/*
 * Declares Room access to UploadActive rows in the uploadactive table: read all rows, look up by
 * MD5, insert with overwrite on conflict, and update or delete returning the number of rows
 * affected.
 */
package com.soltatro.framework.network.upload.cache.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.soltatro.framework.network.upload.cache.db.entity.UploadActive;

import java.util.List;

@Dao
public interface UploadActiveDao {

    @Query("SELECT * FROM uploadactive")
    List<UploadActive> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(UploadActive... list);

    @Update
    int update(UploadActive entity);

    @Query("SELECT * FROM uploadactive where objectMD5=:md5")
    UploadActive findByMd5(String md5);

    @Delete
    int delete(UploadActive user);
}
