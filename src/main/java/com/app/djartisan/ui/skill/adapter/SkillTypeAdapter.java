/*
 * Shows skill types in a RecyclerView, one item_skill_type_list row per SkillTypeCertificationDto,
 * filled through setTypes or addTypes, which notify the adapter. onBindViewHolder loads the row
 * image and resets all styling. It then either greys out the row, so a click only shows the grey
 * reason as a toast, or makes the row clickable through the onTypeClick hook and adjusts the state
 * label, colors and icon by certification state.
 */
package com.app.djartisan.ui.skill.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.skill.SkillTypeCertificationDto;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * package com.app.djartisan.ui.skill.adapter
 * describe:技能类型适配器
 */
public abstract class SkillTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * After setTypes this is the caller's own list object, so later addTypes calls add into that
     * same list.
     */
    private List<SkillTypeCertificationDto> types;

    public SkillTypeAdapter(@NonNull Context context) {
        this.context = context;
        types = new ArrayList<>();
    }

    public void addTypes(@NonNull List<SkillTypeCertificationDto> skillTypes) {
        // A null argument is treated as an empty list despite the annotation, which announces an
        // insertion of zero rows.
        if (skillTypes == null) {
            skillTypes = new ArrayList<>();
        }
        types.addAll(skillTypes);
        // The inserted range starts at the old size: 4 rows plus 2 new ones gives size 6, and rows
        // 4 and 5 are announced.
        notifyItemRangeInserted(types.size() - skillTypes.size(), skillTypes.size());
    }

    public void setTypes(@NonNull List<SkillTypeCertificationDto> skillTypes) {
        if (skillTypes == null) {
            skillTypes = new ArrayList<>();
        }
        types = skillTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SkillTypeViewHolder m = (SkillTypeViewHolder) holder;
        SkillTypeCertificationDto dto = types.get(position);
        ImageLoadUtils.loadImage(m.mImage, dto.getFileDto());
        // Defaults are reset before any branch because holders are reused: a hidden state icon,
        // the label from getStateName, and default colors.
        m.mStateImage.setVisibility(View.GONE);
        m.mCertificationState.setText(dto.getStateName());
        m.mName.setText(dto.getName());
        m.mName.setTextColor(Color.parseColor("#282829"));
        m.mCertificationState.setTextColor(Color.parseColor("#f57341"));
        m.mStateImage.setColorFilter(Color.parseColor("#f57341"));
        // An isPutGrey value of 1 skips everything below: the row gets a grey background and a
        // click shows getPutGreyReason as a toast instead of calling onTypeClick.
        if (dto.getIsPutGrey() == 1) {
            //置灰
            m.mLayout.setBackgroundColor(Color.parseColor("#E6E6E6"));
            m.mCertificationState.setTextColor(Color.parseColor("#939394"));
            m.mLayout.setOnClickListener(view -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                ToastUtil.show(context, dto.getPutGreyReason());
            });
            return;
        }
        // Non-grey rows must restore the white background because a reused holder may come from a
        // grey row.
        m.mLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        m.mLayout.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onTypeClick(dto);
        });
        // The state checks run in order and each one returns early; state 6 only reveals the icon.
        if (dto.getCertificationState() == 6) {
            m.mStateImage.setVisibility(View.VISIBLE);
            return;
        }
        // State 3 only changes the label color.
        if (dto.getCertificationState() == 3) {
            m.mCertificationState.setTextColor(Color.parseColor("#f53b3b"));
            return;
        }
        // State 5 greys the name, adds one tag chip beside it and shows the icon.
        if (dto.getCertificationState() == 5) {
            m.mName.setTextColor(Color.parseColor("#939394"));
            List<TagTextView.TagItem> list = new ArrayList<>(1);
            TagTextView.TagItem content = new TagTextView.TagItem("已过期", Color.parseColor("#f3f4f5"),
                    Color.parseColor("#939394"), 4);
            list.add(content);
            m.mName.setItemTags(dto.getName(), list);
            m.mStateImage.setVisibility(View.VISIBLE);
            return;
        }
        // Any state other than 2 keeps the default label and colors.
        if (dto.getCertificationState() != 2) {
            return;
        }
        // For state 2 with 3 of 5 packages certified, the label becomes the state name followed by
        // (3/5); when the counts match, the label keeps its text and only turns grey.
        if (dto.getCertSkillPackageNum() != dto.getTotalSkillPackageNum()) {
            String status = dto.getStateName() + "(" + dto.getCertSkillPackageNum() + "/" +
                    dto.getTotalSkillPackageNum() + ")";
            m.mCertificationState.setText(status);
        } else {
            m.mCertificationState.setTextColor(Color.parseColor("#939394"));
        }
    }

    /**
     * Receives the bound dto on each accepted click of a non-grey row.
     */
    protected abstract void onTypeClick(SkillTypeCertificationDto dto);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View view = inflater.inflate(R.layout.item_skill_type_list, parent, false);
        return new SkillTypeViewHolder(view);
    }

    public static class SkillTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TagTextView mName;
        @BindView(R.id.state_image)
        ImageView mStateImage;
        @BindView(R.id.certification_state)
        TextView mCertificationState;
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.layout)
        RKAnimationLinearLayout mLayout;

        @SuppressLint("CutPasteId")
        SkillTypeViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above from the inflated row through ButterKnife.
            ButterKnife.bind(this, itemView);
        }
    }
}
