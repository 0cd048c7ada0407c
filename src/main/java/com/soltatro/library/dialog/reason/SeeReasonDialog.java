/*
 * Builds a read-only dialog that shows a change record's remark texts and images. The layout's
 * views are looked up first, and each section is shown or hidden depending on whether the bean
 * carries data for it. Only then is the cancelable dialog built and shown. Its close row dismisses
 * it, ignoring any click for which ClickUtil.isValidClick returns false.
 */
package com.soltatro.library.dialog.reason;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltatro.framework.component.ImageGridHelper;
import com.soltatro.framework.network.bean.decorate.ChangeWorkerDetailBean;
import com.soltatro.library.R;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.CollectionUtils;

/**
 * 查看原因弹窗
 */
@SuppressLint("HandlerLeak")
public class SeeReasonDialog {
    /**
     * 显示原因文字及图片
     */
    @SuppressLint("SetTextI18n")
    public static void showReasonDialog(Activity activity, ChangeWorkerDetailBean detailBean) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_see_reason, null);
        // Both layout lookups are cast to AutoLinearLayout, so these ids must be that type in
        // dialog_see_reason or the cast throws before the dialog appears.
        LinearLayout cancel = (AutoLinearLayout) inflate.findViewById(R.id.cancel_layout);
        RKFlowLayout rk_flow = inflate.findViewById(R.id.flow);
        TextView modificationContent = inflate.findViewById(R.id.reason_content);
        LinearLayout reason_img_layout = (AutoLinearLayout) inflate.findViewById(R.id.reason_img_layout);
        // Remarks are joined with a newline between entries and none after the last, e.g.
        // ["a","b","c"] becomes "a\nb\nc". When CollectionUtils reports the list empty, the text
        // view is hidden instead.
        if (!CollectionUtils.isEmpty(detailBean.getRemarks())) {
            modificationContent.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < detailBean.getRemarks().size(); i++) {
                if (i == detailBean.getRemarks().size() - 1) {
                    builder.append(detailBean.getRemarks().get(i));
                } else {
                    builder.append(detailBean.getRemarks().get(i)).append("\n");
                }
            }
            modificationContent.setText(builder.toString());
        } else {
            modificationContent.setVisibility(View.GONE);
        }
        // The whole image section is hidden when there are no images. Otherwise the flow layout
        // inside it is filled, with 170 passed to the helper as the image size.
        if (CollectionUtils.isEmpty(detailBean.getImages())) {
            reason_img_layout.setVisibility(View.GONE);
        } else {
            reason_img_layout.setVisibility(View.VISIBLE);
            ImageGridHelper.showImagesWithSize(rk_flow, detailBean.getImages(), 170);
        }


        // The dialog is built only after both sections are filled, so the views it shows already
        // have their final visibility and content.
        RKDialog dragDialog = new RKDialog.Builder(activity).addProfile(
                new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent)
        )
                .setAllowPopAoftKey(true)
                .setCancelable(true)
                .setCustomView(inflate)
                .show();

        // Dismisses through the dialog returned by show(), which this lambda captures from the
        // enclosing method.
        cancel.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            dragDialog.dismiss();

        });


    }


}
