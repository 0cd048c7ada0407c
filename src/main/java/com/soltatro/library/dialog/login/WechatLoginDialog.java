/*
 * Shows a non-cancelable confirmation dialog that asks whether to sign in to this app with the
 * WeChat identity, showing the launcher icon and the app name. The layout is inflated first so its
 * views can be looked up, then the dialog is built and shown. Only after that are the texts and
 * click handlers set on those same views. Cancel just dismisses, while confirm dismisses and then
 * forwards the click to the caller's listener.
 */
package com.soltatro.library.dialog.login;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.library.R;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

public class WechatLoginDialog {

    public static void show6(Activity activity, View.OnClickListener listener) {
        View _view  = LayoutInflater.from(activity).inflate(R.layout.dialog_wechat_login_view, null);
        TextView dialog_title  = _view.findViewById(R.id.dialog_title);
        TextView dialog_message  = _view.findViewById(R.id.dialog_message);
        ImageView dialog_icon = _view.findViewById(R.id.dialog_icon);
        TextView but1 = _view.findViewById(R.id.but1);
        TextView but2 = _view.findViewById(R.id.but2);
        // The builder is set non-cancelable, so closing depends on the two buttons wired below;
        // the dialog reference is captured by both handlers.
        RKDialog dialog = new RKDialog.Builder(activity)
                .setCancelable(false)
                .setCustomView(_view)
                .addProfile(
                        new RKDialogProfile(11380343)
                                .setStrokeWidth(0)
                                .setBackgroundColorRes(android.R.color.transparent))
                .show();
        dialog_icon.setImageResource(R.mipmap.ic_launcher);
        dialog_title.setText("确定使用微信身份登录以下应用？");
        dialog_message.setText(R.string.app_name);
        but1.setText("取消");
        but2.setText("确定");
        but1.setOnClickListener(view -> {
            dialog.dismiss();
        });
        but2.setOnClickListener(view -> {
            dialog.dismiss();
            // The listener may be null, in which case confirm only closes the dialog; when present
            // it receives the confirm button as its view.
            if(null != listener){
                listener.onClick(view);
            }
        });
    }
}
