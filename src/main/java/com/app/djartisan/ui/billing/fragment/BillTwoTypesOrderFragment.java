/*
 * Builds its view in code: one clickable text row for each title in BillStartActivity.tabTitles.
 * Each row opens a screen with this page's bill type and source type, both read from the
 * arguments.
 */
package com.app.djartisan.ui.billing.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.djartisan.ui.billing.activity.BillRecordListActivity;
import com.app.djartisan.ui.billing.activity.BillStartActivity;
import com.app.djartisan.ui.billing.activity.MyTemplateActivity;
import com.app.djartisan.ui.billing.activity.PlatformTemplateActivity;

import app.util.ClickUtil;

/**
 * One page of WorkerBillFragment (material or construction bills): entries to the templates and
 * bill records of its bill type and source type. It has no layout of its own, so its rows are
 * plain text views.
 */
public class BillTwoTypesOrderFragment extends Fragment {

    public static Fragment newInstance(int billType, int sourceType) {
        BillTwoTypesOrderFragment fragment = new BillTwoTypesOrderFragment();
        Bundle args = new Bundle();
        args.putInt("billType", billType);
        args.putInt("sourceType", sourceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was made without arguments, so create it through
        // newInstance.
        int billType = requireArguments().getInt("billType");
        int sourceType = requireArguments().getInt("sourceType");
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < BillStartActivity.tabTitles.length; i++) {
            // A final copy of the index for the click lambda, which can't capture the changing
            // loop variable.
            final int entry = i;
            TextView row = new TextView(inflater.getContext());
            row.setText(BillStartActivity.tabTitles[i]);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // The padding is in raw pixels, so the row's size varies with screen density.
            row.setPadding(40, 40, 40, 40);
            row.setOnClickListener(v -> {
                // Rows map by index: 0 opens my templates, 1 opens platform templates, and any
                // other index opens the bill record list. A click that ClickUtil refuses does
                // nothing.
                if (!ClickUtil.isClickAllowed()) return;
                if (entry == 0) MyTemplateActivity.start(requireActivity(), billType, sourceType);
                else if (entry == 1) PlatformTemplateActivity.start(requireActivity(), billType, sourceType);
                else BillRecordListActivity.launch(requireActivity(), billType, sourceType);
            });
            root.addView(row);
        }
        return root;
    }
}
