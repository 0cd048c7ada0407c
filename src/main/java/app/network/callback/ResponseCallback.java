package app.network.callback;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResponseCallback<TResult> {

    private final Type resultType;

    public ResponseCallback() {

        Type superclass = getClass().getGenericSuperclass();
        if (superclass == null) {
            Type type = new TypeToken<Object>() {
            }.getType();
            resultType = type;
            return;
        }

        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        resultType = type;
    }

    public abstract void onSuccess(ResultBean<TResult> result);

    public abstract void onFailure(String code, String msg, Object result);

    public Type getResultType() {
        return resultType;
    }

    public void onFailure(String code) {
        onFailure(code, "");
    }

    public void onFailure(String code, String msg) {
        onFailure(code, msg, null);
    }
}
