/*
 * Restyles tab text in a TabLayout when the selection changes. The selected tab gets one text
 * appearance at a scaled size of 32, and the deselected tab gets another at 28. It reaches the
 * TextViews by walking the TabLayout's own child views rather than through a custom tab view.
 * Reselecting a tab changes nothing.
 */
package com.soltatro.library.dialog3.listener;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class TabStyleListener implements TabLayout.OnTabSelectedListener {

    private final TabLayout tabLayout;
    private final int selectedTextAppearance;
    private final int unselectedTextAppearance;

    public TabStyleListener(TabLayout tabLayout, int selectedTextAppearance, int unselectedTextAppearance) {
        this.tabLayout = tabLayout;
        this.selectedTextAppearance = selectedTextAppearance;
        this.unselectedTextAppearance = unselectedTextAppearance;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        // Child 0 of a TabLayout is its internal tab strip, whose children are the tab views in
        // position order; these casts assume that structure.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
        int childCount = tabView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View tabChildAt = tabView.getChildAt(i);
            if (tabChildAt instanceof TextView) {
                TextView textView = (TextView) tabChildAt;
                // The appearance is applied before the size so that the explicit pixel size
                // overrides the appearance's own size.
                textView.setTextAppearance(tabLayout.getContext(), selectedTextAppearance);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(32));
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
        int childCount = tabView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View tabChildAt = tabView.getChildAt(i);
            if (tabChildAt instanceof TextView) {
                TextView textView = (TextView) tabChildAt;
                // Mirrors onTabSelected with the unselected appearance and the smaller size.
                textView.setTextAppearance(tabLayout.getContext(), unselectedTextAppearance);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(28));
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
