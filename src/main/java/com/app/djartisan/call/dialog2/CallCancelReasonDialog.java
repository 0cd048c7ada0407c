/*
 * Presents a bottom sheet of cancellation reasons fetched from the server and hands the one the
 * user confirms to a subclass through onReasonConfirmed. The constructor inflates the layout, sets
 * up the list, builds the dialog, starts the first load and shows the dialog at once. While it is
 * visible, EmptyStateLayout switches between the loading, failed and content panes. The confirm
 * button takes its active colours on the first selection change and checks for a selection before
 * closing.
 */
package com.app.djartisan.call.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.ui.call.adapter.CallCancelReasonAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.call.CallCancelReasonBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Objects;
import network.constants.ResultCodes;

public abstract class CallCancelReasonDialog {

    private final RKDialog mDialog;
    private final CallCancelReasonAdapter adapter;
    private final EmptyStateLayout loadingState;
    /**
     * True until the adapter first reports a selection, so the button restyle happens only once.
     */
    private boolean firstClick = true;

    @SuppressLint("HandlerLeak")
    protected CallCancelReasonDialog(Activity activity) {
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_call_cancel_reason, null);
        AutoLinearLayout loadingLayout = customView.findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailedLayout = customView.findViewById(R.id.load_failed_layout);
        AutoLinearLayout okLayout = customView.findViewById(R.id.ok_layout);

        ImageView hint = customView.findViewById(R.id.hint);
        AutoRecyclerView dataList = customView.findViewById(R.id.data_list);
        RKAnimationButton but = customView.findViewById(R.id.but);

        dataList.setLayoutManager(new LinearLayoutManager(activity));
        // A zero change duration stops the item animator from cross-fading rows when a selection
        // rebinds them; requireNonNull throws if the list has no animator.
        Objects.requireNonNull(dataList.getItemAnimator()).setChangeDuration(0);

        adapter = new CallCancelReasonAdapter(activity);
        dataList.setAdapter(adapter);
        // Later selection changes leave the button alone, since firstClick is already false.
        adapter.setListener(() -> {
            if (firstClick) {
                firstClick = false;
                but.setBackgroundColor(activity.getResources().getColor(R.color.c_yellow_ff7031));
                but.setTextColor(Color.WHITE);
            }
        });

        mDialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setRoundCornerTopLeft(36)
                        .setRoundCornerTopRight(36)
                        .setBackgroundColorRes(android.R.color.transparent))
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(customView)
                .build();

        // The hint image closes the sheet without calling onReasonConfirmed.
        hint.setOnClickListener(v -> mDialog.dismiss());


        but.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            CallCancelReasonBean selectItem = adapter.getSelectedReason();
            // With nothing selected, a toast asks for a reason and the sheet stays open.
            if (selectItem == null) {
                ToastUtil.show(activity, "请选择原因");
                return;
            }
            // Closes before invoking the subclass, so onReasonConfirmed runs with the sheet
            // already dismissed.
            mDialog.dismiss();
            onReasonConfirmed(selectItem);
        });

        // loadingState must exist before the first loadReasons call, which calls showLoading on
        // it; a retry from the failed pane runs the same load.
        loadingState = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadReasons();
            }
        };

        loadReasons();

        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        mDialog.show();
    }

    /**
     * Called once per confirm tap that has a selection, with the adapter's selected bean.
     */
    protected abstract void onReasonConfirmed(CallCancelReasonBean selectItem);

    private void loadReasons() {
        loadingState.showLoading();
        CallApi2.getCallCancelReasonList(new ResponseCallback<ReturnList<CallCancelReasonBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<CallCancelReasonBean>> data) {
                ReturnList<CallCancelReasonBean> result = data.getData();
                // A successful response with no list or an empty list is routed as the no-data
                // error code rather than showing an empty content pane.
                if (result == null || CollectionUtils.isEmpty(result.getList())) {
                    // 无数据时按错误码处理
                    onErrorCode(ResultCodes.codeNoData);
                } else {
                    loadingState.showContent();
                    adapter.setItems(result.getList());
                }
            }

            @Override
            public void onFailure(String errorCode, String error, Object data) {
                // Shows the error pane and empties the adapter, so reasons from an earlier load do
                // not remain on screen.
                loadingState.showErrorMessage(errorCode, error);
                adapter.setItems(new ArrayList<>());
            }
        });
    }
}
