/*
 * Renders a task card in chat with a header, an optional list of body entries shown through a
 * TaskAttrAdapter, a remark and a detail button. bindContentView fills these from the
 * TaskAttachment's task bean and hides the bottom area when it would hold nothing. Tapping the row
 * passes the task's command and request JSON to MessageActionHandler, and for some command codes
 * it also records an analytics event. The detail button and the tap action are both limited to
 * user roles 1 and 5.
 */
package app.chat.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.message.bean.IMTaskBean;
import com.soltatro.framework.message.uikit.adapter.TaskAttrAdapter;
import com.soltatro.library.R;
import com.soltatro.library.message.action.MessageActionHandler;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.chat.attachment.TaskAttachment;
import app.chat.session.module.list.adapter.MessageAdapter;
import app.startup.AppConfig;
import app.util.CollectionUtils;
import app.util.StatisticsUtil;

import java.util.HashMap;
import java.util.Map;

public class TaskHolder extends MessageHolder {

    public TaskHolder(MessageAdapter adapter) {
        super(adapter);
    }

    private TextView titleView;
    private RKAnimationLinearLayout valueLayout;
    private TextView tipsView;

    /**
     * Created once per holder in inflateContentView and reused; each bind with a non-empty body
     * replaces its data list.
     */
    private TaskAttrAdapter valueAdapter;

    private AutoLinearLayout bottomLayout;
    private RKAnimationButton detailButton;


    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_task;
    }

    @Override
    public void inflateContentView() {
        // The list is only needed to attach its layout manager and adapter, so it stays a local
        // variable rather than a field.
        AutoRecyclerView tvValue = view.findViewById(R.id.value_list);

        this.bottomLayout = (AutoLinearLayout) view.findViewById(R.id.bottom_layout);
        this.detailButton = (RKAnimationButton) view.findViewById(R.id.see_detail_btn);
        this.titleView = (TextView) view.findViewById(R.id.task_name);
        this.valueLayout = (RKAnimationLinearLayout) view.findViewById(R.id.value_layout);
        this.tipsView = (TextView) view.findViewById(R.id.tips);

        valueAdapter = new TaskAttrAdapter(view.getContext());
        tvValue.setLayoutManager(new LinearLayoutManager(view.getContext()));
        tvValue.setAdapter(valueAdapter);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindContentView() {
        TaskAttachment attachment = (TaskAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        IMTaskBean taskBean = attachment.getTask();
        if (taskBean == null) {
            return;
        }

        titleView.setText(taskBean.getMesHeader());

        // Becomes true when the remark or the detail button is shown, and decides below whether
        // the bottom layout is visible.
        boolean bottomHasValue = false;
        if (TextUtils.isEmpty(taskBean.getRemark())) {
            // INVISIBLE keeps the tips view's space in the layout, and clearing its text drops a
            // remark left over from a recycled row.
            this.tipsView.setVisibility(View.INVISIBLE);
            tipsView.setText("");

        } else {
            this.tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(taskBean.getRemark());
            bottomHasValue = true;
        }

        // With an empty body the adapter keeps its previous data, but the whole value layout is
        // hidden, so that data is not seen.
        if (CollectionUtils.isEmpty(taskBean.getMesBody())) {
            valueLayout.setVisibility(View.GONE);
        } else {
            valueLayout.setVisibility(View.VISIBLE);
            valueAdapter.setDataList(taskBean.getMesBody());
        }


        //仅角色类型1和5显示查看详情按钮
        if (AppConfig.getUserRole() != 1
                && AppConfig.getUserRole() != 5) {
            detailButton.setVisibility(View.GONE);
        } else {
            detailButton.setVisibility(View.VISIBLE);
            bottomHasValue = true;
        }


        // Example: no remark and role 2 leave bottomHasValue false, so the bottom layout is GONE;
        // a remark alone, or role 5 alone, makes it VISIBLE.
        if (bottomHasValue)
            bottomLayout.setVisibility(View.VISIBLE);
        else
            bottomLayout.setVisibility(View.GONE);

    }


    /**
     * Records only a bill page-view analytics event, with the IM message page as the previous
     * page.
     */
    private void openBillDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("item_previous_page", "IM消息");
        StatisticsUtil.trackEventWithParams((Activity) view.getContext(), "bill_from_calling_page_view", map);
    }

    private void openArtisanDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("item_previous_page", "IM消息");

        StatisticsUtil.trackEventWithParams((Activity) view.getContext(),
                "call_artisan_details_page_view", map);
    }

    @Override
    public void onItemClick() {
        TaskAttachment attachment = (TaskAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        IMTaskBean taskBean = attachment.getTask();
        // This check runs before the role check, so users of every role see the toast when the
        // task, command or request body is missing.
        if (taskBean == null || TextUtils.isEmpty(taskBean.getCmd()) || TextUtils.isEmpty(taskBean.getReqBodyJson())) {
            ToastUtil.show(view.getContext(), "未获取到请求参数");
            return;
        }
        // Users of other roles get neither an action nor a message.
        if (AppConfig.getUserRole() != 1
                && AppConfig.getUserRole() != 5) {
            return;
        }


        // The action is dispatched first, and the analytics event below is recorded only
        // afterward.
        MessageActionHandler.handleAction((Activity) view.getContext(), taskBean.getCmd(), taskBean.getReqBodyJson());

        if (TextUtils.isEmpty(taskBean.getCmd()))
            return;

        // C5010 and C5011 record the same bill event, C5008 records the artisan event, and any
        // other command records nothing.
        switch (taskBean.getCmd()) {
            case "C5010":
                openBillDetails();
                break;
            case "C5011":
                openBillDetails();
                break;
            case "C5008":
                openArtisanDetails();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLeftBubbleRes() {
        return 0;
    }

    @Override
    protected int getRightBubbleRes() {
        return 0;
    }
}
