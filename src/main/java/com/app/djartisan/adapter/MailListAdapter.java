/*
 * Shows a house's contacts: formatted phone, a name with an optional skill-package tag, and call,
 * chat and thumbs-up actions. The thumbs-up action sends the contact's uid and this adapter's
 * houseId to HouseApi.thumbsUp. It stores the returned state back into the row's bean and redraws
 * the list, so the icon and text follow the server's answer.
 */
package com.app.djartisan.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.house.MailListBean;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.base.core.im.chat.helper.BuddyMessageSender;
import app.house.HouseApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class MailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<MailListBean> beans;
    /**
     * Sent with every thumbs-up request so the server knows which house the contact belongs to.
     */
    private final String houseId;

    public MailListAdapter(@NonNull Context context, String houseId) {
        this.context = context;
        this.houseId = houseId;

        this.beans = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MailViewHolder viewHolder = ((MailViewHolder) holder);
        MailListBean bean = beans.get(position);

        viewHolder.phoneText.setText(PhoneUtil.formatMobile(bean.getMobile()));
        // If the colour string can't be parsed, the exception is caught and the name is shown with
        // no tag.
        List<TagTextView.TagItem> list = new ArrayList<>();
        try {
            list.add(new TagTextView.TagItem(bean.getSkillPackageName(), Color.parseColor(bean.getSkillPackageColourValue()), Color.parseColor("#FFFFFF")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the real name when one is set and falls back to the nickname otherwise.
        viewHolder.nameTagView.setItemTags(TextUtils.isEmpty(bean.getRealName()) ? bean.getNickname() : bean.getRealName(), list);
        viewHolder.mobileLayout.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // The context must be an Activity for this cast.
            PhoneUtil.callPhone((Activity) context, bean.getMobile());
        });
        viewHolder.msgLayout.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // With no IM account, the message tap does nothing.
            if (!TextUtils.isEmpty(bean.getImAccount())) {

                BuddyMessageSender.startChat(context, bean.getImAccount());
            }
        });
        // State 2 hides the thumbs-up control. State 1 draws the liked icon with orange text, and
        // any other value draws the normal icon with grey text.
        if (bean.getIsThumbsUp() == 2) {
            viewHolder.clickGoodLayout.setVisibility(View.GONE);
        } else {
            viewHolder.clickGoodLayout.setVisibility(View.VISIBLE);
            if (bean.getIsThumbsUp() == 1) {
                viewHolder.clickGoodIcon.setImageResource(R.mipmap.house_icon_zan_yes);
                viewHolder.clickStateText.setText("已点赞");
                viewHolder.clickStateText.setTextColor(Color.parseColor("#F57341"));
            } else {
                viewHolder.clickGoodIcon.setImageResource(R.mipmap.house_icon_zan_normal);
                viewHolder.clickStateText.setText("点赞");
                viewHolder.clickStateText.setTextColor(Color.parseColor("#666666"));
            }
            viewHolder.clickGoodLayout.setOnClickListener(view -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                toggleThumbsUp(bean);
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_maillist, parent, false);
        return new MailViewHolder(view);
    }

    /**
     * The given list is kept as is and every row is redrawn.
     */
    public void setBeans(@NonNull List<MailListBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views by id once per inflated row.
     */
    private static class MailViewHolder extends RecyclerView.ViewHolder {
        private final TextView phoneText;
        private final AutoLinearLayout mobileLayout;
        private final AutoLinearLayout msgLayout;
        private final TagTextView nameTagView;
        private final AutoLinearLayout clickGoodLayout;
        private final ImageView clickGoodIcon;
        private final TextView clickStateText;

        @SuppressLint("CutPasteId")
        MailViewHolder(View view) {
            super(view);
            phoneText = view.findViewById(R.id.phone);
            nameTagView = view.findViewById(R.id.name);
            mobileLayout = view.findViewById(R.id.mobileLayout);
            msgLayout = view.findViewById(R.id.msgLayout);
            clickGoodLayout = view.findViewById(R.id.click_good_layout);
            clickGoodIcon = view.findViewById(R.id.click_good);
            clickStateText = view.findViewById(R.id.click_state);
        }
    }

    /**
     * Shows a loading dialog, sends the request, and hides the dialog in both the success and
     * failure callbacks; other worker types get no request and no feedback.
     */
    private void toggleThumbsUp(MailListBean bean) {
        // Only worker type 2 may give thumbs up
        if (AppConfig.getWorkerType() == 2) {
            LoadingDialog.showLoadingById(context, R.string.submit);
            HouseApi.thumbsUp(bean.getUid(), houseId, new ResponseCallback<ReturnInt>() {
                @Override
                public void onSuccess(ResultBean<ReturnInt> result) {
                    LoadingDialog.hideLoading();
                    ReturnInt data = result.getData();
                    // Without data, a failure toast is shown and the bean keeps its old state.
                    if (data == null) {
                        ToastUtil.show(context, "点赞失败");
                        return;
                    }
                    // A returned 0 means the like was removed; any other value is reported as
                    // success.
                    if (data.getValue() == 0)
                        ToastUtil.show(context, "已取消点赞");
                    else ToastUtil.show(context, "点赞成功");
                    bean.setIsThumbsUp(data.getValue());
                    // The whole list is redrawn because the bean's position is not tracked here.
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure(String code, String message, Object data) {
                    LoadingDialog.hideLoading();
                    ToastUtil.show(context, message);
                }
            });
        }
    }
}
