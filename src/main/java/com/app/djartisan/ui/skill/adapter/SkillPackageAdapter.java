/*
 * Shows skill certification packages in a RecyclerView, one item_skill_package row per
 * AppSkillCertificationInfoDto. Callers fill the list through setPackages or addPackages, and both
 * notify the adapter. onBindViewHolder styles each row by its certification state and wires a
 * click that first calls the subclass hook onPackageClick and then opens SkillCurriculumActivity
 * for that package. The constructor's Context is used both to inflate rows and as the Activity to
 * start from.
 */
package com.app.djartisan.ui.skill.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.app.djartisan.ui.skill.activity.SkillCurriculumActivity;
import com.soltatro.framework.network.bean.skill.AppSkillCertificationInfoDto;
import com.soltatro.library.widget.view.TagTextView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * package com.app.djartisan.ui.skill.adapter
 * describe:认证包适配器
 */
public abstract class SkillPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cast to Activity when a row is clicked, so it must be an Activity for clicks to work.
     */
    private final Context context;

    /**
     * After setPackages this is the caller's own list object, so later addPackages calls add into
     * that same list.
     */
    private List<AppSkillCertificationInfoDto> packages;

    protected SkillPackageAdapter(@NonNull Context context) {
        this.context = context;
        packages = new ArrayList<>();
    }

    public void addPackages(@NonNull List<AppSkillCertificationInfoDto> skillTypes) {
        // A null argument is treated as an empty list despite the annotation, which announces an
        // insertion of zero rows.
        if (skillTypes == null) {
            skillTypes = new ArrayList<>();
        }
        packages.addAll(skillTypes);
        // The inserted range starts at the old size: with 10 rows and 3 new ones the size becomes
        // 13, and rows 10 to 12 are announced.
        notifyItemRangeInserted(packages.size() - skillTypes.size(), skillTypes.size());
    }

    public void setPackages(@NonNull List<AppSkillCertificationInfoDto> skillTypes) {
        if (skillTypes == null) {
            skillTypes = new ArrayList<>();
        }
        packages = skillTypes;
        // Replacing the whole list needs a full refresh because old and new rows are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SkillPackageViewHolder m = (SkillPackageViewHolder) holder;
        AppSkillCertificationInfoDto dto = packages.get(position);
        m.mContent.setText(dto.getSkillPackageRemark());
        m.mItemName.setText(dto.getSkillPackageName());
        // Name color, label color and icon tint are reset to defaults first because holders are
        // reused; the cases below override them only where needed.
        m.mItemName.setTextColor(Color.parseColor("#282829"));
        m.mStateImage.setColorFilter(Color.parseColor("#f57341"));
        m.mCertificationState.setTextColor(Color.parseColor("#f57341"));
        // Cases 3 and 5 also replace the plain name with the name plus one tag chip built from a
        // label, a background color, a text color and the value 4.
        switch (dto.getCertificationState()) {
            case 1://审核中
                m.mCertificationState.setText("审核中");
                break;
            case 2://已认证
                m.mCertificationState.setText("已认证");
                m.mStateImage.setColorFilter(Color.parseColor("#939394"));
                m.mCertificationState.setTextColor(Color.parseColor("#939394"));
                break;
            case 3://重新认证
                m.mStateImage.setColorFilter(Color.parseColor("#f53b3b"));
                m.mCertificationState.setTextColor(Color.parseColor("#f53b3b"));
                m.mCertificationState.setText("重新认证");
                List<TagTextView.TagItem> list = new ArrayList<>(1);
                TagTextView.TagItem content = new TagTextView.TagItem("未通过", Color.parseColor("#ffe6e6"),
                        Color.parseColor("#f53b3b"), 4);
                list.add(content);
                m.mItemName.setItemTags(dto.getSkillPackageName(), list);
                break;
            case 4://认证中
                // The DTO holds a fraction, so 0.45 becomes 45.0 before NumberUtils.formatDecimal
                // turns it into label text.
                double percentage = dto.getCompletedPercentage() * 100.0;
                m.mCertificationState.setText("认证中(已完成" + NumberUtils.formatDecimal(percentage) + "%)");
                break;
            case 5:
                m.mCertificationState.setText("去激活");
                m.mItemName.setTextColor(Color.parseColor("#939394"));
                List<TagTextView.TagItem> list1 = new ArrayList<>(1);
                TagTextView.TagItem content1 = new TagTextView.TagItem("已过期", Color.parseColor("#f3f4f5"),
                        Color.parseColor("#939394"), 4);
                list1.add(content1);
                m.mItemName.setItemTags(dto.getSkillPackageName(), list1);
                break;
            case 6:
                m.mCertificationState.setText("去认证");
                break;
        }
        // The listener captures this position's dto, so re-binding a recycled holder replaces it
        // with the new row's data.
        m.mLayout.setOnClickListener(v -> {
            // Clicks are dropped whenever ClickUtil.canClick() returns false.
            if (!ClickUtil.canClick()) {
                return;
            }
            // The hook runs before the curriculum screen starts, which receives the package id and
            // name.
            onPackageClick();
            SkillCurriculumActivity.start((Activity) context,
                    dto.getSkillPackageId(), dto.getSkillPackageName());
        });
    }

    /**
     * Called on each accepted row click, just before navigation.
     */
    protected abstract void onPackageClick();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View view = inflater.inflate(R.layout.item_skill_package, parent, false);
        return new SkillPackageViewHolder(view);
    }

    public static class SkillPackageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TagTextView mItemName;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.certification_state)
        TextView mCertificationState;
        @BindView(R.id.state_image)
        ImageView mStateImage;
        @BindView(R.id.layout)
        AutoLinearLayout mLayout;

        @SuppressLint("CutPasteId")
        SkillPackageViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above from the inflated row through ButterKnife.
            ButterKnife.bind(this, itemView);
        }
    }
}
