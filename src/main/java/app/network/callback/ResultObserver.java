/*
 * Adapts a raw RxJava response stream to a ResponseCallback. On the success code it decrypts the
 * data through the subclass's decrypt, parses the result with Gson into the callback's recorded
 * result type and calls onSuccess. Any other code goes to the subclass's handleResult instead. Bad
 * data, exceptions thrown from onSuccess and stream errors all end in onFailure with
 * codeServerError. onSubscribe ignores its Disposable, so the request cannot be cancelled through
 * this observer.
 */
package app.network.callback;

import network.constants.ResultCodes;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.google.gson.Gson;
import com.bravoza.frame.library.utils.Logger;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class ResultObserver<T> implements Observer<ResultBean<Object>> {

    private final ResponseCallback<T> callback;
    /**
     * Prefixed to log lines so they show which request they belong to.
     */
    private final String tag;

    protected ResultObserver(String tag, ResponseCallback<T> callback) {
        this.callback = callback;
        this.tag = tag;
    }

    //数据正常返回
    @Override
    public void onNext(@NonNull ResultBean<Object> result) {
        // 网络请求正常完成
        try {


            // A null code throws here, and the outer catch reports it as a data format error.
            if (result.getCode().equals(ResultCodes.codeSuccess)) {
                //成功

                ResultBean<T> resultBean = new ResultBean<>();
                resultBean.setCode(result.getCode());
                resultBean.setErrInfo(result.getErrInfo());
                resultBean.setMsg(result.getMsg());

                // With null data, onSuccess still runs, with the data field left unset.
                Object data = result.getData();
                // 如果有数据，解析数据
                if (data != null) {
                    //解密
                    String decryptResult = decrypt(data);
                    //数据解析
                    try {
                        // 尝试对解密后的json进行转换
                        T bizResult = new Gson().fromJson(decryptResult, callback.getResultType());
                        // The parsed object has the type recorded by the callback, for example a
                        // SessionBean for a ResponseCallback<SessionBean>.
                        resultBean.setData(bizResult);

                    } catch (Exception e) {//如果转换异常,则该数据格式有问题，走onFailure

                        Logger.e("demo", tag + "--返回数据格式有误：" + e.getMessage());

                        callback.onFailure(ResultCodes.codeServerError, "返回数据格式有误");
                        // Returning here keeps onSuccess from running after the failure has been
                        // reported.
                        return;
                    }
                }

                try {
                    //回调当前请求的业务成功方法
                    callback.onSuccess(resultBean);
                } catch (Exception e) {

                    e.printStackTrace();
                    Logger.e("demo", "业务处理错误：" + e);
                    Logger.e("demo", "页面数据处理错误，请检查代码");

                    // The same callback can therefore see a partly run onSuccess followed by
                    // onFailure.
                    callback.onFailure(ResultCodes.codeServerError, "页面处理错误");

                }
            } else {

                // Error codes are not passed to the callback here; the subclass decides what
                // happens.
                handleResult(result);

            }

        } catch (Exception e) {

            Logger.e("demo", tag + "--返回处理错误：" + e);
            // Guarded so that an exception thrown from onFailure does not escape into the stream.
            try {
                callback.onFailure(ResultCodes.codeServerError, "返回数据格式有误");
            } catch (Exception ignored) {
            }
        }


    }

    //数据异常返回
    @Override
    public void onError(@NonNull Throwable e) {

        try {//调用失败回调


            Logger.e("demo", tag + "--网络错误：" + e);

            callback.onFailure(ResultCodes.codeServerError, "网络怎么断了，去检查一下呀～");

        } catch (Exception ignored) {

        }

    }

    //数据结束返回
    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NonNull Disposable c) {
    }

    protected abstract String decrypt(Object data);

    protected abstract void handleResult(ResultBean<Object> result);
}
