/*
 * Full-screen borderless dialog that lists subject explanations and shows a slide hint while there
 * is more than one entry and the first one is still in front. The constructor inflates the layout
 * and sizes the root to the physical screen height. It then fills the adapter, adds the scroll
 * listener only when needed, and stretches the window to match the parent in both directions.
 * Callers display it like any Dialog.
 */
package com.app.djartisan.call.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.databinding.DialogSubjectChoiceItemExplainBinding;
import com.app.djartisan.ui.call2.adapter.SubjectExplainAdapter;
import com.soltatro.framework.network.bean.call.SubjectExplainBean;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.CollectionUtils;

import java.util.List;

public class SubjectExplainDialog extends Dialog {

    private SubjectExplainAdapter adapter;

    /**
     * Callers must meet the declared minimum API level M before constructing it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public SubjectExplainDialog(Activity activity, List<SubjectExplainBean> subjectExplainList) {
        super(activity, R.style.transparent_dialog_borderless);
        DialogSubjectChoiceItemExplainBinding binding =
                DialogSubjectChoiceItemExplainBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgClose.setOnClickListener(v -> dismiss());

        // The root's height is the real display height from getScreenHeight, rather than the
        // height of the content.
        binding.rootLayout.setLayoutParams(new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(activity)));
        adapter = new SubjectExplainAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.rvData.setLayoutManager(layoutManager);
        binding.rvData.setAdapter(adapter);
        adapter.setItems(subjectExplainList);
        // The hint and its scroll listener are set up only when there are two or more entries;
        // with zero or one there is nothing to slide to, and the hint keeps the layout's own
        // visibility.
        if (CollectionUtils.isNotEmpty(subjectExplainList) && subjectExplainList.size() >= 2) {
            binding.layoutSlideTips.setVisibility(View.VISIBLE);
            binding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // When the first fully visible item is at index 1 or later, the hint hides. At
                    // index 0, or at -1 when no item is fully visible, it shows again. For
                    // example, a swipe that leaves item 1 fully visible first gives 1, so the hint
                    // is GONE.
                    int firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstCompletelyVisiblePosition >= 1) {
                        binding.layoutSlideTips.setVisibility(View.GONE);
                    } else {
                        binding.layoutSlideTips.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // Applied after setContentView so the window fills the screen both ways.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrs.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attrs);
    }

    /**
     * Physical pixel height of the default display from getRealMetrics, which includes the system
     * bar areas.
     */
    private int getScreenHeight(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        return dm.heightPixels;
    }
}
