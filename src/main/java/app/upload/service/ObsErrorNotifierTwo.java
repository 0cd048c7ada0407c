/*
 * Posted to the main thread to report a storage upload network failure to the upload bean's
 * callback with the server error code.
 */
package app.upload.service;

import network.constants.ResultCodes;

class ObsErrorNotifierTwo implements Runnable {
    private final ObsUploadCallback owner;

    ObsErrorNotifierTwo(ObsUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Posted only after resolveCallback was found non-null for the owner's bean.
        owner.service.resolveCallback(owner.uploadParam)
                .onFailure(ResultCodes.codeServerError, "obs error");
    }
}
