/*
 * Shows the finished acceptance items of one order item and lets the user start editing them.
 * initView reads the order, item, house and fromType arguments that newInstance stored, then
 * loadData fetches the list with type 2 and hands it to setupList. The same response fills
 * acceptanceList and isClockInToday, which the bottom button handler reads later. Each row shows
 * either its remark and photos or a details button that openByWorkType routes by work type. A
 * main-thread event whose what is 1365 schedules a reload half a second later through the handler.
 */
package com.app.djartisan.ui.acceptance.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.clockin.ArtisanClockHelper;
import com.app.djartisan.ui.acceptance.activity.RenlavelLookActivity;
import com.app.djartisan.ui.acceptance.activity.SubmitAcceptanceConfirmActivity;
import com.app.djartisan.ui.craftsman.activity.HouseBasicInputActivity;
import com.app.djartisan.ui.designer.activity.ConfirmationInformationActivity;
import com.app.djartisan.ui.designer.activity.UploadDesignActivity;
import com.app.djartisan.ui.designer.activity.UploadPlanActivity;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.accept.AcceptancePageBean;
import com.soltatro.framework.network.bean.accept.SingleAcceptanceListBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.config.CommonImageBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.ui.acceptance.activity.RenlavelDesignImageActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

import app.accept.AcceptApi;
import app.dialog.TwoButtonDialog;
import app.network.callback.ResponseCallback;
import app.route.navigation.PageNavigator;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

/**
 * 交付验收已完成的列表
 */

@SuppressLint("NonConstantResourceId")
public class SubmitAcceptanceDoneFragment extends BaseFragment {

    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.done_acceptance_crv)
    CommonRecyclerView mRecyclerView;
    @BindView(R.id.ok_layout)
    MyScrollView mOkLayout;
    @BindView(R.id.button_layout)
    AutoLinearLayout mButtonLayout;

    /**
     * These four come from the fragment arguments and stay null if no bundle was set.
     */
    private String houseName;
    private String orderId;
    private String houseId;
    private String orderItemId;
    private EmptyStateLayout loadStateHelper;
    /**
     * Holds the last non-empty list for the bottom button. It stays null until the first
     * successful load, and a later failed or empty load leaves it unchanged.
     */
    private List<SingleAcceptanceListBean> acceptanceList;
    /**
     * A server value of 1 makes the bottom button show a clock-in prompt instead of continuing. It
     * is 0 before any load.
     */
    private int isClockInToday;
    /**
     * When this is 2, the button area is hidden after each successful load. It is 0 if the
     * arguments lack it, because Bundle.getInt defaults to 0.
     */
    private int fromType;

    /**
     * Only events with what equal to 1365 do anything. The reload is routed through handler with a
     * 500 ms delay instead of running at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        if (message.what == 1365) {
            handler.sendEmptyMessageDelayed(0, 500);
        }
    }

    @OnClick({R.id.but})
    public void onViewClicked(View view) {
        // Returns early when ClickUtil.canClick rejects the tap, so the dialog or the confirm
        // screen does not open twice.
        if (!ClickUtil.canClick()) {
            return;
        }
        if (view.getId() == R.id.but) {
            // Only items with work type "1" are passed on. For example, a list with types 1, 3, 1
            // yields two beans.
            List<SingleAcceptanceListBean> selectAcceptanceList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(acceptanceList)) {
                for (SingleAcceptanceListBean bean : acceptanceList) {
                    if ("1".equals(bean.getWorkType())) {
                        selectAcceptanceList.add(bean);
                    }
                }
            }
            // A null list, or a list with no type "1" item, ends here with a toast.
            if (CollectionUtils.isEmpty(selectAcceptanceList)) {
                ToastUtil.show(activity, "没有可编辑的交付验收项");
                return;
            }
            if (isClockInToday == 1) {
                //如果当天没有打卡
                new TwoButtonDialog(activity)
                        .setMessage("请先入场打卡再继续操作")
                        .setCancelText("取消")
                        .setConfirmText("去打卡")
                        .setConfirmListener(v2 -> ArtisanClockHelper.loadClockInInfo(activity, houseId))
                        .show();
                return;
            }
            // Serialises the filtered beans to JSON with Gson and passes 2 as the last argument.
            // The clock-in check above must run first, or the confirm screen would open even when
            // isClockInToday is 1.
            SubmitAcceptanceConfirmActivity.start(activity, houseName, houseId, new Gson().toJson(selectAcceptanceList), orderId, 2);

        }
    }

    /**
     * Any message reloads, whatever its what value, and onMessage posts what 0. The no-argument
     * constructor binds the handler to the looper of the thread that creates the fragment.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadData();
        }
    };

    /**
     * Shows the loading state, then requests the items for orderId and orderItemId with type 2.
     * loadStateHelper must already exist, so this may run only after initView has created it.
     */
    private void loadData() {
        loadStateHelper.showLoading();

        AcceptApi.searchSingleAcceptFormList(orderId, orderItemId, 2,
                new ResponseCallback<AcceptancePageBean<SingleAcceptanceListBean>>() {
            @Override
                    public void onSuccess(ResultBean<AcceptancePageBean<SingleAcceptanceListBean>> responseResultBean) {
                AcceptancePageBean<SingleAcceptanceListBean> data = responseResultBean.getData();

                // A null body and an empty list are treated the same way and fall through to the
                // no-data branch.
                if (data != null && !CollectionUtils.isEmpty(data.getList())) {
                    loadStateHelper.showContent();
                    // The list is bound before the fields are stored. A button tap is only
                    // possible after this callback returns, so it sees the new values.
                    setupList(data.getList());

                    acceptanceList = data.getList();
                    isClockInToday = data.getIsClockInHouseToday();

                    // The edit flag 1 shows the buttons and any other value hides them; fromType 2
                    // then hides them regardless. For example, edit flag 1 with fromType 2 ends as
                    // GONE.
                    if (data.getIsShowEdit() == 1) {
                        mButtonLayout.setVisibility(View.VISIBLE);
                    } else {
                        mButtonLayout.setVisibility(View.GONE);
                    }
                    if (fromType == 2) {
                        //fromType为2时隐藏底部按钮区域
                        mButtonLayout.setVisibility(View.GONE);
                    }

                } else {
                    // Reports the no-data code. acceptanceList, isClockInToday and the button
                    // visibility keep their previous values.
                    onErrorCode(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object responseObject) {
                loadStateHelper.showFailed(code, msg);
                // After a failure the bottom button is hidden, so it cannot act on a list that may
                // be out of date.
                mButtonLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            orderItemId = bundle.getString("orderItemId");
            houseName = bundle.getString("houseName");
            houseId = bundle.getString("houseId");
            fromType = bundle.getInt("fromType");
        }
        // Starts hidden, so the buttons appear only once a successful response sets their
        // visibility.
        mButtonLayout.setVisibility(View.GONE);
        // The helper switches between the loading, failed and content layouts, and its retry runs
        // loadData again.
        loadStateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData();
            }
        };

        loadData();
    }

    /**
     * Stores the five values under the same keys that initView reads, so a key changed on one side
     * must be changed on the other.
     */
    @NonNull
    public static Fragment newInstance(String orderId, String orderItemId,
                                String houseName, String houseId, int fromType) {

        Fragment fragment=new SubmitAcceptanceDoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("orderItemId", orderItemId);
        bundle.putString("houseName", houseName);
        bundle.putString("houseId", houseId);
        bundle.putInt("fromType", fromType);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets a new adapter on each call instead of updating the old one, so every reload rebinds the
     * whole list.
     */
    public void setupList(List<SingleAcceptanceListBean> resultList) {
        mRecyclerView.setAdapter(new CommonRecyclerAdapter<SingleAcceptanceListBean>(resultList,
                mRecyclerView,
                mRecyclerView,
                1,
                0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_accptance_done_layout;
            }
            @Override
            protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup viewGroup) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindItem(CommonViewHolder holder, SingleAcceptanceListBean bean, int position) {

                TextView title = (TextView) holder.findView(R.id.title);
                TextView detail = (TextView) holder.findView(R.id.detail);
                RKAnimationButton but = (RKAnimationButton) holder.findView(R.id.but);

                View line = holder.findView(R.id.line);
                CommonRecyclerView crv = (CommonRecyclerView) holder.findView(R.id.crv);
                AutoLinearLayout layout = (AutoLinearLayout) holder.findView(R.id.layout);

                // Views are reused between rows, so each branch below sets the visibility of the
                // views it depends on.
                title.setText(bean.getTechnologyName());
                // Type "1" rows hide the details button and show the remark line only when the
                // remark is not empty. Other types hide the photos and remark and label the button
                // for details.
                if ("1".equals(bean.getWorkType())) {
                    but.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(bean.getRemark())) {
                        line.setVisibility(View.GONE);
                        detail.setVisibility(View.GONE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                        detail.setVisibility(View.VISIBLE);
                        detail.setText("备注:" + bean.getRemark());
                    }
                    setupImages(crv, bean.getImageList());
                } else {
                    line.setVisibility(View.GONE);
                    crv.setVisibility(View.GONE);
                    detail.setVisibility(View.GONE);
                    but.setText("查看详情");
                }
                // The listener is set on every row, but type "1" rows keep the button hidden. A
                // tap on the whole row opens delivery details by technology id.
                but.setOnClickListener(v -> openByWorkType(bean.getWorkType(), bean));
                layout.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    PageNavigator.openDeliveryDetails(activity, bean.getTechnologyId());
                });

            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }

    /**
     * 根据WorkType去跳转到对应的界面
     */
    private void openByWorkType(String workType, SingleAcceptanceListBean bean) {
        if (!ClickUtil.canClick()) {
            return;
        }
        // Types 2 and 5 open the same confirmation screen and differ only in the fourth argument,
        // 0 or 1. Type 4 first parses the form id with AmountParser. Any other value, including
        // "1", does nothing, and a null workType throws NullPointerException in the string switch.
        switch (workType) {
            case "2":
                ConfirmationInformationActivity.start(getActivity(), houseId,
                        houseName,
                        bean.getAcceptFormId(), 0, 1);
                break;
            case "3":
                RenlavelDesignImageActivity.start(getActivity(), bean.getAcceptFormId());
                break;
            case "4":
                RenlavelLookActivity.start(getActivity(), AmountParser.parse(bean.getAcceptFormId()));
                break;
            case "5":
                ConfirmationInformationActivity.start(getActivity(), houseId,
                        houseName,
                        bean.getAcceptFormId(), 1, 1);
                break;
            case "6":
                UploadPlanActivity.start(getActivity(), "上传平面图", bean.getAcceptFormId(), 1);
                break;
            case "7":
                UploadDesignActivity.start(getActivity(), "上传设计图", bean.getAcceptFormId(), 1);
                break;
            case "8":
                HouseBasicInputActivity.start(getActivity(), orderItemId, bean.getAcceptFormId(), 1);
                break;
        }
    }

    /**
     * Binds one row's photos. A tap collects that row's URLs in order and opens the viewer at the
     * tapped position, so the third of five photos opens at index 2.
     */
    private void setupImages(CommonRecyclerView crv, List<CommonImageBean> resultList) {
        crv.setAdapter(new CommonRecyclerAdapter<CommonImageBean>(resultList,
                crv,
                crv,
                3,
                3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_inner_comment_layout;
            }
            @Override
            protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup viewGroup) {

            }

            @Override
            protected void bindItem(CommonViewHolder holder, CommonImageBean bean, int position) {
                ImageView imageView = (ImageView) holder.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(imageView, bean.getImageUrl(), R.mipmap.default_image);

                imageView.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    // The list is built at tap time from resultList, so the viewer gets all of
                    // this row's images, not just the tapped one.
                    List<String> pics = new ArrayList<>();
                    for (CommonImageBean bean1 : resultList) {
                        pics.add(bean1.getImageUrl());
                    }
                    ImagesActivity.start(activity, pics, position);
                });

            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_acceptance;
    }

    /**
     * Returns true to turn on event bus delivery for this fragment, which onMessage needs in order
     * to receive events.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
