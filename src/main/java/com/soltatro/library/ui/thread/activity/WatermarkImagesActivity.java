/*
 * Shows a watermarked site photo album, or, when the type extra is nonzero, a picker for site
 * images. An ImageGridHelper subclass runs the grid: it sends its launches through
 * startActivityForResult and calls refreshMenuVisibility whenever the images change. Selection
 * state lives in the static ImageSelection. onCreate seeds it from the "image_attr" extra, and it
 * is cleared after confirming and again in onDestroy. Confirming posts a Message with the
 * configured what code on the default EventBus. Callers open the activity through start or
 * startWithImages. Storage permission is requested on create, and the activity finishes if it is
 * denied.
 */
package com.soltatro.library.ui.thread.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.library.date.ImageGridHelper;
import com.soltatro.library.dialog3.CenteredImageSpan;
import com.ralneno.R;
import com.ralneno.ImageSelection;
import com.ralneno.bean.ImageAttr;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.ClickUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WatermarkImagesActivity extends BaseSliderActivity {

    private ImageView backView;
    private TextView titleView;
    private TextView menuTextView;
    private TextView hostNameView;
    private TextView hintView;
    private RKFlowLayout flowLayout;
    private ImageGridHelper imageSelectHelper;

    private String watermarkText;
    private String recordId;
    /**
     * 0 means album mode with an edit toggle; any other value means picker mode.
     */
    private int imageType;
    /**
     * The default is overwritten in onCreate from the "what" extra; it becomes the what of the
     * posted Message and is also passed to the grid helper.
     */
    private int messageWhat = 700707;

    /**
     * There are three states: picker mode always shows the confirm menu with a count; album mode
     * shows an edit/done toggle only while the helper has images; otherwise the menu is hidden.
     * The listener is set again on each call.
     */
    private void refreshMenuVisibility() {
        //点击完成
        if (imageType != 0) {
            menuTextView.setVisibility(View.VISIBLE);
            updateMenuText();
            menuTextView.setOnClickListener(v -> {

                // An empty selection shows an error toast and posts nothing.
                if (ImageSelection.selectedImages.size() <= 0) {
                    ToastUtil.show(activity, R.string.album_err);
                    return;
                }

                Message message = new Message();
                message.what = messageWhat;
                message.obj = ImageSelection.getSelectedList();
                // The selection is posted before ImageSelection.clear(); the activity itself stays
                // open.
                org.greenrobot.eventbus.EventBus.getDefault().post(message);
                ImageSelection.clear();
            });
        } else if (imageSelectHelper != null && imageSelectHelper.hasImages()) {
            menuTextView.setVisibility(View.VISIBLE);
            menuTextView.setText(imageSelectHelper.isEditMode() ? "完成" : "编辑");
            menuTextView.setOnClickListener(v -> imageSelectHelper.setEditMode(!imageSelectHelper.isEditMode()));
        } else {
            menuTextView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        backView.setImageResource(com.soltatro.library.R.mipmap.artisan_03);
        backView.setOnClickListener(v -> {
            // Back goes ahead only when ClickUtil.canClick() allows it.
            if (!ClickUtil.canClick()) return;
            onBackPressed();
        });

        titleView.setText(imageType == 0 ? "相册" : "选择工地图片");
        titleView.setVisibility(View.VISIBLE);

        hostNameView.setText(watermarkText);

        // The leading "@" is a placeholder that the span below replaces with the hint icon,
        // covering range [0,1).
        SpannableString spannableString1 = new SpannableString(
                "@\t注：在工地相册拍照时会自动打上本工地的水印，"
                        + "上传工地照片前请在此提前拍好带水印照片，上传前请勿删除本地照片。"
        );
        Drawable drawable = activity.getResources().getDrawable(
                com.soltatro.library.R.mipmap.icon_hint3);
        // The icon is a square 26 units on each side, scaled through AutoUtils' height percentage.
        drawable.setBounds(0, 0, AutoUtils.getPercentHeightSize(26),
                AutoUtils.getPercentHeightSize(26));
        CenteredImageSpan span1 = new CenteredImageSpan(drawable);
        spannableString1.setSpan(span1, 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintView.setText(spannableString1);

        // The helper is built last in initView, after onCreate has read the intent fields it
        // needs. Until then imageSelectHelper is null, which is why other methods check for null.
        imageSelectHelper = new ImageGridHelper(activity, flowLayout, watermarkText, recordId, imageType, messageWhat) {
            @Override
            public void launchIntent(@NonNull Intent intent, int requestCode) {
                WatermarkImagesActivity.this.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onImagesChanged() {
                refreshMenuVisibility();
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper handles the result before super passes it on to the share SDK.
        imageSelectHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While editing a non-empty grid, back only leaves edit mode; because isEditMode() is true
        // here, this sets it to false.
        if (imageSelectHelper != null && imageSelectHelper.hasImages() && imageSelectHelper.isEditMode()) {
            imageSelectHelper.setEditMode(!imageSelectHelper.isEditMode());
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.soltatro.library.R.layout.activity_watermarkimages);

        backView = (ImageView) findViewById(com.soltatro.library.R.id.back);
        menuTextView = (TextView) findViewById(com.soltatro.library.R.id.menuText);
        titleView = (TextView) findViewById(com.soltatro.library.R.id.title);
        hostNameView = (TextView) findViewById(com.soltatro.library.R.id.hostName);
        hintView = (TextView) findViewById(com.soltatro.library.R.id.hint);
        flowLayout = (RKFlowLayout) findViewById(com.soltatro.library.R.id.flow);

        // The request completes asynchronously and onCreate continues meanwhile; a denial shows a
        // toast and finishes the activity.
        sliderHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(b -> {
            if (!b) {
                ToastUtil.show(activity, "未获取到\"允许拍照\"或者\"访问相册\"权限，请在设置中开启");
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            watermarkText = intent.getStringExtra("watermarkText");
            recordId = intent.getStringExtra("id");
            imageType = intent.getIntExtra("type", 0);
            // Each preselected image is stored in the shared selection keyed by its url.
            List<ImageAttr> urlList = (List<ImageAttr>) intent.getSerializableExtra("image_attr");
            messageWhat = intent.getIntExtra("what", 700707);
            if (urlList != null) {
                for (ImageAttr url : urlList) {
                    ImageSelection.selectedImages.put(url.url, url);
                }
            }
        }
        // Only picker mode stores this activity in the static ImageSelection.activity.
        if (imageType != 0) {
            ImageSelection.activity = activity;
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static selection so the next launch starts empty.
        ImageSelection.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the grid each time the activity returns to the foreground, for example after the
        // camera or gallery closes.
        if (imageSelectHelper != null) {
            imageSelectHelper.refresh();
        }
    }

    /**
     * Album mode with no preselected images. The message id is 0, so the "what" extra is 0 and
     * messageWhat becomes 0 rather than 700707.
     */
    public static void start(Activity activity, String id, String watermarkText) {
        startWithImages(activity, id, watermarkText, 0, new ArrayList<>(), 0);
    }

    @SuppressLint("SetTextI18n")
    private void updateMenuText() {
        try {
            if (ImageSelection.selectedImages.size() <= 0) {
                menuTextView.setText(com.soltatro.library.R.string.album_complete);
            } else {
                menuTextView.setText(activity.getString(com.soltatro.library.R.string.album_complete)
                        + "(" + ImageSelection.selectedImages.size()
                        + "/" + ImageSelection.maxCount + ")");
            }
        } catch (Exception e) {
        }
    }

    /**
     * The extra keys match those read in onCreate, and images must be Serializable at runtime
     * because of the cast. The activity is opened with startActivity, so nothing comes back as a
     * result; the selection reaches the caller over EventBus.
     */
    public static void startWithImages(Activity activity, String id, String watermarkText, int type, @NonNull List<ImageAttr> images, int messageId) {
        Intent intent = new Intent(activity, WatermarkImagesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("image_attr", (Serializable) images);
        bundle.putInt("what", messageId);
        bundle.putInt("type", type);
        bundle.putString("watermarkText", watermarkText);
        bundle.putString("id", id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
