/*
 * Shows up to eight service-process steps in a RecyclerView. Each row has a title, a description,
 * a step icon and an action button whose label and colours depend on the step's status and process
 * code. A tap is routed by process code ("1001" to "1004") to a screen. For some codes, mode 1
 * opens the screen directly, while other modes first fetch stage or bill data through CallApi and
 * open a screen from the reply. Pending rows (status 0) can be acted on only up to the first
 * pending one, which findFirstPendingIndex finds in the current list. The click handlers read
 * callId, orderNo, customerId, billType and mode when the row is tapped, so values set after
 * binding still take effect.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.call.dialog2.TwoButtonDialog;
import com.app.djartisan.databinding.ItemCallServiceProcessBinding;
import com.app.djartisan.ui.billing.activity.BillingRecordInfoActivity;
import com.app.djartisan.ui.billing431.activity.Bill431Activity;
import com.app.djartisan.ui.call2.activity.CallBillAMActivity;
import com.app.djartisan.ui.call2.activity.CallBillMMActivity;
import com.app.djartisan.ui.call2.activity.CallConfigureStageActivity;
import com.app.djartisan.ui.call2.activity.CallNeedCollectActivity;
import com.app.djartisan.ui.call2.activity.CallSeeMMActivity;
import com.app.djartisan.ui.call2.activity.InfoItemNotificationActivity;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.call2.CallConfiguredStageBean;
import com.soltatro.framework.network.bean.call2.CallServiceProcessBean;
import com.soltatro.framework.network.bean.call2.CallStage2Bean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.ui.dialog.LoadingDialog;
import app.artisan.call.CallApi;
import app.network.callback.ResponseCallback;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务流程
 */
public class CallServiceProcessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cast to Activity whenever a screen is launched or a dialog is built, so the adapter must be
     * given an Activity context.
     */
    final Context context;
    /**
     * After setProcessList this holds at most eight items; a longer input is kept as a subList
     * view over the caller's list.
     */
    private List<CallServiceProcessBean> processList;

    /**
     * A value of 1 launches the bill screens directly; any other value, including the default 0,
     * goes through a CallApi lookup first.
     */
    private int mode;

    /**
     * Indexed by row position, so positions 0 to 7 each get their own icon; the eight-item cap in
     * setProcessList keeps every row within range.
     */
    private static final int[] stepIcons = new int[]{
            R.mipmap.icon_hujiao_step_01,
            R.mipmap.icon_hujiao_step_02,
            R.mipmap.icon_hujiao_step_03,
            R.mipmap.icon_hujiao_step_04,
            R.mipmap.icon_hujiao_step_05,
            R.mipmap.icon_hujiao_step_06,
            R.mipmap.icon_hujiao_step_07,
            R.mipmap.icon_hujiao_step_08,
    };

    /**
     * Passed to every launched screen, request and cache key; null until setCallId is called.
     */
    Long callId;
    String orderNo;
    private String customerId;

    private String billType;

    public CallServiceProcessAdapter(@NonNull Context context) {
        this.context = context;
        this.processList = new ArrayList<>();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 设置数据
     *
     * @param processList 流程数据
     */
    public void setProcessList(@NonNull List<CallServiceProcessBean> processList) {
        // An empty list or one of eight or fewer items is kept as given; a list of 11 becomes a
        // view of items 0 to 7, so the last three never appear.
        this.processList = (CollectionUtils.isEmpty(processList) || processList.size() <= 8)
                ? processList
                : processList.subList(0, 8); // 只展示前8个
        // The whole list is replaced, so every row is redrawn rather than individual items being
        // notified.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return processList.size();
    }

    public static class ProcessViewHolder extends RecyclerView.ViewHolder {
        private final ItemCallServiceProcessBinding binding;

        @SuppressLint("CutPasteId")
        ProcessViewHolder(ItemCallServiceProcessBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCallServiceProcessBinding binding = ItemCallServiceProcessBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ProcessViewHolder(binding);
    }

    @SuppressLint({"", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ProcessViewHolder.
        ProcessViewHolder viewHolder = (ProcessViewHolder) holder;

        CallServiceProcessBean bean = processList.get(position);
        viewHolder.binding.itemName.setText(bean.getProcessTitle());
        viewHolder.binding.itemSubtitle.setText(bean.getProcessDesc());

        // 设置步骤图标，索引按 position（从 0 开始）
        if (position < stepIcons.length) {
            // For example, position 3 gets icon_hujiao_step_04.
            viewHolder.binding.itemStep.setImageResource(stepIcons[position]);
        }

        String buttonText;


        // Holders are recycled, so the button colours are reset first; otherwise a row reused from
        // a highlighted or completed step would keep its old colours.
        viewHolder.binding.itemDo.setTextColor(Color.parseColor(""));
        viewHolder.binding.itemDo.setBackgroundColor(Color.parseColor(""));

        if (bean.getProcessStatus() == 0) {
            // 第一个待完成的流程高亮
            if (findFirstPendingIndex() != null) {
                // The Integer unboxes for the comparison. With statuses [1, 0, 0], only position 1
                // is highlighted, and position 2 keeps the reset colours.
                if (findFirstPendingIndex() == position) {
                    viewHolder.binding.itemDo.setTextColor(Color.WHITE);
                    viewHolder.binding.itemDo.setBackgroundColor(Color.parseColor(""));
                }
            }

            String code = bean.getProcessCode();
            // Java string switches throw on a null code, so each row is expected to carry a
            // process code.
            switch (code) {
                case "1001":
                    buttonText = "";
                    break;
                case "1002":
                    buttonText = "";
                    break;
                case "1003":
                    buttonText = "";
                    break;
                case "1004":
                    buttonText = "";
                    break;
                default:
                    buttonText = "";
                    break;
            }

            // Pending rows never show the detail link, whatever their code.
            viewHolder.binding.itemSeeDetailLayout.setVisibility(View.GONE);
        } else {
            // Code "1004" is checked before status, so a confirmed or completed "1004" row always
            // gets its own label.
            if ("1004".equals(bean.getProcessCode())) {
                buttonText = "";
            } else if (bean.getProcessStatus() == 1) {
                buttonText = "";
            } else {
                buttonText = "";
            }

            // Rows that are not pending get fixed colours, which override the reset made above.
            viewHolder.binding.itemDo.setTextColor(Color.parseColor(""));
            viewHolder.binding.itemDo.setBackgroundColor(Color.parseColor("#ffeae0"));

            // 有辅材时显示查看入口
            if ("1002".equals(bean.getProcessCode()) && bean.getShowAuxiliaryMaterial() == 1) {
                viewHolder.binding.itemSeeDetailLayout.setVisibility(View.VISIBLE);
                viewHolder.binding.itemSeeDetail.setOnClickListener(v -> {
                    if (!ClickUtil.isClickAllowed()) return; // 防止快速点击
                    CallBillAMActivity.startCallBill((Activity) context, callId, customerId, orderNo, billType, 2);
                });
            } else {
                // The layout is hidden explicitly because a recycled holder may still have it
                // VISIBLE.
                viewHolder.binding.itemSeeDetailLayout.setVisibility(View.GONE);
            }
        }

        viewHolder.binding.itemDo.setText(buttonText);

        // The listener captures this bind's bean and position and is replaced on each bind.
        viewHolder.binding.itemDo.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) return; // 防止快速点击
            // Statuses 0 and 1 take the editable route; any other status is handled as completed
            // below.
            if (bean.getProcessStatus() == 0 || bean.getProcessStatus() == 1) {

                // 需按顺序操作，不能越过第一个待完成的流程
                if (findFirstPendingIndex() != null) {
                    // Rows after the first pending one ignore the tap. With statuses [1, 0, 0], a
                    // tap on position 2 returns, while positions 0 and 1 go on. When nothing is
                    // pending, every row goes on.
                    if (!(findFirstPendingIndex() == null || position <= findFirstPendingIndex())) {
                        return;
                    }
                }

                // 按 processCode 区分行为
                int route = -1;
                // An unmatched code leaves route at -1, so the second switch does nothing and the
                // tap has no effect.
                switch (bean.getProcessCode()) {
                    case "1001":
                        route = 0;
                        break;
                    case "1002":
                        route = 1;
                        break;
                    case "1003":
                        route = 2;
                        break;
                    case "1004":
                        route = 3;
                        break;
                }
                switch (route) {
                    case 0: // 需求收集
                        if (bean.getProcessStatus() == 1) {// 重新修改前弹窗确认
                            // For a confirmed collection step, a TwoButtonDialog is built with a
                            // CollectCallback bound to this adapter and row instead of launching
                            // the screen directly.
                            TwoButtonDialog dialog = new TwoButtonDialog(
                                    (Activity) context, new CollectCallback(this, bean),
                                    "需求收集重新修改后以下服务流程需重新提交，是否修改？",
                                    "",
                                    ""
                            );
                        } else {
                            // The screen receives the row's status, so pending and confirmed steps
                            // open the same activity with different states.
                            CallNeedCollectActivity.launch((Activity) context, AmountParser.parseOrderId(orderNo), this.callId, bean.getProcessStatus());
                        }
                        break;
                    case 1: // 辅材
                        openBillAm();
                        break;
                    case 2:
                        // Mode 1 opens the bill screen directly; other modes fetch the stage list
                        // and open the first configured stage.
                        if (this.mode == 1) {
                            CallBillMMActivity.start((Activity) context, this.callId);
                        } else {
                            openConfigureStage();
                        }
                        break;
                    case 3:
                        // Passes 0 for a pending step and 1 for a confirmed one; the completed
                        // branch below always passes 1.
                        if (bean.getProcessStatus() == 0) {
                            InfoItemNotificationActivity.start((Activity) context, this.callId, 0);
                        } else {
                            InfoItemNotificationActivity.start((Activity) context, this.callId, 1);
                        }
                        break;
                }
            } else {
                // 已完成
                int route = -1;
                // Uses the same code-to-route mapping as the editable branch, but each route opens
                // a viewing screen.
                switch (bean.getProcessCode()) {
                    case "1001":
                        route = 0;
                        break;
                    case "1002":
                        route = 1;
                        break;
                    case "1003":
                        route = 2;
                        break;
                    case "1004":
                        route = 3;
                        break;
                }
                switch (route) {
                    case 0: // 需求收集
                        CallNeedCollectActivity.launch((Activity) context, AmountParser.parseOrderId(orderNo), this.callId, bean.getProcessStatus());
                        break;
                    case 1: // 辅材
                        if (this.mode == 1) {
                            // Mode 1 opens the bill screen with a final argument of 3; other modes
                            // look up the bill through loadBillStage(2) and open the billing
                            // record.
                            CallBillAMActivity.startCallBill((Activity) context, this.callId, this.customerId, orderNo, billType, 3);
                        } else {
                            this.loadBillStage(2);
                        }
                        break;
                    case 2:
                        CallSeeMMActivity.start((Activity) context, this.callId);
                        break;
                    case 3:
                        InfoItemNotificationActivity.start((Activity) context, this.callId, 1);
                        break;
                }
            }
        });
    }

    /**
     * Reached from loadBillStage while its loading dialog is still showing, so both callbacks hide
     * it. Fetches the goods selected for the stage's bill, refreshes the cart cache and opens
     * Bill431Activity.
     */
    public void loadBillGoods(CallConfiguredStageBean bean) {

        CallApi.queryCallBillSelectedArtGoodsInfo(
                bean.getBillingStageId(),
                bean.getBillingOrderId(),
                new ResponseCallback<PageResultBean<BillGoodsBean>>() {
                    @Override
                    public void onSuccess(ResultBean<PageResultBean<BillGoodsBean>> data) {
                        LoadingDialog.hideLoading();
                        PageResultBean<BillGoodsBean> pageResult = data.getData();
                        if (pageResult != null && !CollectionUtils.isEmpty(pageResult.getList())) {
                            // The key joins the two values as text, so sptId 12 with callId 345
                            // gives "12345".
                            String cartKey = bean.getSptId() + "" + callId;
                            // The key is cleared before the new goods are stored, so goods cached
                            // on an earlier visit don't mix with the fresh list.
                            BillingGoodsCache.getInstance().clear(cartKey);
                            BillingGoodsCache.getInstance().putGoods(cartKey, pageResult.getList());
                        }

                        // Runs even when no goods came back; in that case the cache under the key
                        // is left as it was.
                        Bill431Activity.startBillActivity(
                                (Activity) context,
                                StringUtils.toStringSafe(callId),
                                1,
                                3,
                                bean.getSptId(),
                                0,
                                bean.getBillingStageId(),
                                bean.getBillingOrderId()
                        );
                    }

                    @Override
                    public void onFailure(String code, String msg, Object msgInfo) {
                        LoadingDialog.hideLoading();
                        // On failure no screen opens; the server message is shown instead.
                        ToastUtil.show(context, msg);
                    }
                });
    }

    /**
     * Mode 1 opens the bill screen with a final argument of 1; other modes go through
     * loadBillStage(1), which ends in loadBillGoods.
     */
    private void openBillAm() {
        if (this.mode == 1) {
            CallBillAMActivity.startCallBill((Activity) context, this.callId, this.customerId, orderNo, billType, 1);
        } else {
            this.loadBillStage(1);
        }
    }

    private void openConfigureStage() {
        // The loading dialog stays up until one of the callbacks hides it.
        LoadingDialog.showLoadingById(context, R.string.load);

        CallApi.getStageList(callId, new ResponseCallback<CallStage2Bean>() {
            @Override
            public void onSuccess(ResultBean<CallStage2Bean> data) {
                LoadingDialog.hideLoading();
                CallStage2Bean bean = data.getData();
                if (bean == null || CollectionUtils.isEmpty(bean.getConfiguredStageList())) {
                    ToastUtil.show(context, "未获取到对应技能阶段");
                    return;
                }
                // Only the first configured stage is used; any further entries are ignored.
                CallConfiguredStageBean configuredStage = bean.getConfiguredStageList().get(0);

                CallConfigureStageActivity.start((Activity) context, configuredStage.getId(), configuredStage.getStageId(), callId, 2);
            }

            @Override
            public void onFailure(String code, String msg, Object bean) {
                LoadingDialog.hideLoading();
                ToastUtil.show(context, msg);
            }
        });
    }

    /**
     * 找到第一个 processStatus == 0 的流程项
     *
     * @return 该项的 index，没有则返回 null
     */
    public Integer findFirstPendingIndex() {
        // Returns the first index whose status is 0, so statuses [2, 1, 0, 0] give 2. An empty
        // list, or one with no pending step, gives null, which the callers check before comparing
        // positions.
        if (CollectionUtils.isEmpty(this.processList)) return null;

        for (int i = 0; i < this.processList.size(); i++) {
            CallServiceProcessBean del = this.processList.get(i);
            if (del.getProcessStatus() == 0) { // 寻找第一个待完成的流程
                return i;
            }
        }
        return null;
    }

    /**
     * 是否所有流程的 processStatus 都为 1
     */
    public boolean isAllConfirmed() {
        // An empty list counts as not confirmed. Any status other than 1, including the completed
        // value 2, returns false at once.
        if (CollectionUtils.isEmpty(this.processList)) return false;

        for (CallServiceProcessBean del : this.processList) {
            if (del.getProcessStatus() != 1) return false;
        }
        return true;
    }

    /**
     * 是否所有流程的 processStatus 都为 2，无数据时返回 true
     */
    public boolean isAllFinished() {
        // Unlike isAllConfirmed, an empty list counts as finished. Statuses [2, 2, 1] give a count
        // of 2 against a size of 3, so the result is false.
        if (CollectionUtils.isEmpty(this.processList)) return true;

        int finishedCount = 0;
        for (CallServiceProcessBean item : this.processList) {
            if (item.getProcessStatus() == 2) finishedCount++;
        }
        return finishedCount == this.processList.size();
    }


    public void setCallId(Long callId) {
        this.callId = callId;
    }

    /**
     * 查询已配置的阶段列表，type 为 1 时加载辅材清单，否则打开账单详情
     *
     * @param type
     */
    private void loadBillStage(int type) {
        // On the type 1 path the dialog is left open here and hidden later by loadBillGoods, so
        // the loading state lasts through both requests.
        LoadingDialog.showLoadingById(context, R.string.load);

        CallApi.queryCallList(1, this.callId, this.orderNo, this.customerId, new ResponseCallback<PageResultBean<CallConfiguredStageBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<CallConfiguredStageBean>> data) {
                PageResultBean<CallConfiguredStageBean> pageResult = data.getData();
                if (pageResult != null && !CollectionUtils.isEmpty(pageResult.getList())) {
                    // Only the first returned stage is used, for both the goods fetch and the
                    // billing record.
                    CallConfiguredStageBean bean = pageResult.getList().get(0);
                    if (type == 1) {
                        loadBillGoods(bean);
                    } else {
                        LoadingDialog.hideLoading();
                        BillingRecordInfoActivity.startFromBill(
                                (Activity) context,
                                bean.getBillId(),
                                "",
                                1,
                                3
                        );
                    }
                } else {
                    LoadingDialog.hideLoading();
                    ToastUtil.show(context, "未获取到对应技能阶段");
                }
            }

            @Override
            public void onFailure(String code, String msg, Object msgInfo) {
                // On failure the dialog is hidden but no message is shown, unlike the other
                // requests in this adapter.
                LoadingDialog.hideLoading();
            }
        });
    }
}
