/*
 * Posted to the main thread to report an unsuccessful storage upload response to the upload bean's
 * callback with the server error code.
 */
package app.upload.service;

import network.constants.ResultCodes;

class ObsErrorNotifierOne implements Runnable {
    private final ObsUploadCallback owner;

    ObsErrorNotifierOne(ObsUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // ObsUploadCallback posts this only after it has confirmed that resolveCallback is
        // non-null.
        owner.service.resolveCallback(owner.uploadParam)
                .onFailure(ResultCodes.codeServerError, "obs error");
    }
}
