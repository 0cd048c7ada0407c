/*
 * Shows a list of followed craftsmen, each row with avatar, name, colored skill tags and a follow
 * button. Callers fill the list through setArtisans or appendArtisans; onCreateViewHolder inflates
 * a row and onBindViewHolder fills it and wires its clicks. Follow calls CraftsmanApi directly.
 * Unfollow first asks for confirmation through CancelAttentionDialog, which receives this adapter
 * so it can use the same shared callback. The context must be an Activity, since the unfollow
 * click casts it to one.
 */
package com.soltatro.library.attention;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.mypage.AttentionArtisanBean;
import com.soltatro.framework.network.bean.mypage.SkillPackageBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.user.activity.ArtisanHomeActivity;
import com.soltatro.library.ui.user.activity.WorkerHomeActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.decorate.CraftsmanApi;
import app.startup.AppConfig;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AttentionArtisanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;

    /**
     * Backing list. setArtisans replaces it with the caller's own list object, and appendArtisans
     * then adds to that same object.
     */
    private List<AttentionArtisanBean> artisans;

    public AttentionArtisanAdapter(@NonNull Context context) {
        this.context = context;
        artisans = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return artisans.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ArtisanViewHolder rows.
        ArtisanViewHolder artisanHolder = (ArtisanViewHolder) holder;
        AttentionArtisanBean bean = artisans.get(position);
        ImageLoadUtils.loadImage(artisanHolder.avatarView, bean.getAvatarUrl(), R.mipmap.mine_icon_weidengl);
        artisanHolder.nameView.setText(bean.getRealName());

        // Each skill package becomes a map with the keys "skillPackageName" and "color", which the
        // nested bindItem reads back. A new nested adapter is set on every bind, so a recycled row
        // never keeps another craftsman's tags.
        List<HashMap<String, String>> list = new ArrayList<>();
        for (SkillPackageBean skillPackage : bean.getSkillPackageList()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("skillPackageName", skillPackage.getSkillPackageName());
            map.put("color", skillPackage.getColor());
            list.add(map);
        }
        artisanHolder.skillList.setAdapter(new CommonRecyclerAdapter<HashMap<String, String>>(list, artisanHolder.skillList, artisanHolder.skillList, 2, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.item_craftsmaninfo01_layout;
            }

            @Override
            protected void bindItem(CommonRecyclerAdapter.CommonViewHolder holder, HashMap<String, String> item, int position) {
                Button button = (RKAnimationButton) holder.findView(R.id.but);
                // An empty or missing color keeps the layout's default background. A non-empty
                // color must be a form Color.parseColor accepts, such as #RRGGBB.
                if (!TextUtils.isEmpty(item.get("color"))) {
                    button.setBackgroundColor(Color.parseColor(item.get("color")));
                }

                button.setText(item.get("skillPackageName"));
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerListview, ViewGroup recyclerView) {
            }

            @Override
            protected void onItemClick(int viewId) {
            }
        });

        // Listeners are reassigned on every bind so a recycled row opens the craftsman at its
        // current position. A click is ignored when ClickUtil.isClickAllowed returns false.
        artisanHolder.itemLayout.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }

            // User type 1 opens WorkerHomeActivity and any other value opens ArtisanHomeActivity,
            // both keyed by the craftsman uid.
            if (AppConfig.getUserType() == 1) {
                WorkerHomeActivity.start(context, bean.getCraftsmanUid());
            } else {
                ArtisanHomeActivity.launch(context, bean.getCraftsmanUid());
            }
        });

        // Both branches set visibility because rows are recycled. With three items, row 0 shows
        // the top and bottom lines, row 1 only the bottom line, and row 2 neither.
        if (position == 0) {
            artisanHolder.topLine.setVisibility(View.VISIBLE);
        } else {
            artisanHolder.topLine.setVisibility(View.GONE);
        }

        // The last-row check depends on the list size. After an append, the former last row must
        // be rebound to regain its bottom line, and notifyDataSetChanged in the setters does that.
        if (position != artisans.size() - 1) {
            artisanHolder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            artisanHolder.bottomLine.setVisibility(View.GONE);
        }

        // An isFocus of 0 shows the follow style and calls setFollowCraftsman directly. Any other
        // value shows the followed style and asks for confirmation before unfollowing.
        if(bean.getIsFocus() == 0){
            artisanHolder.focusButton.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#F57341"));
            artisanHolder.focusButton.setTextColor(Color.parseColor("#F57341"));
            artisanHolder.focusButton.setText("+\t关注");
            artisanHolder.focusButton.getRKViewAnimationBase().setOnClickable(true);
            artisanHolder.focusButton.setOnClickListener(view -> {
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                // Nothing here changes bean.getIsFocus(), so the button keeps its style until new
                // data arrives through setArtisans or appendArtisans.
                CraftsmanApi.setFollowCraftsman(bean.getCraftsmanUid(), callback);
            });
        }else {
            artisanHolder.focusButton.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#F4F4F4"));
            artisanHolder.focusButton.setTextColor(Color.parseColor("#666666"));
            artisanHolder.focusButton.setText("已关注");
            artisanHolder.focusButton.getRKViewAnimationBase().setOnClickable(true);
            artisanHolder.focusButton.setOnClickListener(view -> {
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                // The dialog offers a single option, a Message carrying its label, which
                // CancelAttentionDialog.getItemText reads back from obj.
                List<Message> messages = new ArrayList<>();
                messages.add(MessageFactory.createMessage(1, "取消关注"));
                new CancelAttentionDialog(this, (Activity) context, "确认要取消关注吗？", messages, Color.parseColor("#FF1A1A"), Color.parseColor("#007AFF"), "放弃", bean).show();
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(this.context).inflate(R.layout.item_craftsmaninfo01, parent, false);
        return new ArtisanViewHolder(convertView);
    }

    /**
     * A null list is treated as empty, so the call still refreshes the view.
     */
    public void appendArtisans(List<AttentionArtisanBean> list) {
        if (list == null) list = new ArrayList<>();
        artisans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A null list clears the adapter. Otherwise the passed list is kept without copying, so
     * changes the caller makes to it appear after the next refresh.
     */
    public void setArtisans(List<AttentionArtisanBean> list) {
        if (list == null) list = new ArrayList<>();
        artisans = list;
        notifyDataSetChanged();
    }

    private static class ArtisanViewHolder extends RecyclerView.ViewHolder {
        private final View topLine;
        private final RKAnimationImageView avatarView;
        private final TextView nameView;
        private final RKAnimationButton focusButton;
        private final AutoLinearLayout itemLayout;
        private final View bottomLine;
        private final CommonRecyclerView skillList;

        @SuppressLint("CutPasteId")
        ArtisanViewHolder(View itemView) {
            super(itemView);
            this.topLine = itemView.findViewById(R.id.top_line);
            this.avatarView = itemView.findViewById(R.id.image);
            this.nameView = itemView.findViewById(R.id.name);
            this.focusButton = itemView.findViewById(R.id.but);
            this.itemLayout = itemView.findViewById(R.id.layout);
            this.bottomLine = itemView.findViewById(R.id.bottom_line);
            this.skillList = itemView.findViewById(R.id.crv);
        }
    }

    /**
     * Shared by the follow click here and by CancelAttentionDialog. On success it hides the
     * loading dialog and posts message 660049 on the default EventBus. On failure it hides the
     * loading dialog and shows the server's message as a toast.
     */
    final ResponseCallback<Object> callback = new ResponseCallback<Object>() {
        @Override
        public void onSuccess(ResultBean<Object> result) {
            LoadingDialog.hideLoading();
            // notify subscribers after a follow change
            org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.createMessage(660049));
        }
        @Override
        public void onFailure(String code, String message, Object data) {
            LoadingDialog.hideLoading();
            ToastUtil.show(context, message);
        }
    };

}
