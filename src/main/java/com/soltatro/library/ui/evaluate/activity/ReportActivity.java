/*
 * Lets a logged-in user file a report against the item whose id arrives in the "evaluateId" extra.
 * On creation it fetches the report categories, and EmptyStateLayout shows a loading view, then
 * either the category list or an error with retry. Tapping a category's icon makes it the single
 * selected entry and stores its id in reportTypeId. Submitting requires login and a chosen
 * category, then sends the id, the category and the trimmed text, and closes the screen on
 * success. A text watcher keeps a running character count shown against 150.
 */
package com.soltatro.library.ui.evaluate.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.evaluate.ReportTypeListBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

import app.ui.dialog.LoadingDialog;
import app.evaluate2.EvaluateApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.List;
import network.constants.ResultCodes;

public class ReportActivity extends BaseSliderActivity {
    private CommonRecyclerView reportTypeList;
    private MyScrollView contentScrollView;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;

    private String evaluateId;
    private EmptyStateLayout pageStateHelper;

    private EditText contentEdit;
    private TextView wordCountView;
    /**
     * Running length of the text field, kept from the deltas reported by the watcher rather than
     * read from the field; starts at 0 to match the empty field.
     */
    private int wordCount;
    /**
     * Null until a category icon is tapped; submitReport refuses to send while it is null or
     * empty.
     */
    private String reportTypeId;

    @SuppressLint("SetTextI18n")
    private void initView() {
        reportTypeList = findViewById(R.id.report_type_crv);
        contentScrollView = findViewById(R.id.ok_layout);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);

        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        ImageView align = findViewById(R.id.menu01);
        contentEdit = findViewById(R.id.edit);
        wordCountView = findViewById(R.id.nums);
        RKAnimationButton submitButton = findViewById(R.id.but);
        back.setImageResource(R.mipmap.artisan_03);
        title.setText("举报");
        submitButton.setText("立即提交");
        title.setVisibility(View.VISIBLE);
        align.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);

        align.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });
        align.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            NewsActivity.start(activity);
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Adds inserted characters and subtracts replaced ones, so replacing 2 characters
                // with 5 moves the count by +3; the 150 here is only shown in the label and is not
                // enforced.
                wordCount = wordCount + count - before;
                wordCountView.setText(wordCount + "/" + 150);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submitButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // A user who is not logged in is handed to attachActivity and the report is not sent.
            if (!LoginCache.getInstance().isLoggedIn()) {
                BaseApplication.getInstance().attachActivity(activity);
                return;
            }
            submitReport();
        });
        // Switches among the loading layout, the failure layout and the scroll content; retry
        // simply repeats the category fetch.
        pageStateHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, contentScrollView) {
            @Override
            protected void onRetry() {
                getActivityName();
            }
        };
        // Runs only after pageStateHelper is assigned, because getActivityName calls showLoading
        // on it first.
        getActivityName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Null if the screen was opened without this extra; the value is passed unchanged to
        // addEvaluateReport.
        evaluateId = getIntent().getStringExtra("evaluateId");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches the report categories and fills the list, or shows the error state through
     * pageStateHelper.
     */
    private void getActivityName() {
        pageStateHelper.showLoading();
        EvaluateApi.searchReportCategories(new ResponseCallback<PageResultBean<ReportTypeListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<ReportTypeListBean>> result) {
                PageResultBean<ReportTypeListBean> pr = result.getData();
                // A null page and an empty list both take the failure path, so the content view is
                // shown only when at least one category exists.
                if (pr != null && !CollectionUtils.isEmpty(pr.getList())) {
                    pageStateHelper.showContent();
                    showReportTypes(pr.getList());
                } else {
                    // an empty result is reported as a failure
                    onFailure(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                pageStateHelper.showErrorMessage(code, msg);
            }
        });

    }

    /**
     * Opens the report screen for the given item id, which onCreate reads back under the same
     * "evaluateId" key.
     */
    public static void start(Activity activity, String evaluateId) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("evaluateId", evaluateId);
        activity.startActivity(intent);
    }

    private void submitReport() {
        // TextUtils.isEmpty treats null like an empty string, so a user who never picked a
        // category gets the prompt toast.
        if (TextUtils.isEmpty(reportTypeId)) {
            ToastUtil.show(activity, "请选择举报类型");
            return;
        }
        // The dialog opened here is hidden in both callbacks, so each outcome of the request
        // closes it.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // The description may be an empty string after trimming; only the category is required.
        EvaluateApi.addEvaluateReport(evaluateId, reportTypeId, contentEdit.getText().toString().trim(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "举报成功");
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    private void showReportTypes(List<ReportTypeListBean> list) {
        reportTypeList.setAdapter(new CommonRecyclerAdapter<ReportTypeListBean>(
                list, reportTypeList, reportTypeList, 3, 2) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_report_type_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, ReportTypeListBean item, int position) {
                ImageView selectImageView = (ImageView) holder.findView(R.id.select_img);
                TextView reportName = (TextView) holder.findView(R.id.report_name);

                reportName.setText(item.getName());
                // The icon mirrors the isSelect flag kept on the bean itself, so the selection
                // survives rebinding of recycled rows.
                if (item.isSelect()) {
                    selectImageView.setImageResource(R.mipmap.icon_xuan);
                } else {
                    selectImageView.setImageResource(R.mipmap.icon_weixuan);
                }

                // Only the icon reacts to taps; onItemClick below does nothing.
                selectImageView.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    // Clears every other flag so exactly one entry is selected: tapping position 2
                    // of 4 gives false, false, true, false.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(i == position);
                    }
                    reportTypeId = item.getId();
                    // Rebinds every row so the icon of the previously selected entry switches back
                    // as well.
                    notifyDataSetChanged();
                });

            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView view, ViewGroup parent) {
            }

            @Override
            protected void onItemClick(int position) {
            }
        }.withoutItemDecoration());
    }

}
