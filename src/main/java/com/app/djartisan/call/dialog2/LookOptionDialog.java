/*
 * Bottom sheet listing subject option descriptions in a vertical RecyclerView backed by
 * OptionDescAdapter. Building the object is enough, since the constructor creates, wires and shows
 * the dialog at once.
 */
package com.app.djartisan.call.dialog2;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.databinding.DialogLookOptionDescriptionBinding;
import com.app.djartisan.ui.call2.adapter.OptionDescAdapter;
import com.soltatro.framework.network.bean.call.SubjectOptionBean;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import java.util.List;

public class LookOptionDialog {
    private final RKDialog dialog;

    public LookOptionDialog(Activity activity, List<SubjectOptionBean> list) {
        DialogLookOptionDescriptionBinding binding = DialogLookOptionDescriptionBinding.inflate(activity.getLayoutInflater());

        // Square outline except for the two top corners, which are rounded by 36; the sheet is
        // cancelable and anchored to the bottom.
        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setRroundCorner(0)
                        .setRoundCornerTopRight(36)
                        .setRoundCornerTopLeft(36))
                .setCancelable(true)
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(binding.getRoot())
                .build();

        OptionDescAdapter adapter = new OptionDescAdapter(activity, list);

        // The close icon only dismisses the sheet; nothing is passed back to the caller.
        binding.imgClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        binding.rvOptionDescription.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvOptionDescription.setAdapter(adapter);

        // The white background is applied only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.white);

        }
        dialog.show();


    }
}
