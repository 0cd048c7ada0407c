/*
 * Unlocks developer settings through a tap sequence on a view. Once the developer flag is set,
 * each allowed tap opens the debug screen directly. Otherwise taps are counted in tapCount, and
 * after enough taps the debug screen opens either straight away in debug mode or after a
 * server-side password check. enterDebugMode is the shared exit: it sets the developer flag,
 * reapplies the log config and starts DebugActivity.
 */
package app.debug.unlock;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.soltatro.framework.cache.DebugCache;
import com.soltatro.framework.debug.activity.DebugActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.library.R;
import com.bravoza.frame.library.view.ToastUtil;

import app.debug.config.DebugConfigs;
import app.store.debug.StoreDebugApi;
import app.network.callback.ResponseCallback;
import app.startup.AppConfig;
import app.ui.dialog.InputDialog;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;

public class DebugUnlockListener implements View.OnClickListener {
    /**
     * Kept per listener instance and not persisted, so a new listener starts counting from zero.
     */
    private int tapCount = 0;

    @Override
    public void onClick(View v) {
        // 开发者模式触发
        if (DebugCache.getInstance().isDeveloper()) {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            enterDebugMode((Activity) v.getContext());
            return;
        }

        // 计数清零
        if (ClickUtil.isRapidClick(5000)) {
            // When ClickUtil.isRapidClick(5000) returns true, the count drops to zero and this tap
            // is not counted.
            tapCount = 0;
            return;
        }

        // 计数不超过6时只累加，不提示
        if (tapCount <= 6) {
            // Taps that find tapCount at 0 through 6 only increment it, so seven taps bring it to
            // 7.
            tapCount++;
            return;
        }

        // 计数为7到9时提示还有几步
        if (tapCount < 10) {
            // With tapCount at 7, 8 and 9 the toast shows 3, 2 and 1 steps left. The tap that
            // finds 10 falls through, so the eleventh counted tap unlocks.
            ToastUtil.show(v.getContext(),"还有"+(10-tapCount)+"步进入开发者设置");
            tapCount++;
            return;
        }

        // Reset before either branch, so a cancelled or failed password check needs the full
        // sequence again.
        tapCount = 0;
        // 调试模式直接打开调试界面
        if (DebugCache.getInstance().isDebugMode()) {
            // In debug mode the developer time is cleared to null instead of being taken from a
            // server response.
            DebugCache.getInstance().setDeveloperTime(null);
            enterDebugMode((Activity) v.getContext());
            return;
        }

        // 输入调试密码之后进入调试界面
        new InputDialog(v.getContext()) {
            @Override
            protected void onInputConfirmed(String content) {
                // The dialog stays open while the check runs and is dismissed only on success, so
                // a wrong password can be retried. With setCancelable(false) it closes only
                // through its cancel button.
                verifyPassword(this, content);
            }
        }.setTitleText("Debug密码验证")
                .setHint("请输入Debug密码")
                .setCancelable(false)
                .setTransformationMethod(PasswordTransformationMethod.getInstance())
                .show();
    }

    /**
     * Shows the loading dialog, then routes the request by AppConfig.getAppType(). Types 1 and 5
     * share one API, and 2, 3 and 4 each have their own case. Types outside 1 to 5 match no case
     * and send no request.
     */
    private void verifyPassword(InputDialog dialog, String password) {
        LoadingDialog.showLoadingById(dialog.getContext(), R.string.submit);
        ResponseCallback<ReturnString> responseCallback = new ResponseCallback<ReturnString>() {
            @Override
            public void onSuccess(ResultBean<ReturnString> result) {
                LoadingDialog.hideLoading();
                // The value returned by the server is stored as the developer time before debug
                // mode is entered.
                DebugCache.getInstance().setDeveloperTime(result.getData().getValue());
                enterDebugMode((Activity) dialog.getContext());
                dialog.dismiss();
            }

            @Override
            public void onFailure(String errorCode, String message, Object responseObject) {
                LoadingDialog.hideLoading();
                // On failure only the loading dialog closes; the input dialog stays open with the
                // typed password.
                ToastUtil.show(dialog.getContext(),message);
            }
        };
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                app.debug.DebugApi.verifyPassword(password, responseCallback);
                break;
            case 2:
                app.security.PasswordApi.verifyPassword(password, responseCallback);
                break;
            case 3:
                StoreDebugApi.verifyPassword(password, responseCallback);
                break;
            case 4:
                // StoreDebugApi is imported from app.store.debug, so cases 3 and 4 call the same
                // class.
                app.store.debug.StoreDebugApi.verifyPassword(password, responseCallback);
                break;
        }
    }

    /**
     * The flag must be set before applyLogConfig, which reads isDeveloper; in the other order the
     * non-developer log settings would be applied.
     */
    private void enterDebugMode(Activity context) {
        DebugCache.getInstance().setDeveloper(true);
        DebugConfigs.applyLogConfig();
        DebugActivity.start(context);
    }
}
