/*
 * Displays a bottom dialog with a three-column grid of spaces as soon as it is constructed, and
 * reports one chosen space through the abstract onSpaceChosen. Selection state is held on the
 * SpaceSimpleBean items themselves through isSelect. After each selection callback from the
 * adapter, the dialog rechecks the list to recolor the confirm button. On confirm, it returns the
 * first flagged item after clearing its flag, which means the caller's list is modified.
 */
package com.app.djartisan.call.dialog2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.databinding.DialogAddHouseSapceBinding;
import com.app.djartisan.dialog.GridSpaceItemDecoration;
import com.app.djartisan.ui.call2.adapter.SpaceSelectAdapter;
import com.soltatro.framework.network.bean.call.SpaceSimpleBean;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.ClickUtil;

import java.util.List;

public abstract class SpaceSelectDialog {

    private final RKDialog dialog;
    private Activity activity;
    private SpaceSelectAdapter adapter;

    public SpaceSelectDialog(Activity activity, List<SpaceSimpleBean> spaceList) {
        this.activity = activity;
        DialogAddHouseSapceBinding binding = DialogAddHouseSapceBinding.inflate(activity.getLayoutInflater());

        dialog = new RKDialog.Builder(activity)
                .addProfile(
                        new RKDialogProfile(11380343)
                                .setStrokeWidth(0)
                                .setRroundCorner(0).setRoundCornerTopRight(36)
                                .setRoundCornerTopLeft(36))
                .setCancelable(true).setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(binding.getRoot()).build();

        // hasSelection and takeSelected read the same list given to the adapter, so they depend on
        // the adapter marking items in place.
        adapter = new SpaceSelectAdapter(activity, spaceList);
        adapter.setSelectListener(new SpaceSelectAdapter.OnSpaceSelectedListener() {
            @Override
            public void onSelected() {
                // Recomputed after every selection change: any flagged item gives the active
                // colors, and none gives the grey look.
                updateConfirmButton(binding, hasSelection(spaceList));
            }
        });
        binding.rvAddHouseSpace.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.rvAddHouseSpace.setAdapter(adapter);
        // The column count of 3 matches the grid manager; the 24-unit gaps are scaled by AutoUtils
        // to the screen's width and height.
        binding.rvAddHouseSpace.addItemDecoration(new GridSpaceItemDecoration(3,
                AutoUtils.getPercentWidthSize(24), AutoUtils.getPercentHeightSize(24)));

        binding.butChoiceOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm taps are gated with an interval of 200 passed to ClickUtil.
                if (!ClickUtil.canClickWithInterval(200)) {
                    return;
                }
                // With nothing flagged, the dialog stays open and a toast asks the user to choose
                // a space.
                if (!hasSelection(spaceList)) {
                    ToastUtil.show(activity, "请选择空间");
                    return;
                }
                // The callback runs before dismiss and receives the item with its select flag
                // already cleared.
                onSpaceChosen(takeSelected(spaceList));
                dialog.dismiss();
            }
        });
        //点击X号取消
        binding.imgClose.setOnClickListener(v -> dialog.dismiss());

        // There is no separate show method: the window is set to white and the dialog is displayed
        // from the constructor.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.white);
        }
        dialog.show();
    }

    public abstract void onSpaceChosen(SpaceSimpleBean space);

    /**
     * Returns the first flagged item in list order and clears its flag; any later flagged items
     * stay set. Returns null when none is flagged, but confirm checks hasSelection first.
     */
    private SpaceSimpleBean takeSelected(List<SpaceSimpleBean> spaceList) {
        for (SpaceSimpleBean space : spaceList) {
            if (space.isSelect()) {
                space.setSelect(false);
                return space;
            }
        }
        return null;
    }

    private boolean hasSelection(List<SpaceSimpleBean> spaceList) {
        for (SpaceSimpleBean space : spaceList) {
            if (space.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * With a selection, the button uses the highlight background and white text; without one, it
     * uses a grey background and grey text.
     */
    private void updateConfirmButton(DialogAddHouseSapceBinding binding, boolean hasSelect) {
        if (hasSelect) {
            binding.butChoiceOk.setBackgroundColor(activity.getResources().getColor(R.color.c_yellow_ff7031));
            binding.butChoiceOk.setTextColor(Color.WHITE);
        } else {
            binding.butChoiceOk.setBackgroundColor(activity.getResources().getColor(R.color.c_gray_ebebeb));
            binding.butChoiceOk.setTextColor(activity.getResources().getColor(R.color.c_gray_cfcfcf));
        }
    }
}
