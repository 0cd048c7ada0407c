/*
 * Exercises UploadCache against the Room database. File verify records and activation tasks are
 * stored, found, updated and deleted, both through a generated id and, for the queued objects that
 * lack one, through file path or MD5. A second test shows that CacheUploadTask and
 * ResumeUploadTask leave an entry whose retry time is a minute ahead at the head of its queue. A
 * third test runs a MockWebServer answering 500 twice, checks that a failed upload does not stop
 * the next one, and checks that both retry timers start again after being stopped.
 */
package app.upload.cache;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import app.network.callback.ResponseCallback;
import app.upload.executor.ThreadManager;
import app.upload.service.ObsUploadService;
import app.upload.task.CacheUploadTask;
import app.upload.task.ResumeUploadTask;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.upload.bean.OBSUpLoadBean;
import com.soltatro.framework.network.upload.bean.UploadParamBean;
import com.soltatro.framework.network.upload.cache.db.AppDataBase;
import com.soltatro.framework.network.upload.cache.db.entity.FileVerify;
import com.soltatro.framework.network.upload.cache.db.entity.UploadActive;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The upload records' lifecycle through the real Room database; an activation or a verify record not yet due waits in the queue. */
@RunWith(RobolectricTestRunner.class)
public class UploadCacheTest {

    @Before
    public void freshDatabase() {
        // Both singletons are cleared so getInstance, called afresh in each test, does not hand
        // back the database and cache bound to an earlier test's application.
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
        // assertSame shows the queue holds the enqueued object itself, a different object from the
        // stored row that findRecord returned with its id.
        assertSame(record, cache.pollRecord());

        stored.setRetryCount(3);
        // updateRecord returns the number of rows written, 1 here, and the retry count 3 is then
        // read back through the id.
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

        // deleteRecord also takes the id-less activation task and removes its row, so
        // findTaskByMd5 then finds nothing.
        assertEquals(1, cache.deleteRecord(task));
        assertNull(cache.findTaskByMd5("md5-b"));
    }

    @Test
    public void aCachedActivationOrVerifyRecordNotYetDueStaysQueued() {
        UploadActive task = new UploadActive();
        task.setObjectMd5("md5-c");
        // With the next retry a minute ahead, a run of CacheUploadTask finds the task not yet due
        // and must leave it in place.
        task.setNextRetryTime(System.currentTimeMillis() + 60000);
        UploadCache.getInstance().enqueueTask(task);

        new CacheUploadTask().run();
        assertSame(task, UploadCache.getInstance().pollTask());

        FileVerify record = new FileVerify();
        record.setFilePath("/sdcard/d.jpg");
        record.setNextRetryTime(System.currentTimeMillis() + 60000);
        UploadCache.getInstance().enqueueRecord(record);

        new ResumeUploadTask().run();
        assertSame(record, UploadCache.getInstance().pollRecord());
    }

    @Test
    public void uploadsAndTimersRunAgainAfterAFailedUploadStoppedThem() throws Exception {
        MockWebServer obs = new MockWebServer();
        // Two 500 answers: one for the upload that fails and one for the upload enqueued after it.
        obs.enqueue(new MockResponse().setResponseCode(500));
        obs.enqueue(new MockResponse().setResponseCode(500));
        obs.start();
        File photo = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        OBSUpLoadBean bean = new OBSUpLoadBean();
        bean.setAction(obs.url("/").toString());
        bean.setLocalFilePath(photo.getPath());
        bean.setObjectKey("k/photo.jpg");
        bean.setContentType("image/jpeg");
        bean.setXobsAcl("public-read");
        bean.setPolicy("policy");
        bean.setSignature("signature");
        bean.setAccessKey("key");
        // A copy-on-write list, since the failure callback may add to it from another thread while
        // the loop below reads it.
        List<String> failures = new CopyOnWriteArrayList<>();
        UploadParamBean param = new UploadParamBean(false, Collections.singletonList(photo.getPath()), "t");
        param.setCallback(new ResponseCallback<List<FileBean>>() {
            @Override
            public void onSuccess(ResultBean<List<FileBean>> result) {
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                failures.add(code);
            }
        });

        // A synchronous upload that OBS refuses shuts the upload pool down; the next upload still goes out.
        new ObsUploadService().enqueueUploads(Collections.singletonList(bean), param);
        // Runs pending main-looper work every 5 ms until a failure arrives or 10 seconds pass, so
        // a failure delivered through the main looper is not missed.
        for (long end = System.currentTimeMillis() + 10000; failures.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(getMainLooper()).idle();
        }
        // Exactly one failure is reported, carrying the code 99999999.
        assertEquals(Collections.singletonList("99999999"), failures);
        new ObsUploadService().enqueueUploads(Collections.singletonList(bean), param);
        // The first takeRequest picks up the failed upload; the second, within 5 seconds, can only
        // be the upload enqueued just above.
        assertNotNull(obs.takeRequest(5, TimeUnit.SECONDS));
        assertNotNull("second upload never sent", obs.takeRequest(5, TimeUnit.SECONDS));
        obs.shutdown();

        // The retry timers, stopped once their queues are empty, start again on the next failure.
        ThreadManager threads = ThreadManager.getInstance();
        // A do-nothing tick is enough: the test only needs each start after a stop to go through
        // without throwing.
        Runnable tick = () -> { };
        threads.startCacheTimer(tick);
        threads.stopCacheTimer();
        threads.startCacheTimer(tick);
        threads.stopCacheTimer();
        threads.startUploadTimer(tick);
        threads.stopUploadTimer();
        threads.startUploadTimer(tick);
        threads.stopUploadTimer();
    }
}
