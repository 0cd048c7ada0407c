/*
 * Runs on the main handler to pass an activation failure's code, message and payload to the
 * callback found for its owner's upload bean.
 */
package app.upload.service;

class ActivateFailureNotifier implements Runnable {
    private final ActivateCallback owner;
    private final String code;
    private final String msg;
    private final Object obj;

    ActivateFailureNotifier(ActivateCallback owner,
                            String code, String msg, Object obj) {
        this.owner = owner;
        this.code = code;
        this.msg = msg;
        this.obj = obj;
    }

    @Override
    public void run() {
        // ActivateCallback posts this only after it has checked that resolveCallback returns
        // non-null.
        owner.service.resolveCallback(owner.uploadParam)
                .onFailure(code, msg, obj);
    }
}
