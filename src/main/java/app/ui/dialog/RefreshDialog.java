/*
 * Shows a single full-screen refresh dialog held in a static field, and hides it again.
 * showRefresh returns early while a dialog is already showing, so repeated calls do not stack
 * dialogs. hideRefresh dismisses the dialog and clears the field, and does nothing when there is
 * no dialog.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.soltatro.library.R;
import com.bravoza.frame.library.utils.RKWindowUtil;

@SuppressLint("HandlerLeak")
public class RefreshDialog {
    private static Dialog refreshDialog;

    public static void showRefresh(Activity context){
        if(refreshDialog != null && refreshDialog.isShowing()){
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_refresh, null);
        refreshDialog = new Dialog(context, R.style.custom_transparent_dialog);
        refreshDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        // The window is sized only after show(), using the screen width and height from
        // RKWindowUtil; the sizing is skipped if getWindow returns null.
        refreshDialog.show();
        Window window = refreshDialog.getWindow();
        if(window!=null){
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = RKWindowUtil.getScreenWidth(context);
            windowParams.height = RKWindowUtil.getScreenHeight(context);
            window.setAttributes(windowParams);
        }
    }

    public static void hideRefresh() {
        if (refreshDialog != null) {
            refreshDialog.dismiss();
            // Clearing the field lets the next showRefresh build a new dialog instead of seeing
            // the dismissed one.
            refreshDialog = null;
        }
    }

}
