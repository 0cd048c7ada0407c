/*
 * Runnable that, once posted to the main thread, calls onFailure with empty code and message on
 * the callback resolved for one upload request.
 */
package app.upload.service;

import com.soltatro.framework.network.upload.bean.UploadParamBean;

class LocalFailNotifier implements Runnable {
    final Md5Verifier verifier;
    final UploadParamBean bean;

    LocalFailNotifier( Md5Verifier verifier,UploadParamBean bean) {
        this.verifier=verifier;
        this.bean=bean;
    }
    @Override
    public void run() {
        verifier.uploadService.resolveCallback(bean).onFailure("","");
    }
}
