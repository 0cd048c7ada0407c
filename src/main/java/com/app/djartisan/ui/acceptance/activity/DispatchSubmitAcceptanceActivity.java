/*
 * Shows an order's acceptance items as collapsible groups, lets the user tick items, and opens the
 * screen for the ticked type when the submit button is pressed. loadData fetches the groups
 * through AcceptApi and stores the today-clock-in value. On a first load it also resets the
 * selection and the total counter, then hands the groups to AcceptanceGroupAdapter. Each group row
 * builds an inner item adapter through bindSingleList. The selection lives in selectedList, which
 * every inner adapter shares, and in the select and notCanClick flags on the item beans. Ticking
 * an item whose type is not 1 makes items of every other type untickable through filterByWorkType.
 */
package com.app.djartisan.ui.acceptance.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.clockin.ArtisanClockHelper;
import com.app.djartisan.ui.craftsman.activity.HouseBasicInputActivity;
import com.app.djartisan.ui.designer.activity.ConfirmationInformationActivity;
import com.app.djartisan.ui.designer.activity.UploadDesignActivity;
import com.app.djartisan.ui.designer.activity.UploadPlanActivity;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.accept.AcceptancePageBean;
import com.soltatro.framework.network.bean.accept.AllAcceptanceListBean;
import com.soltatro.framework.network.bean.accept.SingleAcceptanceListBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.accept.AcceptApi;
import app.dialog.TwoButtonDialog;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

/**
 * 描述：选择交付验收项界面
 */
@SuppressLint("NonConstantResourceId")
public class DispatchSubmitAcceptanceActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.statue_bar)
    View mStatueBar;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoading;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFail;
    @BindView(R.id.layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.dispatch_acceptance_crv)
    CommonRecyclerView mDispatchCrv;

    @BindView(R.id.select_num)
    TextView mSelectNum;
    @BindView(R.id.all_number)
    TextView mAllNum;

    /**
     * Switches between the loading, failed and content layouts; its onRetry reloads with loadType
     * 1, so a retry shows the loading view and rebuilds the list.
     */
    private EmptyStateLayout loadingHelper;
    /**
     * Items ticked across all groups, in tick order. The first entry picks the target screen in
     * getActivityName, and the list size is the number shown in mSelectNum.
     */
    private List<SingleAcceptanceListBean> selectedList;
    private String houseId;
    private String houseName;
    /**
     * Copied from getIsClockInHouseToday on each successful load and 0 before the first one; a
     * value of 1 makes the submit button show the clock-in dialog instead of submitting.
     */
    private int clockedIn;
    /**
     * Key for searchAllAcceptFormList, and also passed on to the type 1 and type 8 screens.
     */
    private String orderId;

    /**
     * Returns false; initView instead sizes mStatueBar to the status bar height by hand.
     */
    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_sumit_acceptance);
        initView();
    }

    /**
     * Reads the three extras that start() writes, sets up the title bar and message icon, then
     * runs a first load with the loading view shown.
     */
    private void initView() {
        selectedList = new ArrayList<>();
        orderId = getIntent().getStringExtra("orderId");
        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("houseName");
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("选择交付验收项");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        // The placeholder view gets exactly the status bar height so the title bar sits below it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this));
        mStatueBar.setLayoutParams(params);
        loadingHelper = new EmptyStateLayout(mLoading, mLoadFail, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        loadData(1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Only events whose what is 4434 react, with loadData(2): no loading view is shown, and since
     * onSuccess rebuilds only for type 1, this refresh updates clockedIn and shows content but
     * keeps the current list and selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        if (msg.what == 4434) {
            loadData(2);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The badge is refreshed every time the screen returns to the foreground, not only on
     * creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(mRedImage);
    }


    /**
     * Returns at once when ClickUtil.canClick() is false; otherwise it switches on the id of the
     * tapped view.
     */
    @OnClick({R.id.back, R.id.menu01,R.id.but})
    public void onViewClicked(View view) {
        if (!ClickUtil.canClick())
            return;

        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.but: {
                // With a clockedIn of 1 nothing is submitted; the dialog's confirm button starts
                // the clock-in flow for houseId, and the user must press submit again afterwards.
                if (clockedIn == 1) {
                    new TwoButtonDialog(activity)
                            .setTitle("请先入场打卡再继续操作")
                            .setCancelText((CharSequence) "取消")
                            .setConfirmText((CharSequence) "去打卡")
                            .setConfirmListener((v) -> ArtisanClockHelper.loadClockInInfo(activity, houseId))
                            .show();
                } else {
                    getActivityName();
                }
                break;
            }
            //消息
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
        }
    }

    /**
     * 根据所选施工节点及类型跳转相应的界面
     */
    private void getActivityName() {
        // An empty selection stops here with a toast, so get(0) below always finds an item.
        if(selectedList.size() <= 0){
            ToastUtil.show(activity,"请至少选择一个节点");
            return;
        }
        // Only the first ticked item picks the screen. Type 1 sends the whole selection as JSON,
        // while the other types send just this item's acceptFormId. For example, two ticked type 1
        // items reach SubmitAcceptanceConfirmActivity as a two-element JSON array.
        SingleAcceptanceListBean listBean = selectedList.get(0);
        // A workType outside these six values opens nothing and shows no message.
        switch (listBean.getWorkType()) {
            case "1":
                SubmitAcceptanceConfirmActivity.start(activity, houseName, houseId, new Gson().toJson(selectedList), orderId, 1);
                break;
            case "2":
                ConfirmationInformationActivity.start(activity, houseId, houseName, listBean.getAcceptFormId(), 0, 0);
                break;
            case "5":
                ConfirmationInformationActivity.start(activity, houseId, houseName, listBean.getAcceptFormId(), 1, 0);
                break;
            case "6":
                //上传平面图
                UploadPlanActivity.start(activity, "上传平面图", listBean.getAcceptFormId(), 1);
                break;
            case "7":
                //上传设计图
                UploadDesignActivity.start(activity, "上传设计图", listBean.getAcceptFormId(), 1);
                break;
            case "8":
                HouseBasicInputActivity.start(activity, orderId, listBean.getAcceptFormId(), 0);
                break;
        }
    }

    /**
     * @param activity    上下文
     * @param orderId     订单id
     * @param houseId     房子id
     * @param houseName   房子名称
     */
    public static void start(Activity activity, String orderId, String houseId, String houseName) {
        // The extra keys here must match the ones initView reads back.
        Intent intent = new Intent(activity, DispatchSubmitAcceptanceActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        activity.startActivity(intent);
    }


    @SuppressLint("SetTextI18n")
    private void loadData(int loadType) {
        if (loadType == 1) {
            loadingHelper.showLoading();
        }

        AcceptApi.searchAllAcceptFormList(orderId, new ResponseCallback<AcceptancePageBean<AllAcceptanceListBean>>() {
            @Override
            public void onSuccess(ResultBean<AcceptancePageBean<AllAcceptanceListBean>> bean) {
                AcceptancePageBean<AllAcceptanceListBean> mData = bean.getData();
                // A null body or an empty group list counts as a no-data failure rather than an
                // empty page, so showSuccess and the counters are never reached.
                if (mData == null || CollectionUtils.isEmpty(mData.getList())){
                    failWithCode(ResultCodes.codeNoData);
                    return;
                }
                loadingHelper.showSuccess();
                // Stored before the switch so that every load type refreshes the clock-in state.
                clockedIn = mData.getIsClockInHouseToday();
                switch (loadType) {
                    case 1:
                        // A fresh build starts the count at 0 and clears selectedList, so the shown
                        // count and the list agree after a retry.
                        selectedList.clear();
                        mSelectNum.setText("0");
                        // The total counts items, not groups: groups holding 3 and 2 items give
                        // the text "/5", shown beside the selected count "0".
                        int allNum = 0;
                        for (AllAcceptanceListBean listBean : mData.getList()) {
                            allNum += listBean.getAcceptFormList().size();
                        }
                        mAllNum.setText("/" + allNum);
                        showPage(mData);
                        break;
                }
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                // Hands the server code and message to loadingHelper, whose retry path runs
                // loadData(1).
                loadingHelper.showErrorMessage(code, msg);
            }
        });
    }

    private void showPage(AcceptancePageBean<AllAcceptanceListBean> bean) {
        List<AllAcceptanceListBean> listBeans = bean.getList();

        // A new group adapter is built on each first load, replacing the previous one and all its
        // inner adapters. The recycler view is also passed as the empty-view argument.
        AcceptanceGroupAdapter mAdapter = new AcceptanceGroupAdapter(listBeans, mDispatchCrv, mDispatchCrv, 1, 0);
        mDispatchCrv.setAdapter(mAdapter.withoutItemDecoration());
    }


    /**绑定单个验收项列表*/
    private void bindSingleList(AcceptanceGroupAdapter adapter, CommonRecyclerView dispatchItemCrv, List<SingleAcceptanceListBean> list) {
        CommonRecyclerAdapter<SingleAcceptanceListBean> mAdapter = new CommonRecyclerAdapter<SingleAcceptanceListBean>(list, dispatchItemCrv, dispatchItemCrv, 1, 0) {

            @Override
            protected void bindItem(CommonViewHolder holder, SingleAcceptanceListBean listBean, int position) {
                ImageView select = (ImageView) holder.findView(R.id.select);
                TextView statue = (TextView) holder.findView(R.id.statue);
                TextView name = (TextView) holder.findView(R.id.name);
                ImageView right = (ImageView) holder.findView(R.id.right);
                View line = holder.findView(R.id.line);
                RKAnimationLinearLayout mLayout = (RKAnimationLinearLayout) holder.findView(R.id.layout);
                mLayout.getRKViewAnimationBase().setRroundCorner(0);
                name.setText(listBean.getTechnologyName());
                right.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                statue.setVisibility(View.GONE);

                // The icon first follows the select flag, and the disabled icon then overrides it
                // whenever notCanClick is set.
                if (listBean.isSelect())
                    select.setImageResource(R.mipmap.xuanzhong);
                else
                    select.setImageResource(R.mipmap.icon_weixuan);

                if (listBean.isNotCanClick()) {
                    select.setImageResource(R.mipmap.icon_weixuan02);
                    // setOnClickListener below makes the view clickable again, so taps on a
                    // disabled item still reach the listener, which answers them with a toast.
                    select.setClickable(false);
                }
                select.setOnClickListener(v -> {
                    //不同交付类型无法同时提交
                    if (listBean.isNotCanClick()) {
                        ToastUtil.show(activity, "不同交付类型无法同时提交");
                    } else {
                        if (listBean.isSelect()) {
                            // Deselecting re-enables the items of every group, then the remaining
                            // selections reapply filterByWorkType.
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setNotCanClick(false);
                            }
                            selectedList.remove(listBean);
                            adapter.enableAll();
                            // Example: with two type 2 items ticked, removing one leaves the
                            // other, whose filter disables every non-type-2 item again; removing
                            // the last leaves every item enabled.
                            for (SingleAcceptanceListBean selected : selectedList) {
                                adapter.filterByWorkType(selected.getWorkType());
                            }
                        } else {
                            // The filter runs before the item is added. For type 1 it changes
                            // nothing, so ticking a type 1 item leaves every other item tickable.
                            adapter.filterByWorkType(listBean.getWorkType());
                            selectedList.add(listBean);
                        }
                        mSelectNum.setText(String.valueOf(selectedList.size()));
                        // The flag is flipped only after the branch above has read it, so that
                        // branch saw the state from before this tap; position indexes this group's
                        // list.
                        list.get(position).setSelect(!listBean.isSelect());
                        // Redraws this inner list only; enableAll and filterByWorkType already
                        // notify the outer adapter, which rebinds every group row.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected int getLayoutId() {

                return R.layout.adapter_single_work_event_layout;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup item) {

            }

            @Override
            protected void onItemClick(int position) {

            }
        };
        dispatchItemCrv.setAdapter(mAdapter.withoutItemDecoration());
    }

    /**
     * 分项验收列表
     *
     */
    public class AcceptanceGroupAdapter extends CommonRecyclerAdapter<AllAcceptanceListBean> {

        /**
         * @param dataList                   装载数据源的集合
         * @param recyclerView               该Adapter对应的RecyclerView
         */
        public AcceptanceGroupAdapter(List<AllAcceptanceListBean> dataList, CommonRecyclerView recyclerView, ViewGroup emptyView, int dataLoadType, int ITEM_LAYOUT_ID_SPAN_COUNTS) {
            // Passes every argument straight to CommonRecyclerAdapter; showPage supplies load type
            // 1 and 0 for the last argument.
            super(dataList, recyclerView, emptyView, dataLoadType, ITEM_LAYOUT_ID_SPAN_COUNTS);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_dispatch_work_event_layout;
        }

        @Override
        protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup viewGroup) {

        }

        @Override
        protected void bindItem(CommonViewHolder holder, AllAcceptanceListBean listBean, int position) {
            TextView name = (TextView) holder.findView(R.id.name);
            ImageView down = (ImageView) holder.findView(R.id.down);
            CommonRecyclerView dispatchItemCrv = (CommonRecyclerView) holder.findView(R.id.dispatch_item_crv);
            name.setText(listBean.getGoodsName());
            bindSingleList(this, dispatchItemCrv, listBean.getAcceptFormList());
            if (!listBean.isIconClick()) {
                down.setImageResource(R.mipmap.icon_up);
                dispatchItemCrv.setVisibility(View.GONE);
            } else {
                dispatchItemCrv.setVisibility(View.VISIBLE);
                down.setImageResource(R.mipmap.icon_down);
            }
            // Tapping the arrow flips iconClick and rebinds the whole outer list, which rebuilds
            // every group's inner adapter.
            down.setOnClickListener(v -> {
                listBean.setIconClick(!listBean.isIconClick());
                this.notifyDataSetChanged();
            });
        }

        @Override
        protected void onItemClick(int position) {

        }

        /**
         * Clears notCanClick on every item in every group and leaves the select flags unchanged;
         * the deselect handler then reapplies the filters of the remaining selections.
         */
        private void enableAll() {
            for (AllAcceptanceListBean group : items) {
                for (SingleAcceptanceListBean item : group.getAcceptFormList()) {
                    item.setNotCanClick(false);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * workType不为1时，将其他workType的验收项设为不可点击
         *
         * @param workType workType
         */
        public void filterByWorkType(String workType) {
            // For type 1 no item changes and no refresh happens. For any other type, each item is
            // enabled only when its own type matches: filtering by "5" disables items of types 1,
            // 2 and 6 and enables every type 5 item.
            if (!"1".equals(workType)) {
                for (int i = 0; i < items.size(); i++) {
                    for (int j = 0; j < items.get(i).getAcceptFormList().size(); j++) {
                        String type = items.get(i).getAcceptFormList().get(j).getWorkType();
                        items.get(i).getAcceptFormList().get(j).setNotCanClick(!type.equals(workType));
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

}
