/*
 * Shows the work events of an order and lets the artisan tick pending ones and submit them. The
 * intent's type chooses the mode: 2 loads grouped events with searchAllWorkEvents into a nested
 * list, and any other value loads one item's events with searchSingleWorkEvents into a flat list.
 * loadEvents fills the chosen list, stores clockInStatus and sets the submit button. Row taps flip
 * isSelect on the beans and record the touched lists in singleEvents or dispatchEvents.
 * getActivityName then reads those ticks and posts the chosen ids with updateWorkEventInfo. A
 * fromType of 2 makes the screen read-only by hiding the notice and the button, and in the flat
 * list also the tick boxes.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.order.WorkEventBean;
import com.soltatro.framework.network.bean.order.WorkEventPageBean;
import com.soltatro.framework.network.bean.order.WorkEventSingleBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.api.order.OrderApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class ArtisanWorkEventActivity extends BaseSliderActivity{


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
    @BindView(R.id.title_view)
    AutoRelativeLayout mTitleLayout;
    @BindView(R.id.notice_layout)
    AutoLinearLayout mNoticeLayout;

    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoading;

    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFail;

    @BindView(R.id.layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.single_work_event_crv)
    CommonRecyclerView mSingleCrv;
    @BindView(R.id.dispatch_work_event_crv)
    CommonRecyclerView mDispatchCrv;

    @BindView(R.id.but)
    RKAnimationButton mBut;


    private EmptyStateLayout loadingHelper;

    /**
     * Mode switch read from the intent: 2 means the grouped (batch) lists, any other value,
     * including the default 0, means the flat list.
     */
    private int type;
    /**
     * 2 makes the screen read-only; the five-argument start passes 1, and a missing extra reads as
     * 0.
     */
    private int fromType;
    private String orderId;
    private String orderItemId;
    private String houseId;

    /**
     * Becomes the flat adapter's backing list on the first row tap and is null until then, which
     * getActivityName treats as nothing chosen.
     */
    private List<WorkEventSingleBean> singleEvents;
    /**
     * Grows only through taps in the nested lists, so events of groups never tapped are not part
     * of it.
     */
    private List<WorkEventSingleBean> dispatchEvents;

    /**
     * Copied from getIsClockInHouseToday on every successful load, quiet reloads included, and
     * checked before each submit.
     */
    private int clockInStatus;//为 1 时需先入场打卡

    private void initView() {
        setContentView(R.layout.activity_artisan_work_evnet);
        type = getIntent().getIntExtra("type", 0);
        fromType = getIntent().getIntExtra("fromType", 0);
        orderId = getIntent().getStringExtra("orderId");
        orderItemId = getIntent().getStringExtra("orderItemId");
        houseId = getIntent().getStringExtra("houseId");
        mBack.setImageResource(R.mipmap.artisan_03);
        // Only one of the two recyclers is visible. The notice shows only in flat mode and only
        // when fromType is not 2.
        if (type == 2) {
            mDispatchCrv.setVisibility(View.VISIBLE);
            mSingleCrv.setVisibility(View.GONE);
            mNoticeLayout.setVisibility(View.GONE);
        } else {
            mDispatchCrv.setVisibility(View.GONE);
            mSingleCrv.setVisibility(View.VISIBLE);
            if(fromType==2){
                mNoticeLayout.setVisibility(View.GONE);
            }else {
                mNoticeLayout.setVisibility(View.VISIBLE);
            }
        }
        mTitle.setText(type == 2 ? "批量交底项" : "交底项");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        // The placeholder view is sized to the real status bar height because
        // isShowStatusBarPlaceColor returns false.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this));
        mStatueBar.setLayoutParams(params);
        // Switches among the loading, failed and content layouts; a retry repeats a full load
        // rather than a quiet one.
        loadingHelper=new EmptyStateLayout(mLoading,mLoadFail,mOkLayout){
            @Override
            protected void onRetry() {
                loadEvents(1);
            }
        };
        loadEvents(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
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
     * Code 4432 triggers a quiet reload with refresh 2. It skips the loading view and, on success,
     * only refreshes clockInStatus, leaving the list and button as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 4432:
                loadEvents(2);
                break;
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the unread badge over the message icon stays current.
        BadgeManager.updateBadge(mRedImage);
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }



    @OnClick({R.id.back, R.id.menu01,R.id.but})
    public void onViewClicked(View view) {
        // The click goes ahead only when isFastClick returns true; otherwise it is dropped.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            case R.id.back:
                // Posts the same two message codes as a successful submit before leaving.
                EventBus.getDefault().post(MessageFactory.createMessage(17476));
                EventBus.getDefault().post(MessageFactory.createMessage(4391));
                onBackPressed();
                break;
            case R.id.but:
                // When clockInStatus is 1 submitting is blocked, and confirming the dialog starts
                // the clock-in lookup for houseId instead.
                if(clockInStatus==1){
                    new TwoButtonDialog(activity).setTitle("请先入场打卡再继续操作").setCancelText("取消").setConfirmText("去打卡").setConfirmListener(v -> {
                        ArtisanClockHelper.loadClockInInfo(activity,houseId);
                    }).show();
                    return;
                }
                getActivityName();
                break;

        }
    }

    private void showDispatchEvents(List<WorkEventBean> list) {
        // Each group row shows its goods name and gets its own nested recycler through
        // showDispatchItems; the down arrow is always hidden.
        mDispatchCrv.setAdapter(new CommonRecyclerAdapter<WorkEventBean>(list, mDispatchCrv,
                mDispatchCrv, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_dispatch_work_event_layout;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup viewGroup) {

            }

            @Override
            protected void onItemClick(int position) {

            }

            @Override
            protected void bindItem(CommonViewHolder holder, WorkEventBean item, int p) {
                TextView name = (TextView) holder.findView(R.id.name);
                CommonRecyclerView dispatchItemCrv = (CommonRecyclerView) holder.findView(R.id.dispatch_item_crv);
                ImageView down = (ImageView) holder.findView(R.id.down);
                name.setText(item.getGoodsName());
                showDispatchItems(dispatchItemCrv, item.getWorkEventList());
                down.setVisibility(View.GONE);

            }
        }.withoutItemDecoration());
    }


    private void showSingleEvents(List<WorkEventSingleBean> list) {
        mSingleCrv.setAdapter(new CommonRecyclerAdapter<WorkEventSingleBean>(list, mSingleCrv,
                mSingleCrv, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_single_work_event_layout;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup viewGroup) {

            }

            @Override
            protected void onItemClick(int position) {

            }

            @Override
            protected void bindItem(CommonViewHolder holder, WorkEventSingleBean item, int p) {
                ImageView select = (ImageView) holder.findView(R.id.select);
                TextView statue = (TextView) holder.findView(R.id.statue);
                TextView name = (TextView) holder.findView(R.id.name);
                RKAnimationLinearLayout layout = (RKAnimationLinearLayout) holder.findView(R.id.layout);
                name.setText(item.getEventName());
                // Status 2 always shows the grey settled label. Other statuses show a dark label
                // when fromType is 2, otherwise the tick box.
                if (item.getEventsStatus() == 2) {
                    select.setVisibility(View.GONE);
                    statue.setVisibility(View.VISIBLE);
                    statue.setText("已交底");
                    statue.setTextColor(Color.parseColor("#939394"));
                } else {
                    if(fromType==2){
                        select.setVisibility(View.GONE);
                        statue.setVisibility(View.VISIBLE);
                        statue.setText("未交底");
                        statue.setTextColor(Color.parseColor("#282829"));
                    }else {

                    select.setVisibility(View.VISIBLE);
                    statue.setVisibility(View.GONE);
                    }
                }

                // The icon is set even when the box is hidden, so it is correct if the row is
                // rebound in another state.
                if(item.isSelect()){
                    select.setImageResource(R.mipmap.xuanzhong);
                }else {
                    select.setImageResource(R.mipmap.icon_weixuan);
                }
                layout.setOnClickListener(v -> {
                    // In read-only mode taps never change a tick.
                    if(fromType==2){
                        return;
                    }
                    // Flips the bean inside the adapter's own list and keeps that list as
                    // singleEvents, so getActivityName reads the same objects;
                    // notifyDataSetChanged redraws every icon.
                    list.get(p).setSelect(!item.isSelect());
                    singleEvents=list;
                    notifyDataSetChanged();

                });

                // Tapping the name opens the event's detail by getEventsId without touching its
                // tick.
                name.setOnClickListener(v -> {
                    if (!ClickUtil.isFastClick()) {
                        return;
                    }
                    ArtisanWorkEventDetailActivity.start(activity, item.getEventsId());
                });
            }
        }.withoutItemDecoration());
    }

    // 没有状态为 1 的交底项时返回 true
    private boolean isAllDispatchSettled(List<WorkEventBean> workEventList) {
        // Null groups and groups with empty event lists are skipped. For example, groups [A(2,2),
        // B(no events)] give true, while [A(2,1)] gives false at A's second event.
        for (WorkEventBean dispatch :workEventList) {
            if(dispatch==null){
                continue;
            }
            if(CollectionUtils.isEmpty(dispatch.getWorkEventList())){
                continue;
            }
            for (WorkEventSingleBean task : dispatch.getWorkEventList()) {
                if (task.getEventsStatus() == 1) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void start(Activity activity, int type, String id, String orderItemId, String houseId) {
        // Defaults fromType to 1, the editable mode.
        start( activity,   type,   id,   orderItemId,   houseId,1);

    }
    public static void start(Activity activity, int type, String id,String orderItemId,String houseId,int fromType){
        // The extras written here are the keys initView reads back; orderId is passed in as id.
        Intent intent = new Intent(activity, ArtisanWorkEventActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderId", id);
        intent.putExtra("orderItemId", orderItemId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }

    /**
     * Builds the id list from getWorkEventId of every ticked bean in the current mode's list. The
     * same toast appears when no row was ever tapped (list still null) and when all ticks were
     * cleared. Example: a flat list of three events with the first and third ticked sends two ids.
     */
    private void getActivityName() {
        List<String> array = new ArrayList<>();
        if (type == 2) {
            if (dispatchEvents == null) {
                ToastUtil.show(activity, "请至少选择一个交底项");
                return;
            } else {
                // dispatchEvents holds the inner lists of every group that has had a row tapped.
                // Their ticks are read here.
                for (WorkEventSingleBean workEvent:dispatchEvents) {
                    if(workEvent.isSelect()){
                        array.add(workEvent.getWorkEventId());
                    }
                }
            }
        } else {
            if (singleEvents == null) {
                ToastUtil.show(activity, "请至少选择一个交底项");
                return;
            } else {
                for (WorkEventSingleBean workEvent:singleEvents) {
                    if(workEvent.isSelect()){
                        array.add(workEvent.getWorkEventId());
                    }
                }
            }
        }
        if (array.size() <= 0) {
            ToastUtil.show(activity, "请至少选择一个交底项");
            return;
        }

        // The loading dialog stays up until one of the callbacks below hides it.
        LoadingDialog.showLoadingById(activity, R.string.submit);

        OrderApi.updateWorkEventInfo(orderId, houseId, array, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity,"操作成功");
                EventBus.getDefault().post(MessageFactory.createMessage(17476));
                EventBus.getDefault().post(MessageFactory.createMessage(4391));
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity,msg);
            }
        });

    }
    @SuppressLint("SetTextI18n")
    private void loadEvents(int refresh) {
        if(refresh ==1){
            loadingHelper.showLoading();
        }
        if(type==2){

        OrderApi.searchAllWorkEvents(orderId, new ResponseCallback<WorkEventPageBean<WorkEventBean>>() {

            @Override
            public void onSuccess(ResultBean<WorkEventPageBean<WorkEventBean>> data) {
                WorkEventPageBean<WorkEventBean> bean = data.getData();
             // A null page or an empty list goes to the callback's no-data failure path instead of
             // showing content.
             if(bean!=null && !CollectionUtils.isEmpty(bean.getList())){
                loadingHelper.showContent();
                 clockInStatus=bean.getIsClockInHouseToday();
                if(refresh==1) {
                    // The button shows only while at least one event in any group still has status
                    // 1.
                    if (isAllDispatchSettled(bean.getList())) {
                        mBut.setVisibility(View.GONE);
                    } else {
                        mBut.setVisibility(View.VISIBLE);
                    }
                    // Read-only mode hides the button even when events are pending, overriding the
                    // check above.
                    if(fromType==2){
                        mBut.setVisibility(View.GONE);
                    }
                    showDispatchEvents(bean.getList());
                }
             }else{
                 onFailure(ResultCodes.codeNoData);
             }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                loadingHelper.showErrorMessage(code ,msg);
            }
        });
        }else {
            // The flat mode also sends orderItemId, so only that item's events are returned.
            OrderApi.searchSingleWorkEvents(orderId, orderItemId, new ResponseCallback<WorkEventPageBean<WorkEventSingleBean>>() {

                @Override
                public void onSuccess(ResultBean<WorkEventPageBean<WorkEventSingleBean>> data) {
                    WorkEventPageBean<WorkEventSingleBean> bean = data.getData();
                    if(bean!=null && !CollectionUtils.isEmpty(bean.getList())){
                        loadingHelper.showContent();
                        clockInStatus=bean.getIsClockInHouseToday();
                        if(refresh==1) {
                            // Same rule as the grouped branch, applied to one flat list.
                            if (isAllSingleSettled(bean.getList())) {
                                mBut.setVisibility(View.GONE);
                            } else {
                                mBut.setVisibility(View.VISIBLE);
                            }
                            if(fromType==2){
                                mBut.setVisibility(View.GONE);
                            }
                            showSingleEvents(bean.getList());
                        }
                    }else{
                        onFailure(ResultCodes.codeNoData);
                    }
                }
                @Override
                public void onFailure(String code, String msg, Object data) {
                    loadingHelper.showErrorMessage(code ,msg);
                }
            });
        }
    }
    // 针对 List<WorkEventSingleBean> 的同类辅助方法
    private boolean isAllSingleSettled(List<WorkEventSingleBean> singleList) {
        // Returns false at the first status 1 event. For example, statuses [2,1,2] stop at the
        // second, and an empty list gives true.
        for (WorkEventSingleBean task : singleList) {
            if (task.getEventsStatus() == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Draws one group's events with the flat row layout restyled: square corners, no arrow or
     * divider, and orange names. Status 2 shows the settled label and any other status the tick
     * box, with no fromType check here.
     */
    private void showDispatchItems(CommonRecyclerView dispatchItemCrv, List<WorkEventSingleBean> ready) {
        dispatchItemCrv.setAdapter(new CommonRecyclerAdapter<WorkEventSingleBean>(ready, dispatchItemCrv,
                dispatchItemCrv, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_single_work_event_layout;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup viewGroup) {

            }

            @Override
            protected void onItemClick(int position) {

            }

            @Override
            protected void bindItem(CommonViewHolder holder, WorkEventSingleBean item, int p) {

                ImageView select = (ImageView) holder.findView(R.id.select);
                TextView statue = (TextView) holder.findView(R.id.statue);
                TextView name = (TextView) holder.findView(R.id.name);
                ImageView right = (ImageView) holder.findView(R.id.right);
                View line = holder.findView(R.id.line);
                RKAnimationLinearLayout layout = (RKAnimationLinearLayout) holder.findView(R.id.layout);
                layout.getRKViewAnimationBase().setRroundCorner(0);
                name.setText(item.getEventName());
                right.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                name.setTextColor(Color.parseColor("#F57341"));
                if (item.getEventsStatus() == 2) {
                    select.setVisibility(View.GONE);
                    statue.setVisibility(View.VISIBLE);
                    statue.setText("已交底");
                } else {
                    select.setVisibility(View.VISIBLE);
                    statue.setVisibility(View.GONE);
                }
                if(item.isSelect()){
                    select.setImageResource(R.mipmap.xuanzhong);
                }else {
                    select.setImageResource(R.mipmap.icon_weixuan);
                }
                layout.setOnClickListener(v -> {

                    // Toggles the tapped event and adds this group's list to the ones getActivityName
                    // submits from.
                    ready.get(p).setSelect(!item.isSelect());
                    // Created lazily on the first tap in any group. Each event of the tapped group
                    // is added once, so two taps in a three-event group still leave three entries.
                    if (dispatchEvents == null) {
                        dispatchEvents = new ArrayList<>();
                    }
                    for (WorkEventSingleBean event : ready) {
                        if (!dispatchEvents.contains(event)) {
                            dispatchEvents.add(event);
                        }
                    }
                    notifyDataSetChanged();

                });
                // As in the flat list, the name opens the detail screen and leaves the tick
                // unchanged.
                name.setOnClickListener(v -> {
                    if (!ClickUtil.isFastClick()) {
                        return;
                    }
                    ArtisanWorkEventDetailActivity.start(activity, item.getEventsId());
                });
            }
        }.withoutItemDecoration());
    }

}
