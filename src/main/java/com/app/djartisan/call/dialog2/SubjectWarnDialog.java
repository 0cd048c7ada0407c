/*
 * Bottom sheet that lists the given subjects through NeedCollectSubjectAdapter and adds a separate
 * confirm button as BottomSheetBase's extra view. getExtraView inflates bottomBinding, and onShow
 * wires the list, the close icon and that button. Confirm notifies ConfirmListener before
 * dismissing.
 */
package com.app.djartisan.call.dialog2;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.databinding.DialogWarnDataBinding;
import com.app.djartisan.databinding.SheetButtonBinding;
import com.app.djartisan.ui.call2.adapter.NeedCollectSubjectAdapter;
import com.soltatro.framework.network.bean.call.SubjectsInfoBean;
import com.soltatro.library.dialog3.BottomSheetBase;

import app.util.ClickUtil;

import java.util.List;

public class SubjectWarnDialog extends BottomSheetBase<DialogWarnDataBinding> {

    SheetButtonBinding bottomBinding;
    NeedCollectSubjectAdapter adapter;
    List<SubjectsInfoBean> subjects;
    ConfirmListener listener;

    public SubjectWarnDialog(Activity activity, List<SubjectsInfoBean> subjects,
                             ConfirmListener listener) {
        super(activity);
        this.subjects = subjects;
        this.listener = listener;
    }

    @Override
    protected View getExtraView() {
        bottomBinding = SheetButtonBinding.inflate(activity.getLayoutInflater());
        return bottomBinding.getRoot();
    }

    @Override
    protected void onShow() {
        // Each onShow rebuilds the adapter from the constructor's subjects list, so later changes
        // to that list appear on the next display.
        adapter = new NeedCollectSubjectAdapter(activity, subjects, 0);
        adapter.setSuppressValidation(false);
        content.rvWarnData.setLayoutManager(new LinearLayoutManager(activity));
        content.rvWarnData.setAdapter(adapter);
        content.imgClose.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            dismiss();
        });

        // bottomBinding is set only once getExtraView has run; without it, the confirm button is
        // left unwired.
        if (bottomBinding != null) {
            bottomBinding.sheetBottomBtn.setText("确认");
            bottomBinding.sheetBottomBtn.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                // A null listener is allowed; confirm then only closes the sheet.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            });
        }
    }

    @Override
    protected DialogWarnDataBinding createContentView() {
        return DialogWarnDataBinding.inflate(activity.getLayoutInflater());
    }
    @Override
    protected int getExtraHeight() {
        // Height reserved for the extra button view: 64 times 2, giving 128.
        return 64 * 2;
    }
    /**
     * Callback for the confirm button; it fires before the sheet is dismissed.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
