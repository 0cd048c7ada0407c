/*
 * Entry point that asks the upload service to retry pending uploads.
 */
package app.upload;

import app.upload.service.UploadService;

public class UploadBootstrap {
    public static void release() {
        UploadService.getInstance().retryPendingUploads();
    }
}
