package com.soltatro.framework.network.upload.cache.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import lombok.Data;

/**
 * An uploaded file waiting to be activated on the server (table uploadactive). The file id is kept
 * in objectFiledId and the next retry time in retryTimeStamp; the other names read the same columns.
 */
@Data
@Entity(tableName = "uploadactive")
public class UploadActive {
    /**
     * Boxed with autoGenerate, so a null id lets Room assign one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String objectMD5;
    private String objectFiledId;
    private Long retryTimeStamp;
    private int retryCount;
    @Ignore
    private String filePath;

    // Lombok skips accessors whose names match these aliases regardless of case, so both are written.
    public String getObjectMD5() {
        return objectMD5;
    }

    public void setObjectMD5(String objectMD5) {
        this.objectMD5 = objectMD5;
    }

    public String getObjectMd5() {
        return objectMD5;
    }

    public void setObjectMd5(String objectMd5) {
        this.objectMD5 = objectMd5;
    }

    public String getFileId() {
        return objectFiledId;
    }

    public void setFileId(String fileId) {
        this.objectFiledId = fileId;
    }

    /**
     * Writes retryTimeStamp, the same column getActivateTime reads.
     */
    public void setNextRetryTime(Long nextRetryTime) {
        this.retryTimeStamp = nextRetryTime;
    }

    /**
     * 0 when no retry time is stored.
     */
    public long getActivateTime() {
        return retryTimeStamp == null ? 0L : retryTimeStamp;
    }

    /**
     * Returns the unstored filePath, so it is null unless set since the row was loaded.
     */
    public String getPath() {
        return filePath;
    }
}
