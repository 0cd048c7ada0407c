/*
 * Builds and immediately shows a bottom sheet that lists skill packages under a title. The list
 * adapter and the hint icon both dismiss the same dialog, so picking a package or tapping the hint
 * closes the sheet. The constructor keeps no reference to the dialog.
 */
package com.app.djartisan.ui.skill.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.ui.skill.adapter.SkillPackageAdapter;
import com.soltatro.framework.network.bean.skill.AppSkillCertificationInfoDto;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.ClickUtil;

import java.util.List;
import java.util.Objects;

public class SkillPackageDialog {
    public SkillPackageDialog(Activity activity, String title, List<AppSkillCertificationInfoDto> data) {
        View baseContent = LayoutInflater.from(activity).inflate(R.layout.dialog_skill_package, null);
        TextView titleTV = baseContent.findViewById(R.id.title);
        ImageView hint = baseContent.findViewById(R.id.hint);
        AutoRecyclerView rv = baseContent.findViewById(R.id.data_list);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // Change animations get zero length, so updated rows redraw without a cross-fade.
        // requireNonNull throws if the list has no item animator.
        Objects.requireNonNull(rv.getItemAnimator()).setChangeDuration(0);
        // The dialog must exist before the adapter, because the adapter's click override below
        // captures it.
        RKDialog dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setRroundCorner(0)
                        .setRoundCornerTopRight(24)
                        .setRoundCornerTopLeft(24))
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(baseContent)
                .build();
        titleTV.setText(title);
        // The adapter is subclassed inline so that a package click closes this sheet.
        SkillPackageAdapter rvAdapter = new SkillPackageAdapter(activity) {
            @Override
            protected void onPackageClick() {
                dialog.dismiss();
            }
        };
        rv.setAdapter(rvAdapter);
        rvAdapter.setPackages(data);
        // ClickUtil.isValidClick filters rapid repeat taps before the dismiss.
        hint.setOnClickListener(l -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            dialog.dismiss();
        });
        // The dialog is shown only after the title, adapter and data are in place.
        dialog.show();
    }
}
