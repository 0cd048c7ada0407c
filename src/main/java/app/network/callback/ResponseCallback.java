/*
 * Base for request callbacks that records, when it is constructed, the type argument a concrete
 * subclass supplies for TResult, so response handling can parse data into that type through
 * getResultType. Results arrive through onSuccess as a ResultBean. The shorter failure overloads
 * pass down to the three-argument onFailure, filling in an empty message and a null result.
 */
package app.network.callback;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResponseCallback<TResult> {

    private final Type resultType;

    public ResponseCallback() {

        // For an anonymous subclass such as new ResponseCallback<SessionBean>() {}, this is
        // ResponseCallback<SessionBean>.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass == null) {
            Type type = new TypeToken<Object>() {
            }.getType();
            resultType = type;
            return;
        }

        // The subclass must name the type argument directly in its extends clause; that example
        // yields SessionBean here, while a raw subclass would fail this cast with
        // ClassCastException.
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        resultType = type;
    }

    public abstract void onSuccess(ResultBean<TResult> result);

    public abstract void onFailure(String code, String msg, Object result);

    public Type getResultType() {
        return resultType;
    }

    /**
     * onFailure(code) ends at onFailure(code, "", null).
     */
    public void onFailure(String code) {
        onFailure(code, "");
    }

    public void onFailure(String code, String msg) {
        onFailure(code, msg, null);
    }

    // The same failure under the other names the callers use.
    public void onError(String code) { onFailure(code); }
    public void notifyFailure(String code, String msg) { onFailure(code, msg); }
    public void onErrorCode(String code) { onFailure(code); }
    public void onFailureCode(String code) { onFailure(code); }
    public void failWithCode(String code) { onFailure(code); }
    public void reportError(String code) { onFailure(code); }
    public void handleErrorCode(String code) { onFailure(code); }
    public void fail(String code) { onFailure(code); }
    public void fail(String code, String msg) { onFailure(code, msg); }
    public void failWithMessage(String code, String msg) { onFailure(code, msg); }
}
