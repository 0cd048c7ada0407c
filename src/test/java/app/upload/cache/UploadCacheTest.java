package app.upload.cache;

import static org.junit.Assert.*;

import com.soltatro.framework.network.upload.cache.db.AppDataBase;
import com.soltatro.framework.network.upload.cache.db.entity.FileVerify;
import com.soltatro.framework.network.upload.cache.db.entity.UploadActive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The upload records' lifecycle through the real Room database. */
@RunWith(RobolectricTestRunner.class)
public class UploadCacheTest {

    @Before
    public void freshDatabase() {
        AppDataBase.instance = null;
        UploadCache.instance = null;
    }

    @Test
    public void recordsWithoutIdAreFoundUpdatedAndDeleted() {
        UploadCache cache = UploadCache.getInstance();
        FileVerify record = new FileVerify();
        record.setFilePath("/sdcard/a.jpg");
        record.setObjectMd5("md5-a");
        cache.enqueueRecord(record);

        FileVerify stored = cache.findRecord("/sdcard/a.jpg");
        assertNotNull(stored.getId());
        assertEquals("md5-a", stored.getObjectMd5());
        assertSame(record, cache.pollRecord());

        stored.setRetryCount(3);
        assertEquals(1, cache.updateRecord(stored));
        assertEquals(3, cache.findRecordById(stored.getId()).getRetryCount());

        // The queued copy has no id; it is deleted through its path once uploaded.
        assertEquals(1, cache.deleteRecord(record));
        assertNull(cache.findRecord("/sdcard/a.jpg"));

        // The activation task made after the upload has no id either; it is found through its MD5.
        UploadActive task = new UploadActive();
        task.setObjectMd5("md5-b");
        task.setFileId("file-b");
        cache.enqueueTask(task);

        task.setRetryCount(2);
        // Without an id the stored row is looked up by MD5 and written back as stored.
        assertEquals(1, cache.updateTask(task));
        assertEquals("file-b", cache.findTaskByMd5("md5-b").getFileId());

        assertEquals(1, cache.deleteRecord(task));
        assertNull(cache.findTaskByMd5("md5-b"));
    }
}
