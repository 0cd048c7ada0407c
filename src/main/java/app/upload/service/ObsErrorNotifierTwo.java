package app.upload.service;

class ObsErrorNotifierTwo implements Runnable {
    private final ObsUploadCallback owner;

    ObsErrorNotifierTwo(ObsUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.service.resolveCallback(owner.uploadParam)
                .onFailure("99999999", "obs error");
    }
}
