/*
 * Shows the steps of a service process as a numbered timeline built on InflateAdapter. Each item
 * shows its step number, node name, an optional description and a video title, with a button that
 * opens the step's video read-only. The last item hides its description, its connector line and
 * its video area, which ends the timeline.
 */
package com.app.djartisan.ui.call2.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.djartisan.databinding.ItemHowAboutServiceBinding;
import com.app.djartisan.ui.call2.activity.LearnVideoNewActivity;
import com.soltatro.framework.network.bean.call.CallHowServiceProcessBean;
import com.soltatro.library.widget.view.adapter.InflateAdapter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 服务流程
 */
public class ServiceProcessAdapter extends InflateAdapter<CallHowServiceProcessBean, ItemHowAboutServiceBinding> {

    public ServiceProcessAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(ItemHowAboutServiceBinding holder, CallHowServiceProcessBean item, int i) {
        // Step numbers start from 1, so index 0 shows "1".
        holder.butNumber.setText("" + (i + 1));
        //节点
        if (!TextUtils.isEmpty(item.getNodeName())) {
            holder.tvNode.setText(item.getNodeName());
        } else {
            holder.tvNode.setText("");
        }
        //描述
        if (!TextUtils.isEmpty(item.getDescription())) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(item.getDescription());
        } else {
            holder.tvDesc.setText("");
            holder.tvDesc.setVisibility(View.GONE);
        }
        //视频标题
        if (!TextUtils.isEmpty(item.getEntranceName())) {
            holder.tvVideoTitle.setText(item.getEntranceName());
        } else {
            holder.tvVideoTitle.setText("");
        }
        //最后一项处理线、描述和视频
        if (i == items.size() - 1) {
            holder.tvDesc.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.viewLine.setLayoutParams(new AutoLinearLayout.LayoutParams(2, AutoUtils.getPercentHeightSize(124)));
            holder.layoutVideo.setVisibility(View.GONE);
        }
        holder.butLookVideo.setOnClickListener(v -> {
            // The video opens only when both the video DTO and its video are present; otherwise
            // the tap does nothing.
            if (item.getVideoDto() != null && item.getVideoDto().getVideo() != null) {
                LearnVideoNewActivity.startReadOnly((Activity) context, 0L, item.getVideoDto().getVideo().getObjectUrl(), item.getVideoDto().getTitle(), "");
            }
        });
    }
}
