/*
 * Lets the user write a note and send a reminder for one house stage. start() opens this screen
 * for a result with request code 2184 and passes the stage name, house name and stage id. initView
 * fills the title and stage name and installs a TextWatcher that keeps a running character count,
 * shown as n/200. The submit button first opens a TwoButtonDialog, and only its confirm action
 * calls submit. submit posts the trimmed text with houseStageId; on success it sets RESULT_OK and
 * finishes, and on failure it shows the server message and stays open.
 */
package com.app.djartisan.ui.quick.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;

import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.dialog.TwoButtonDialog;
import app.ui.dialog.LoadingDialog;

import com.soltatro.framework.network.api.housestage.HouseStageApi;
import app.network.callback.ResponseCallback;

@SuppressLint("NonConstantResourceId")
public class NoticeOwnerBuyStageActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    View mRedImage;
    @BindView(R.id.nums)
    TextView mNum;
    @BindView(R.id.edit)
    EditText mEdit;

    @BindView(R.id.stage_name)
    TextView mStageNameTv;

    /**
     * Running character total built from each change's delta rather than by reading the text
     * length; it starts at 0, which matches an initially empty edit box.
     */
    private int wordCount;

    /**
     * Sent unchanged with each remindOwnerToBuy request.
     */
    private String houseStageId;

    private void initView() {
        String stageName = getIntent().getStringExtra("stageName");
        String houseName = getIntent().getStringExtra("houseName");
        houseStageId = getIntent().getStringExtra("houseStageId");
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        mTitle.setText(TextUtils.isEmpty(houseName) ? "" : houseName);
        mStageNameTv.setText(TextUtils.isEmpty(stageName) ? "" : stageName);
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Adds inserted characters and subtracts replaced ones. Typing "ab" gives +1 and
                // then +1, for 2; pasting 5 characters over a 3-character selection gives 5-3=+2.
                // Nothing in this watcher stops input beyond 200.
                wordCount += (count - before);
                mNum.setText(wordCount + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_owner_buy);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread badge each time the screen comes to the foreground, including on
        // return from NewsActivity.
        BadgeManager.updateBadge(mRedImage);
    }


    @OnClick({R.id.back, R.id.but, R.id.menu01})
    public void onViewClicked(View view) {
        // ClickUtil.canClick decides whether this click is ignored, which keeps a quick double tap
        // from opening two dialogs.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.but:
                new TwoButtonDialog(activity)
                        .setTitle("确认提醒业主购买？")
                        .setConfirmText((CharSequence) getString(R.string.confirm01))
                        .setConfirmListener(v -> {
                            submit();
                        })
                        .show();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
        }
    }


    private void submit() {
        // The loading dialog is shown before the request, and each callback below hides it.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // The edit text is read when submit runs and trimmed of leading and trailing whitespace.
        HouseStageApi.remindOwnerToBuy(houseStageId, mEdit.getText().toString().trim(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                ToastUtil.show(activity, "提交成功");
                LoadingDialog.hideLoading();
                // The caller that used start() receives RESULT_OK for request code 2184 in
                // onActivityResult.
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                // On failure the screen stays open with the text intact, so the user can confirm
                // again.
                ToastUtil.show(activity, msg);
                LoadingDialog.hideLoading();
            }
        });
    }

    public static void start(Activity activity, String stageName, String houseName, String houseStageId) {
        Intent intent = new Intent(activity, NoticeOwnerBuyStageActivity.class);
        intent.putExtra("houseName", houseName);
        intent.putExtra("stageName", stageName);
        intent.putExtra("houseStageId", houseStageId);
        // Started for a result, so the caller can react to the RESULT_OK set by submit.
        activity.startActivityForResult(intent, 2184);
    }

}
