/*
 * Keeps upload state in two layers: in-memory queues of pending FileVerify records and
 * UploadActive tasks, and their database rows reached through AppDataBase DAOs. Retry counts per
 * path, and FileBean results grouped by path and then by retry number, live only in memory. The
 * enqueue and replace methods touch both layers. The add, poll and remove methods change memory
 * only, and insert, save, update and delete change the database only. A new instance starts with
 * empty queues, and restorePending reloads the stored rows into them.
 */
package app.upload.cache;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.upload.cache.db.AppDataBase;
import com.soltatro.framework.network.upload.cache.db.entity.FileVerify;
import com.soltatro.framework.network.upload.cache.db.entity.UploadActive;
import com.soltatro.library.base.BaseApplication;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class UploadCache {
    public static UploadCache instance;
    /**
     * Paths without an entry read as zero through getRetryCount.
     */
    private volatile Map<String, Integer> retryCounts = new ConcurrentHashMap<>();
    /**
     * Maps a path to a retry number to that attempt's results. For example, cacheFiles("a",1,[x])
     * followed by cacheFiles("a",1,[y]) leaves {a:{1:[x,y]}}.
     */
    private volatile Map<String, Map<Integer, CopyOnWriteArrayList<FileBean>>> fileCache = new ConcurrentHashMap<>();
    /**
     * Both queues are unbounded, so add never blocks, and poll returns null when a queue is empty.
     */
    private volatile LinkedBlockingQueue<FileVerify> pendingRecords = null;
    private volatile LinkedBlockingQueue<UploadActive> pendingTasks = null;
    private AppDataBase database = null;

    public static UploadCache getInstance() {
        if (instance == null) {
            synchronized (UploadCache.class) {
                if (instance == null) {
                    instance = new UploadCache();
                }
            }
        }
        return instance;
    }

    private UploadCache() {
        pendingRecords = new LinkedBlockingQueue<>();
        pendingTasks = new LinkedBlockingQueue<>();
        // The application instance must already exist, because the database is opened from its
        // context on the first getInstance.
        database = AppDataBase.getInstance(BaseApplication.getInstance().getApplicationContext());
    }

    public void putRetryCount(String path, int retryCount) {
        retryCounts.put(path, retryCount);
    }

    public void enqueueRecords(List<FileVerify> records) {
        // Queues the whole list in memory, then persists it with one insertAll call.
        pendingRecords.addAll(records);
        saveRecords(records);
    }

    public void saveRecords(List<FileVerify> records) {
        database.fileMd5Dao().insertAll(records);
    }


    public FileVerify findRecord(String path) {
        return database.fileMd5Dao().findByPath(path);
    }

    public Map<Integer, CopyOnWriteArrayList<FileBean>> getCachedFiles(String path) {
        // A known path returns the live inner map, so changes to it show in the cache. An unknown
        // path gets a new empty map that is never stored.
        if (fileCache.get(path) != null) {
            return fileCache.get(path);
        } else {
            return new ConcurrentHashMap<>();
        }
    }

    // Reloads the stored records and tasks into the in-memory queues.
    public void restorePending() {
        // Entries are appended without checking what is already queued, so calling this twice
        // queues each stored row twice.
        pendingRecords.addAll(loadAllRecords());
        pendingTasks.addAll(loadAllTasks());
    }

    public UploadActive pollTask() {
        // Takes the head of the queue or returns null. The database row stays.
        return pendingTasks.poll();
    }

    public FileVerify pollRecord() {
        return pendingRecords.poll();
    }

    public void cacheFiles(String path, int retryCount, List<FileBean> cacheBeanRes) {
        // There are three cases. The first results for a path create both map levels; a known
        // retry number appends to its list; a new retry number on a known path starts a new list.
        // Each list is a copy of the argument.
        if (fileCache.get(path) == null) {
            Map<Integer, CopyOnWriteArrayList<FileBean>> retryMap = new ConcurrentHashMap<>();
            retryMap.put(retryCount, new CopyOnWriteArrayList<>(cacheBeanRes));
            fileCache.put(path, retryMap);
        } else if (fileCache.get(path).get(retryCount) != null) {
            fileCache.get(path).get(retryCount).addAll(cacheBeanRes);
        } else {
            fileCache.get(path).put(retryCount, new CopyOnWriteArrayList<>(cacheBeanRes));
        }
    }

    public List<UploadActive> loadAllTasks() {
        return database.uploadActiveDao().getAll();
    }

    public void insertTask(UploadActive uploadActive) {
        database.uploadActiveDao().insertAll(uploadActive);
    }

    public int pendingRecordCount() {
        return pendingRecords.size();
    }

    // A record without an id is looked up by its path before updating.
    public int updateRecord(FileVerify fileMd5) {
        if (fileMd5.getId() == null) {
            // In this branch the row found by path, not fileMd5 itself, is what gets passed to
            // update.
            FileVerify record = database.fileMd5Dao().findByPath(fileMd5.getPath());
            return database.fileMd5Dao().update(record);
        } else {
            return database.fileMd5Dao().update(fileMd5);
        }
    }

    public int getRetryCount(String filePath) {
        // Paths never stored count as zero.
        return retryCounts.get(filePath) == null ? 0 : retryCounts.get(filePath);
    }

    public FileVerify findRecordById(Long id) {
        return database.fileMd5Dao().findById(id);
    }

    public boolean removeRecord(FileVerify record) {
        // Removes from the queue only, matching by equals. It returns false when the record is not
        // queued, and the database row stays.
        return pendingRecords.remove(record);
    }

    public void enqueueRecord(FileVerify record) {
        pendingRecords.add(record);
        insertRecord(record);
    }

    public UploadActive findTaskByMd5(String md5) {
        return database.uploadActiveDao().findByMd5(md5);
    }

    public boolean removeTask(UploadActive uploadActive) {
        return pendingTasks.remove(uploadActive);
    }

    public void insertRecord(FileVerify record) {
        database.fileMd5Dao().insertAll(record);
    }

    public int replaceRecord(FileVerify record) {
        // Takes the record out of the queue, then writes it to the database and returns update's
        // result.
        removeRecord(record);
        return updateRecord(record);
    }

    public List<FileVerify> loadAllRecords() {
        return database.fileMd5Dao().getAll();
    }

    public int updateTask(UploadActive uploadActive) {
        if (uploadActive.getId() == null) {
            // Uses the same lookup as updateRecord when the id is null, keyed by objectMD5 instead
            // of path.
            UploadActive record = database.uploadActiveDao().findByMd5(uploadActive.getObjectMD5());
            return database.uploadActiveDao().update(record);
        } else {
            return database.uploadActiveDao().update(uploadActive);
        }
    }

    public void enqueueTask(UploadActive uploadActive) {
        // Queues the task first, then inserts its row.
        pendingTasks.add(uploadActive);
        insertTask(uploadActive);
    }

    public int replaceTask(UploadActive uploadActive) {
        removeTask(uploadActive);
        return updateTask(uploadActive);
    }

    public void clearCachedFiles(String path) {
        if (fileCache.get(path) != null) {
            // The inner map is cleared before it is removed, so a caller still holding it from
            // getCachedFiles sees it empty.
            fileCache.get(path).clear();
            fileCache.remove(path);
        }
    }

    public void addPendingTask(UploadActive task) {
        pendingTasks.add(task);
    }

    public void addPendingRecord(FileVerify record) {
        pendingRecords.add(record);
    }

    public int removeRecordById(Long id) {
        return database.fileMd5Dao().deleteById(id);
    }

    /** Removes only the database row; a record without an id is looked up by its path first. */
    public int deleteRecord(FileVerify record) {
        if (record != null && record.getId() == null) record = findRecord(record.getPath());
        // A null record, or no row found for the path, returns 0 without a delete.
        return record == null ? 0 : database.fileMd5Dao().delete(record);
    }

    /** Removes only the database row; a task without an id is looked up by its MD5 first. */
    public int deleteRecord(UploadActive task) {
        if (task != null && task.getId() == null) task = findTaskByMd5(task.getObjectMD5());
        // A null task, or no row found for the MD5, returns 0 without a delete.
        return task == null ? 0 : database.uploadActiveDao().delete(task);
    }

    public int pendingTaskCount() {
        return pendingTasks.size();
    }
}
