/*
 * Shows a bottom dialog with a vertical list of work standard images. When buttonType is 1, it
 * also shows a start button that stays disabled during a 30 second countdown. Each call to show
 * builds a new dialog and stores it in the static field, which the static dismiss closes. The
 * dismiss listener cancels that dialog's countdown, so the timer stops updating the button once
 * the dialog is gone. Images are first laid out as screen-wide squares, then resized to their own
 * aspect ratio and decoded again at a reduced sample size once Glide delivers them.
 */
package com.app.djartisan.ui.grabSheet.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.djartisan.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 工作标准查看弹窗
 */
@SuppressLint("HandlerLeak")
public class WorkStandardDialog {

    /**
     * Holds only the most recently built dialog. A later call to show replaces it, so dismiss
     * closes the latest one.
     */
    private static Dialog dialog;

    @SuppressLint("SetTextI18n")
    public static void show(Activity activity, List<FileBean> stringList, View.OnClickListener listener, int buttonType) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.dialog_see_work_standard, null);

        AutoLinearLayout cancelLayout = contentView.findViewById(R.id.cancel_layout);
        CommonRecyclerView imgCrv = contentView.findViewById(R.id.img_crv);
        RKAnimationButton butt = contentView.findViewById(R.id.but01);

        // Runs for 30 000 ms in 1000 ms ticks. For any buttonType other than 1 the timer is
        // created but never started, and the button is hidden.
        ButtonCountDownTimer countDownTimer = new ButtonCountDownTimer(30 * 1000, butt);
        if (buttonType == 1) {
            countDownTimer.start();
            butt.setVisibility(View.VISIBLE);
        } else {
            butt.setVisibility(View.GONE);
        }

        // A null or empty list hides the image list entirely.
        if (CollectionUtils.isEmpty(stringList)) {
            imgCrv.setVisibility(View.GONE);
        } else {
            imgCrv.setVisibility(View.VISIBLE);
            bindImageList(imgCrv, stringList);
        }
        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent))
                .setAllowPopAoftKey(true)
                .setCancelable(true)
                .setBottomDisplay(true)
                .setCustomView(contentView)
                .setOnDismissListener(dialogInterface -> countDownTimer.cancel())
                .build();

        // Kept in a local so the cancel row closes this dialog even after a later show has
        // replaced the static field.
        Dialog shown = dialog;
        cancelLayout.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) return;
            shown.dismiss();
        });

        // The caller's listener is attached at once. During the countdown the timer blocks the
        // button through its animation base's clickable flag.
        butt.setOnClickListener(listener);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        dialog.show();
    }

    /**
     * 绑定图片表格
     */
    private static void bindImageList(CommonRecyclerView picRecycler, List<FileBean> strings ) {
        picRecycler.setAdapter(new CommonRecyclerAdapter<FileBean>(strings, picRecycler, picRecycler, 1,0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_see_work_standard_img;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, FileBean model, int position) {
                final RKAnimationImageView imageView = holder.findView(R.id.item_image);
                int screenWidth = RKWindowUtil.getScreenWidth(parent.getContext());
                // Each image view starts as a square as wide as the screen, so rows have a size
                // before the bitmap arrives.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,screenWidth));
                //先获取图片
                String url = !TextUtils.isEmpty(model.getObjectUrl()) ? model.getObjectUrl() : "";
                // A blank objectUrl reaches Glide as an empty string, not null.
                Glide.with(parent.getContext()).applyDefaultRequestOptions(new RequestOptions()
                                .placeholder(R.mipmap.default_image)
                                .error(R.mipmap.default_image))
                        .asBitmap()
                        .load(url)
                        .into(new ImageViewTarget<Bitmap>(imageView) {
                                @Override
                                public void  onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    //设置图片的实际宽高
                                    double originalWidth=resource.getWidth();//获取照片当前宽度
                                    double   originalHeight=resource.getHeight();//获取照片当前高度

                                    //等比算法  屏幕宽度 * 原图高度 / 原图宽度
                                    int currentHeight = (int) (screenWidth * originalHeight / originalWidth);
                                        imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,currentHeight));
                                    // 压缩后按屏幕宽度采样
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    // The bitmap is re-encoded as JPEG at quality 60, then decoded
                                    // with a sample size equal to the width ratio, truncated. In
                                    // the 2160 px example that is 2, giving a 1080 px wide bitmap.
                                    // Images narrower than the screen give 0, which BitmapFactory
                                    // treats as 1.
                                    resource.compress(Bitmap.CompressFormat.JPEG, 60, baos);

                                    BitmapFactory.Options opt = new BitmapFactory.Options();
                                    opt.inSampleSize = (int)( originalWidth/screenWidth);
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, opt);
                                    imageView.setImageBitmap(bitmap);
                                }
                                // Left empty because onResourceReady sets the bitmap on the view
                                // itself.
                                @Override
                                protected void setResource(@Nullable Bitmap resource) {
                                }

                            });


            }
            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());



    }

    /**
     * <p>按钮倒计时</p>
     */
    private static class ButtonCountDownTimer extends CountDownTimer {
        /**
         * 倒计时间隔（毫秒）
         */
        private final static int TICK_INTERVAL = 1000;
        private final RKAnimationButton button;

        /**
         * Drives the button's label, background and clickability while the timer runs. The caller
         * decides whether to start it.
         */
        ButtonCountDownTimer(long longTime, RKAnimationButton button) {
            super(longTime, TICK_INTERVAL);
            this.button = button;
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button gets its plain label and becomes clickable
            // again.
            button.setBackgroundColor(Color.parseColor("#E96944"));  //可点击状态的按钮背景
            button.setText("开始工作");
            button.getRKViewAnimationBase().setOnClickable(true);

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {

            // Each tick shows the remaining time, in Chinese duration format, in the label and
            // keeps the button unclickable. A non-positive remainder cancels the timer. Exceptions
            // from updating the view are caught and printed, so a tick does not throw.
            try {
                if (button!=null) {
                    if (millisUntilFinished > 0) {
                        button.setBackgroundColor(Color.parseColor("#999999"));  //自定义禁用状态的按钮背景
                        button.setText("开始工作（" + DateFormatter.formatDurationChineseFull(millisUntilFinished) + "）");
                        button.getRKViewAnimationBase().setOnClickable(false);
                    } else {
                        cancel();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public static void dismiss() {
        // Does nothing before the first show; otherwise it closes the dialog built by the latest
        // call.
        if (dialog != null) {
            dialog.dismiss();
        }

    }

}
