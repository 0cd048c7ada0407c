/*
 * Wraps UploadService.buildFileMd5 for one file path as a Callable, so the digest can be computed
 * on an executor and any exception reaches the caller through the Future.
 */
package app.upload.task;

import com.soltatro.framework.network.upload.bean.FileMd5Bean;

import app.upload.service.UploadService;

import java.util.concurrent.Callable;

public class Md5Task implements Callable<FileMd5Bean> {

    private String filePath;

    public Md5Task(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public FileMd5Bean call() throws Exception {
        return UploadService.getInstance().buildFileMd5(filePath);
    }
}
