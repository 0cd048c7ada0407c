/*
 * Keeps a single app-wide loading dialog in static fields. showLoading replaces any previous
 * dialog, updateMessage changes its text and hideLoading closes it. Because this state is static,
 * a hideLoading from one caller also closes a dialog opened by another.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.soltatro.library.R;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.util.KeyboardUtils;

@SuppressLint("StaticFieldLeak")
public class LoadingDialog {

    private static RKDialog loadingDialog;
    /**
     * hideLoading leaves this reference set, so updateMessage keeps targeting the last view shown.
     */
    private static TextView messageView;

    public static RKDialog showLoadingById(@NonNull Context context, @StringRes int messageId) {
        return showLoading(context, context.getString(messageId));
    }

    /**
     * Also makes the dialog cancelable, so the listener can fire on a back press. Does nothing
     * when there is no dialog.
     */
    public static void setDismissListener(DialogInterface.OnDismissListener listener) {
        if (loadingDialog != null) {
            loadingDialog.setCancelable(true);
            loadingDialog.setOnDismissListener(listener);
        }
    }

    public static void updateMessage(@NonNull CharSequence message) {
        if (messageView != null) {
            try {
                messageView.setText(message);
            } catch (Exception ignored) {

            }
        }
    }

    public static RKDialog showLoading(@NonNull Context context, @NonNull CharSequence message) {
        // Closing the previous dialog first means at most one loading dialog is referenced; the
        // keyboard is hidden before the new one appears.
        hideLoading();
        KeyboardUtils.hideKeyboard(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);

        messageView = mView.findViewById(R.id.load_tv);
        messageView.setText(message);
        loadingDialog = new RKDialog.Builder(context)
                .addProfile(new RKDialogProfile(0xADA677)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent)
                        .setRroundCorner(0)
                ).setCustomView(mView).show();
        return loadingDialog;
    }

    public static void hideLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Reached only when dismiss does not throw; an exception skips this line and leaves
            // the old reference in place.
            loadingDialog = null;
        } catch (Exception ignored) {
        }
    }
}
