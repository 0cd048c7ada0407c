/*
 * Shows one construction stage so the user can pick which materials to buy, edit a remark and save
 * the selection to the server. onCreate inflates the layout and calls initView. initView reads the
 * stage and order ids from the launching Intent, wires the list, the money field and retry
 * handling, then calls loadStage. A successful load stores the response in the stage field through
 * showStage. save builds a new stage object from that field, the adapter's chosen items and the
 * remark text, so saving depends on a prior successful load. The remark is edited in
 * ConstructionRemarksActivity and comes back through onActivityResult.
 */
package com.app.djartisan.ui.call.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.call.adapter.ConstructionConfigurationAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.call.CallStewardBillingMaterialBean;
import com.soltatro.framework.network.bean.call.CallStewardBillingStageBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnLong;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.ui.dialog.LoadingDialog;
import app.dialog.ConfirmDialog;
import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;

import java.util.List;
import java.util.Objects;
import network.constants.ResultCodes;

public class ConstructionConfigurationActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.estimated_money)
    ClearWriteEditText mEstimatedMoney;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.hint)
    AutoLinearLayout mHint;
    @BindView(R.id.remark)
    TextView mRemark;
    @BindView(R.id.material_list)
    AutoRecyclerView mMaterialList;
    @BindView(R.id.ok_layout)
    MyScrollView mOkLayout;

    /**
     * Created in initView before the first load, since showStage and save both read from it.
     */
    private ConstructionConfigurationAdapter adapter;

    private EmptyStateLayout stateLayout;

    /**
     * Last stage returned by the server; it stays null until a load succeeds, and save reloads
     * instead of saving while it is null.
     */
    private CallStewardBillingStageBean stage;

    /**
     * Read from the Intent with a default of 0 and passed unchanged to CallApi2.getSingleStage.
     */
    private int isConfigured;

    /**
     * Both ids default to 0 when the Intent lacks the extra; stageId is used only for loading,
     * while grabOrderItemId is copied into the saved stage.
     */
    private Long stageId;
    private Long grabOrderItemId;

    private void initView() {
        stageId = getIntent().getLongExtra("stageId", 0);
        grabOrderItemId = getIntent().getLongExtra("grabOrderItemId", 0);
        isConfigured = getIntent().getIntExtra("isConfigured", 0);
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("施工准备阶段");
        mTitle.setVisibility(View.VISIBLE);
        mMenuText.setText("保存");
        mMenuText.setTextColor(Color.parseColor("#f57341"));
        mMenuText.setVisibility(View.VISIBLE);
        // The adapter must exist before loadStage runs, because the load callback hands the
        // material list to it.
        adapter = new ConstructionConfigurationAdapter(activity);
        mMaterialList.setLayoutManager(new LinearLayoutManager(activity));
        // A zero change duration removes the change animation when items are updated;
        // requireNonNull throws if the list has no item animator.
        Objects.requireNonNull(mMaterialList.getItemAnimator()).setChangeDuration(0);
        mMaterialList.setNestedScrollingEnabled(false);
        mMaterialList.setAdapter(adapter);
        hideError();
        // Every edit reruns validateEstimatedMoney, including text set from code by showStage.
        mEstimatedMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateEstimatedMoney();
            }
        });
        // Must be assigned before the loadStage call below, because loadStage calls
        // stateLayout.showLoading first; the retry hook reloads the same stage.
        stateLayout = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadStage();
            }
        };
        loadStage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10236 is the request code ConstructionRemarksActivity.start uses, and that screen sets
        // RESULT_OK only from its save button, so backing out of it leaves the remark unchanged.
        if (requestCode == 10236 && resultCode == RESULT_OK) {
            mRemark.setText(data.getStringExtra("remark"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_configuration);
        initView();
    }

    @OnClick({R.id.back, R.id.menuText, R.id.remark_layout})
    public void onViewClicked(View view) {
        // Returns without acting whenever ClickUtil.isValidClick() reports false.
        if (!ClickUtil.isValidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menuText:
                //保存
                save();
                break;
            case R.id.remark_layout:
                // Passes the currently shown remark so the editor opens prefilled; the edited text
                // arrives later in onActivityResult.
                ConstructionRemarksActivity.start(activity, mRemark.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Checks the typed amount and only swaps the error text with the hint. Empty text hides the
     * error. Otherwise "12.345" splits into "12" and "345", and the three fraction digits show the
     * two-decimal error. "0" or "0.00" parses to 0 and shows the non-zero error. "1.2.3" passes
     * the fraction check on "2" but fails parsing and shows the invalid-amount error.
     */
    private void validateEstimatedMoney() {
        if (mEstimatedMoney.getText().toString().trim().length() <= 0) {
            hideError();
        } else {
            // The dot is escaped because split takes a regular expression, where an unescaped dot
            // would match every character.
            String[] strArray = mEstimatedMoney.getText().toString().trim().split("\\.");
            if (strArray.length > 1 && strArray[1].length() > 2) {
                showError("输入的金额请保留小数点后两位");
                return;
            }
            try {
                double d = Double.parseDouble(mEstimatedMoney.getText().toString().trim());
                if (d <= 0) {
                    showError("输入金额不能为0，请重新输入");
                }
            } catch (Exception e) {
                showError("请输入正确的金额");
            }
        }
    }

    /**
     * Shows the loading state, then requests the stage. A response with no data body goes to
     * onError with the no-data code, so the content view only appears with a non-null stage.
     */
    private void loadStage() {
        stateLayout.showLoading();
        CallApi2.getSingleStage(stageId, isConfigured, new ResponseCallback<CallStewardBillingStageBean>() {
            @Override
            public void onSuccess(ResultBean<CallStewardBillingStageBean> data) {
                CallStewardBillingStageBean bean = data.getData();
                if (bean == null) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                stateLayout.showContent();
                showStage(bean);
            }

            @Override
            public void onFailure(String errorCode, String message, Object dataResult) {
                // The failed state offers retry, which runs loadStage again through onRetry.
                stateLayout.showErrorMessage(errorCode, message);
            }
        });
    }

    /**
     * Without a loaded stage there are no ids to copy, so pressing save triggers a reload instead.
     * An empty selection stops with a toast before any request is sent.
     */
    private void save() {
        if (stage == null) {
            loadStage();
            return;
        }
        List<CallStewardBillingMaterialBean> chosenItems = adapter.getChosenItems();
        if (CollectionUtils.isEmpty(chosenItems)) {
            ToastUtil.show(activity, "请选择此阶段需要购买的主材");
            return;
        }
        try {
            // The fresh object carries only the ids, name, remark, chosen materials and order item
            // id; other fields of the loaded stage are not sent.
            CallStewardBillingStageBean newStage = new CallStewardBillingStageBean();
            newStage.setId(stage.getId());
            newStage.setStageId(stage.getStageId());
            newStage.setStageName(stage.getStageName());
            newStage.setRemark(mRemark.getText().toString().trim());
            newStage.setMaterialList(chosenItems);
            newStage.setGrabOrderItemId(grabOrderItemId);
            // Both callbacks hide this dialog, so it is cleared whether the request succeeds or
            // fails.
            LoadingDialog.showLoadingById(activity, R.string.submit);
            CallApi2.saveStage(newStage, new ResponseCallback<ReturnLong>() {
                @Override
                public void onSuccess(ResultBean<ReturnLong> data) {
                    LoadingDialog.hideLoading();
                    ToastUtil.show(activity, "保存成功");
                    onBackPressed();
                }

                @Override
                public void onFailure(String errorCode, String message, Object dataResult) {
                    LoadingDialog.hideLoading();
                    // On failure the screen stays open and shows the server's message in a dialog,
                    // so the user can try saving again.
                    new ConfirmDialog(activity).setTitle(getString(R.string.prompt_message)).setMessage(message)
                            .show();
                }
            });
        } catch (Exception e) {
            ToastUtil.show(activity, "请输入正确的金额");
        }
    }

    /**
     * hideError and showError toggle the error text and the hint in opposite directions, so only
     * one of them is visible.
     */
    private void hideError() {
        mErrorText.setVisibility(View.GONE);
        mHint.setVisibility(View.VISIBLE);
    }

    private void showError(String message) {
        mErrorText.setText(message);
        mErrorText.setVisibility(View.VISIBLE);
        mHint.setVisibility(View.GONE);
    }

    /**
     * Keeps the bean for save and fills the list, amount and remark. The amount is set only when
     * non-null, and setting it fires the text watcher, so a loaded amount is validated at once.
     */
    private void showStage(CallStewardBillingStageBean stage) {
        this.stage = stage;
        adapter.setItems(stage.getMaterialList());
        if (stage.getEstimatedMoney() != null) {
            mEstimatedMoney.setText(MoneyUtil.formatMoney(stage.getEstimatedMoney()));
        }
        mRemark.setText(stage.getRemark());
    }

    /**
     * The extra keys must match the ones read in initView.
     */
    public static void start(Activity activity, Long grabOrderItemId, Long stageId, int isConfigured) {
        Intent intent = new Intent(activity, ConstructionConfigurationActivity.class);
        intent.putExtra("stageId", stageId);
        intent.putExtra("isConfigured", isConfigured);
        intent.putExtra("grabOrderItemId", grabOrderItemId);
        activity.startActivity(intent);
    }
}
