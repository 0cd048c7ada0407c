/*
 * Shows the acceptance nodes of one order item as a selectable list and sends the craftsman to the
 * matching submission screen. The arguments set by newInstance are read in initView, which starts
 * loadAcceptancePage. A successful load stores the page in acceptancePage and the clock-in flag in
 * clockInToday, then builds the adapter. Row taps change the select and notCanClick flags on that
 * same list. The submit button reads those flags to pick a node and opens a screen chosen by the
 * node's work type. EventBus messages and a delayed Handler reload the page after work done on
 * other screens.
 */
package com.app.djartisan.ui.acceptance.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.clockin.ArtisanClockHelper;
import com.app.djartisan.ui.acceptance.activity.SubmitAcceptanceConfirmActivity;
import com.app.djartisan.ui.craftsman.activity.HouseBasicInputActivity;
import com.app.djartisan.ui.designer.activity.ConfirmationInformationActivity;
import com.app.djartisan.ui.designer.activity.UploadDesignActivity;
import com.app.djartisan.ui.designer.activity.UploadPlanActivity;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.accept.AcceptancePageBean;
import com.soltatro.framework.network.bean.accept.SingleAcceptanceListBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.accept.AcceptApi;
import app.network.callback.ResponseCallback;
import app.route.navigation.PageNavigator;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.dialog.TwoButtonDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class SubmitNotAcceptanceFragment extends BaseFragment {
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.not_acceptance_crv)
    CommonRecyclerView mRecyclerView;
    /**
     * Holds the submit button; it is hidden until a load succeeds and stays hidden whenever
     * fromType is 2.
     */
    @BindView(R.id.button_layout)
    AutoLinearLayout mButtonLayout;
    //订单id
    private String orderId;
    //明细id
    private String orderItemId;
    private String houseName;
    private String houseId;
    /**
     * A value of 2 makes the screen read-only: no submit button, no select icons, and row taps do
     * nothing.
     */
    private int fromType;

    /**
     * Switches between the loading, failed and list views; its retry reloads with loadType 1, so
     * the spinner shows again.
     */
    private EmptyStateLayout loadingHelper;

    /**
     * The bundle keys written here must match the ones read in initView, or the fields stay null.
     */
    @androidx.annotation.NonNull
    public static Fragment newInstance(String orderId, String orderItemId,
                                       String houseName, String houseId, int fromType) {
        Fragment fragment = new SubmitNotAcceptanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("orderItemId", orderItemId);
        bundle.putString("houseName", houseName);
        bundle.putString("houseId", houseId);
        bundle.putInt("fromType", fromType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_not_acceptance;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    /**
     * 收到消息后刷新页面数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        // Code 819 schedules a full refresh 500 ms later through messageHandler; code 4433 reloads
        // at once but only updates the clock-in flag.
        if (msg.what == 819) {
            messageHandler.sendEmptyMessageDelayed(0, 500);
        } else if (msg.what == 4433) {
            loadAcceptancePage(3);
        }
    }

    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadAcceptancePage(2);
        }
    };
    /**
     * Copied from every successful response that has a non-empty list; while it equals 1,
     * submission is replaced by a dialog that leads to clock-in.
     */
    private int clockInToday;

    /**
     * The submit action works only after a page has loaded; with acceptancePage still null, a tap
     * does nothing.
     */
    @OnClick({R.id.but})
    public void onViewClicked(View view) {
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.but:
                if (acceptancePage != null) {
                    //找出已选中的节点
                    SingleAcceptanceListBean selectedData = null;
                    // Keeps the last item that is selected and still enabled, so with several
                    // selected nodes the later one decides the work type.
                    for (SingleAcceptanceListBean bean : acceptancePage.getList()) {
                        if (bean.isSelect() && !bean.isNotCanClick()) {
                            selectedData = bean;
                        }
                    }
                    if (selectedData == null) {
                        ToastUtil.show(getActivity(), "请至少选择一个节点");
                        return;
                    }
                    // 需要先入场打卡
                    if (clockInToday == 1) {
                        new TwoButtonDialog(activity).setTitle("请先入场打卡再继续操作")
                                .setCancelText((CharSequence) "取消").setConfirmText((CharSequence) "去打卡")
                                .setConfirmListener(view1 -> ArtisanClockHelper.loadClockInInfo(activity, houseId)).show();
                        return;
                    }
                    // Type 1 passes the whole list as JSON, including unselected items and their
                    // flags, so the next screen sees every selection. Other types pass only the
                    // chosen node's form id. Types 3 and 4 only show a toast, and any other type
                    // does nothing.
                    switch (selectedData.getWorkType()) {
                        case "1"://跳转提交验收确认页
                            SubmitAcceptanceConfirmActivity.start(getActivity(), houseName, houseId, new Gson().toJson(acceptancePage.getList()), orderId, 1);
                            break;
                        case "2"://跳转确认信息页
                            ConfirmationInformationActivity.start(getActivity(), houseId, houseName, selectedData.getAcceptFormId(), 0, 0);
                            break;
                        case "3":
                            ToastUtil.show(activity, "需要上传的设计图请去工匠PC端上传！");
                            break;
                        case "4":
                            ToastUtil.show(activity, "需要上传的精算请去工匠PC端上传！");
                            break;
                        case "5":
                            ConfirmationInformationActivity.start(getActivity(), houseId, houseName, selectedData.getAcceptFormId(), 1, 0);
                            break;
                        case "6":
                            UploadPlanActivity.start(getActivity(), "上传平面图", selectedData.getAcceptFormId(), 1);
                            break;
                        case "7":
                            UploadDesignActivity.start(getActivity(), "上传设计图", selectedData.getAcceptFormId(), 1);
                            break;
                        case "8":
                            //基础资料录入
                            HouseBasicInputActivity.start(getActivity(), orderItemId, selectedData.getAcceptFormId(), 0);
                            break;
                    }


                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void initView() {
        // Without arguments every field keeps its default: the ids are null and fromType is 0,
        // which leaves the list editable.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            orderItemId = getArguments().getString("orderItemId");
            houseName = getArguments().getString("houseName");
            houseId = getArguments().getString("houseId");
            fromType = getArguments().getInt("fromType");
        }
        // Kept hidden until the first load succeeds, so the button never shows over the loading or
        // error views.
        mButtonLayout.setVisibility(View.GONE);

        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRecyclerView) {
            @Override
            protected void onRetry() {
                loadAcceptancePage(1);
            }
        };
        loadAcceptancePage(1);
    }

    /**
     * Stays null until a successful load with loadType 1 or 2; a loadType 3 response never
     * replaces it.
     */
    private AcceptancePageBean<SingleAcceptanceListBean> acceptancePage;


    /**
     * loadType  1 首次加载 2 刷新页面 3 只刷新打卡状态
     */
    private void loadAcceptancePage(int loadType) {
        // Only the first load shows the spinner; refreshes leave the current list on screen while
        // the request runs.
        if (loadType == 1) {
            loadingHelper.showLoading();
        }
        AcceptApi.searchSingleAcceptFormList2(orderId, orderItemId, 1, new ResponseCallback<AcceptancePageBean<SingleAcceptanceListBean>>() {
            @Override
            public void onSuccess(ResultBean<AcceptancePageBean<SingleAcceptanceListBean>> data) {
                AcceptancePageBean<SingleAcceptanceListBean> pageBean = data.getData();
                if (pageBean != null && !CollectionUtils.isEmpty(pageBean.getList())) {
                    loadingHelper.showContent();
                    // Updated before the loadType 3 check, so a clock-in-only refresh changes the
                    // flag without rebuilding the list or touching the user's selection.
                    clockInToday = pageBean.getIsClockInHouseToday();
                    if (loadType == 3) {
                        return;
                    }
                    // The button is shown first and then hidden again for fromType 2, so read-only
                    // mode wins.
                    mButtonLayout.setVisibility(View.VISIBLE);
                    acceptancePage = pageBean;
                    showAcceptanceList(acceptancePage.getList());
                    if (fromType == 2) {
                        mButtonLayout.setVisibility(View.GONE);
                    }
                } else {
                    // An empty or missing list is treated as a no-data failure instead of showing
                    // an empty list.
                    onFailureCode(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object error) {
                // Hides the button on failure, so no stale selection can be submitted from behind
                // the error view.
                mButtonLayout.setVisibility(View.GONE);
                loadingHelper.showErrorMessage(code, msg);
            }
        });
    }

    /**
     * 显示验收节点列表
     */
    public void showAcceptanceList(List<SingleAcceptanceListBean> list) {
        // Binds each node's name, selection icon and specification button; a row tap changes the
        // flags in place and redraws the whole list.
        mRecyclerView.setAdapter(new CommonRecyclerAdapter<SingleAcceptanceListBean>(list, this.mRecyclerView, mRecyclerView, 1, 0) {
            @Override
            protected void bindItem(CommonViewHolder holder, SingleAcceptanceListBean data, int position) {
                RKAnimationLinearLayout layout = (RKAnimationLinearLayout) holder.findView(R.id.layout);
                ImageView select = (ImageView) holder.findView(R.id.select);
                TextView name = (TextView) holder.findView(R.id.name);
                RKAnimationButton view_specifications = (RKAnimationButton) holder.findView(R.id.view_specifications);
                name.setText(data.getTechnologyName());

                if (data.isSelect()) {
                    select.setImageResource(R.mipmap.xuanzhong);
                } else {
                    select.setImageResource(R.mipmap.icon_weixuan);
                }

                // The disabled icon replaces the selected or unselected one, so a disabled row
                // always looks disabled.
                if (data.isNotCanClick()) {
                    select.setImageResource(R.mipmap.icon_weixuan02);
                }

                if (fromType == 2) {
                    select.setVisibility(View.GONE);
                }

                layout.setOnClickListener(v -> {
                    if (fromType == 2) {
                        return;
                    }
                    if (data.isNotCanClick()) {
                        ToastUtil.show(getActivity(), "不同交付类型无法同时提交");
                    } else {
                        // Deselecting any node turns every row back on, even if other selected
                        // nodes still limit which types may be mixed.
                        if (data.isSelect()) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setNotCanClick(false);
                            }
                        } else {
                            // 类型为1的节点可以和其他节点同时选择
                            if (!"1".equals(data.getWorkType())) {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setNotCanClick(!list.get(i).getWorkType().equals(data.getWorkType()));
                                }
                            }
                        }
                        // Toggles the tapped row and writes the list back into acceptancePage, so
                        // the submit handler reads the updated flags.
                        list.get(position).setSelect(!data.isSelect());
                        acceptancePage.setList(list);
                        notifyDataSetChanged();
                    }
                });

                // Throttled by ClickUtil so that rapid taps open the specification page only once.
                view_specifications.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    //查看规范
                    PageNavigator.openDeliveryDetails(activity, data.getTechnologyId());
                });
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected int getLayoutId() {
                return R.layout.adapter_accept_not_layout;
            }

            @Override
            protected void onItemClick(int position) {
            }
        }.withoutItemDecoration());
    }

}
