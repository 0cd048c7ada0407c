/*
 * Shows a screen for naming a bill template, used both to save a goods list as a new template and
 * to rename an existing one. onCreate reads the extras written by startEdit or startCreate, then
 * initView fills the input and starts a live character count. On confirm, a trimmed, non-empty
 * name goes to createTemplate when no id was passed, and to updateTemplate otherwise. Both paths
 * post EventBus message 4409 when the server accepts the name, then close the screen. Only the
 * rename path hands the new name back to the caller as a result.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.billing.po.SubmitBillBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;

import app.ui.dialog.LoadingDialog;
import com.soltatro.framework.network.api.bill.BillTemplateApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改模板名称
 */
@SuppressLint("NonConstantResourceId")
public class ModifyTemplateNameActivity extends BaseSliderActivity {
    @BindView(R.id.edit)
    ClearWriteEditText edit;
    @BindView(R.id.nums)
    TextView num;
    /**
     * Placeholder view that initView sizes to the status bar height.
     */
    @BindView(R.id.state)
    View mState;

    /**
     * Null or empty when the screen is opened through startCreate, and that is what selects
     * creating over renaming.
     */
    private String templateId;

    private String templateName;

    /**
     * Goods to save in a new template, parsed from the "data" extra. Null when the extra is
     * absent, as it is on the startEdit path.
     */
    private List<BillGoodsBean> goodsList;
    /**
     * Passed unchanged to the save request. 0 when the extra is missing, and sourceType below
     * behaves the same way.
     */
    private int billType;

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    private void initView() {
        // Full width, with height equal to the status bar height, so the placeholder takes up
        // exactly the status bar strip.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this));
        mState.setLayoutParams(layoutParams);
        KeyboardUtils.setupEditText(edit);
        // The counter and the text are seeded before the watcher is attached at the end of this
        // method, so this setText is not added to textCount a second time.
        if (!TextUtils.isEmpty(templateName)) {
            textCount = templateName.length();
            num.setText(String.valueOf(textCount));
            edit.setText(templateName);
            // Puts the caret after the existing name so typing appends to it.
            edit.setSelection(templateName.length());
            edit.setClearIconVisible(false);
        }
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps a running total from each edit, where count new characters replace before
                // old ones. For example, a three-character name gives 3; typing one character
                // gives 3 + 1 - 0 = 4; deleting two then gives 4 + 0 - 2 = 2.
                textCount = textCount + count - before;
                num.setText(String.valueOf(textCount));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private int sourceType;

    /**
     * Shown length of the input. Starts at the length of templateName and is then updated only by
     * the watcher, never read back from the text.
     */
    private int textCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_template_name);
        templateId = getIntent().getStringExtra("id");
        templateName = getIntent().getStringExtra("templateName");
        // Rebuilds the goods list from the JSON written by startCreate. A missing or empty "data"
        // extra leaves goodsList null.
        goodsList = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<List<BillGoodsBean>>() {
        }.getType());
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        initView();
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        // Repeated taps inside ClickUtil's window are dropped, so confirm cannot send two requests
        // at once.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.confirm:
                String name = "";
                // Leading and trailing spaces are trimmed, so a name made only of spaces counts as
                // empty and stops here with a prompt.
                if (edit.getText() != null) {
                    name = edit.getText().toString().trim();
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(activity, "请输入模板名称");
                    return;
                }
                if (TextUtils.isEmpty(templateId)) {
                    createTemplate(name);
                } else {
                    updateTemplate(name);
                }
                break;
        }
    }

    private void createTemplate(String name) {
        // Without goods there is nothing to store in a template, so no request is sent.
        if (CollectionUtils.isEmpty(goodsList)) {
            ToastUtil.show(activity, "未找到商品数据");
            return;
        }
        List<SubmitBillBean> newGoods = new ArrayList<>();
        // Only the quantity, the vgoodsId and the image of each item are copied into the submit
        // beans.
        for (BillGoodsBean item : goodsList) {
            SubmitBillBean newGoodsItem = new SubmitBillBean();
            newGoodsItem.setGoodsNum(item.getGoodsNum());
            newGoodsItem.setVgoodsId(item.getVgoodsId());
            newGoodsItem.setImage(item.getImage());
            newGoods.add(newGoodsItem);
        }

        LoadingDialog.showLoadingById(activity, R.string.submit);
        BillTemplateApi.saveMyTemplate(billType, sourceType, null, name, newGoods, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> s) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "新模板已保存至我的模板中");
                // MyTemplateActivity reloads its list when it receives message 4409.
                EventBus.getDefault().post(MessageFactory.create(4409));
                finish();
            }

            @Override
            public void onFailure(String errorCode, String msg, Object o) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * 开始编辑
     *
     * @param activity 当前页面
     * @param id       id
     */
    public static void startEdit(Activity activity, String id, String templateName, int billType, int sourceType) {
        // No "data" extra is added, so goodsList stays null in edit mode. That path never reads
        // it, because a non-empty id routes confirm to updateTemplate.
        Intent intent = new Intent(activity, ModifyTemplateNameActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("templateName", templateName);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        // Request code 4419. On success, updateTemplate returns RESULT_OK with the new name under
        // "data".
        activity.startActivityForResult(intent, 4419);
    }

    public static void startCreate(Activity activity, List<BillGoodsBean> goodsList, int billType, int sourceType) {
        Intent intent = new Intent(activity, ModifyTemplateNameActivity.class);
        // An empty list is sent as an empty string rather than JSON, and onCreate parses that to a
        // null goodsList.
        intent.putExtra("data", CollectionUtils.isEmpty(goodsList) ? "" : new Gson().toJson(goodsList));
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        // Started without a request code, since createTemplate finishes without setting a result.
        activity.startActivity(intent);
    }

    private void updateTemplate(final String name) {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        BillTemplateApi.updateMyTemplateName(templateId, name, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> s) {
                LoadingDialog.hideLoading();
                EventBus.getDefault().post(MessageFactory.create(4409));
                // The caller reads the new name from the "data" extra of the result intent.
                Intent intent = new Intent();
                intent.putExtra("data", name);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(String errorCode, String msg, Object o) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }
}
