/*
 * Handles confirmation of a two-button dialog about one skill package: on confirm it flips the
 * package's enabled flag, then hands the package to
 * DispatchConfigurationActivity.toggleSkillPackage; cancel changes nothing.
 */
package com.app.djartisan.ui.my.activity;

import com.app.djartisan.call.dialog2.TwoButtonDialog;
import com.soltatro.framework.network.bean.dispatch.DispatchSkillPackageBean;

 class SkillPackageToggleCallback implements TwoButtonDialog.ButtonClickListener {
    final DispatchSkillPackageHandler outer;
    final DispatchSkillPackageBean skillPackage;

    SkillPackageToggleCallback(DispatchSkillPackageHandler outer, DispatchSkillPackageBean skillPackage) {
        this.outer = outer;
        this.skillPackage = skillPackage;
    }

    @Override public void onConfirm() {
        // Flipped first so the call below receives the new state; for example, an enabled package
        // arrives with enabled set to false.
        skillPackage.setEnabled(!skillPackage.isEnabled());
        DispatchConfigurationActivity.toggleSkillPackage(outer.activity, skillPackage);
    }
    @Override public void onCancel() {}
}
