/*
 * Shows a list of contacts with checkmarks and lets the user toggle which are selected. The
 * selection starts as a list passed in by the caller. Whenever setMembers supplies new contacts,
 * the selection is rebuilt from them by matching uid. Taps add or remove the contact's bean from
 * the selection and redraw every row. getSelectedMembers hands back the current selection list.
 */
package com.soltatro.library.sitememo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.house.MailListBean;
import com.soltatro.library.R;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MailListBean> members;
    /**
     * After setMembers this list holds beans taken from members itself, which is what the contains
     * checks during binding and clicks compare against.
     */
    private List<MailListBean> selectedMembers;

    private final Context context;

    public MemberSelectAdapter(@NonNull Context context,List<MailListBean> selectedMembers) {
        this.context = context;
        this.members = new ArrayList<>();
        // The caller's list is used as the selection until the first setMembers call swaps in a
        // new list.
        this.selectedMembers = selectedMembers;
    }

    /**
     * The new list is stored as given. The selection keeps only contacts whose uid matches an old
     * selected entry, and uids are compared with equals, so a null uid in the new list would
     * throw.
     */
    public void setMembers(@NonNull List<MailListBean> members) {
        this.members = members;

        // A contact is added once per matching old entry, so if two old selected entries share a
        // uid, that contact appears twice in the new selection.
        List<MailListBean> list=new ArrayList<MailListBean>();
        for(MailListBean mail : members){
            for(MailListBean beanMail : selectedMembers){
                if(mail.getUid().equals(beanMail.getUid())){
                    list.add(mail);
                }

            }
        }

        selectedMembers=list;

        notifyDataSetChanged();
    }

    public List<MailListBean> getSelectedMembers() {
        return selectedMembers;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MemberViewHolder holder = (MemberViewHolder) viewHolder;

        final MailListBean bean = members.get(i);
        ImageLoadUtils.loadImage(holder.avatarView, bean.getAvatarUrl(), R.mipmap.mine_icon_weidengl);
        // The real name is preferred and the nickname is used only when the real name is empty.
        // The skill package name comes first, separated by a tab.
        String name = TextUtils.isEmpty(bean.getRealName()) ? bean.getNickname() : bean.getRealName();
        holder.nameView.setText(bean.getSkillPackageName() + "\t" + name);

        // The checkmark image depends on whether this bean is in the current selection list.
        if(selectedMembers.contains(bean)){
            holder.selectionView.setImageResource(R.mipmap.xuanzhong);
        }else{
            holder.selectionView.setImageResource(R.mipmap.icon_weixuan);
        }

        // The tap is ignored when ClickUtil.isFastClick returns false. Otherwise it toggles
        // membership, adding the bean when absent and removing it when present, and then redraws
        // all rows.
        holder.layoutView.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                return;
            }
            if(selectedMembers.contains(bean)){
                selectedMembers.remove(bean);
            }else{
                selectedMembers.add(bean);
            }

            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sitememomember, viewGroup, false);
        return new MemberViewHolder(view);
    }

    private static class MemberViewHolder extends RecyclerView.ViewHolder {
        private final ImageView selectionView;
        private final RKAnimationImageView avatarView;
        private final TextView nameView;
        private final AutoLinearLayout layoutView;

        @SuppressLint("CutPasteId")
        MemberViewHolder(View itemView) {
            super(itemView);
            selectionView = itemView.findViewById(R.id.selection);
            avatarView = itemView.findViewById(R.id.image);
            nameView = itemView.findViewById(R.id.name);
            layoutView = itemView.findViewById(R.id.layout);
        }
    }
}
