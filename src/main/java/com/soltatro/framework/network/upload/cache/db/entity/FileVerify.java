package com.soltatro.framework.network.upload.cache.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

/**
 * A local file whose MD5 still has to be checked with the server (table filesverifymd). The local
 * path is kept in imgPath and the next retry time in retryTimeStamp; the other names read the same
 * columns.
 */
@Data
@Entity(tableName = "filesverifymd")
public class FileVerify {
    /**
     * Boxed with autoGenerate, so a null id lets Room assign one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String objectMd5;
    private String objectName;
    private String objectSuffix;
    private String imgPath;
    /**
     * Boxed, so a row may hold null here; getVerifyTime reads that as 0.
     */
    private Long retryTimeStamp;
    private int retryCount;

    /**
     * Another name for imgPath, as is getPath; all three read the same column.
     */
    public String getFilePath() {
        return imgPath;
    }

    public void setFilePath(String filePath) {
        this.imgPath = filePath;
    }

    public String getPath() {
        return imgPath;
    }

    public void setNextRetryTime(Long nextRetryTime) {
        this.retryTimeStamp = nextRetryTime;
    }

    /**
     * 0 when no retry time is stored.
     */
    public long getVerifyTime() {
        return retryTimeStamp == null ? 0L : retryTimeStamp;
    }
}
