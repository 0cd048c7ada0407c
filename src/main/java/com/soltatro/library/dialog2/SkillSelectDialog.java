/*
 * Shows a dialog with a transparent background that lists skill packages and reports the one the
 * user taps. The constructor builds and shows the dialog at once, then binds the list. Tapping an
 * item dismisses the dialog and passes that SkillPackageBean to the abstract onSkillSelected that
 * subclasses implement.
 */
package com.soltatro.library.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltatro.framework.network.bean.mypage.SkillPackageBean;
import com.soltatro.library.R;
import com.soltatro.library.databinding.DialogSelectSkillBinding;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.util.ClickUtil;

import java.util.List;

/**
 * 选择技能包弹框
 */
public abstract class SkillSelectDialog {


    private final Dialog dialog;

    /**
     * Constructing an instance is enough to display it, because the builder's show call both
     * displays the dialog and yields the Dialog stored here; there is no separate show method.
     */
    public SkillSelectDialog(Activity context, List<SkillPackageBean> typeList) {
        DialogSelectSkillBinding bind = DialogSelectSkillBinding.inflate(LayoutInflater.from(context));
        dialog = new RKDialog.Builder(context)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setStrokeColorRes(R.color.public_line)
                        .setRroundCorner(20)
                        .setBackgroundColorRes(R.color.transparent))
                .setAllowPopAoftKey(true)
                .setCancelable(true)
                .setCustomView(bind.getRoot())
                .show();
        bind.close.setOnClickListener(view -> dialog.dismiss());
        setupSkillList(bind.skillType, typeList);
    }

    private void setupSkillList(CommonRecyclerView skillType, List<SkillPackageBean> typeList) {
        skillType.setAdapter(new CommonRecyclerAdapter<SkillPackageBean>(typeList, skillType, skillType, 3, 2) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_skill_layout;
            }

            @Override
            protected void onItemClick(int pos) {

            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup item) {

            }

            @Override
            protected void bindItem(CommonViewHolder holder, SkillPackageBean bean, int position) {
                RKAnimationLinearLayout layout = holder.findView(R.id.layout);
                TextView skillName = holder.findView(R.id.skill_name);
                skillName.setText(bean.getSkillPackageTypeName());
                // The tap is ignored when ClickUtil.canClick() refuses it. Otherwise the dialog is
                // dismissed before onSkillSelected runs. The hook is reached only from this tap
                // and never during construction, so a subclass's own fields are initialised by the
                // time it runs.
                layout.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    dialog.dismiss();
                    onSkillSelected(bean);
                });
            }
        }.withoutItemDecoration());
    }

    /**
     * Implemented by each concrete subclass to act on the tapped package; it is called once for
     * every tap that passes the click check.
     */
    public abstract void onSkillSelected(SkillPackageBean bean);
}
