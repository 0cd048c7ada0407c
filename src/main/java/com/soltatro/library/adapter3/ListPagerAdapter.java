/*
 * Supplies a ViewPager with pages from a caller-supplied fragment list, and tab titles from a
 * parallel title list read at the same position. The keepViews flag is set only through the
 * four-argument constructor and defaults to false otherwise. When it is true, pages that scroll
 * off are never handed to the superclass for destruction. setPrimaryItem tags the current page's
 * view, or a BaseFragment's rootView, with its position before passing control to the state
 * adapter.
 */
package com.soltatro.library.adapter3;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.soltatro.library.city.fragment.BaseFragment;

import java.util.List;

public class ListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept by reference, so later changes by the caller show up in getCount and getItem after
     * notifyDataSetChanged.
     */
    private final List<Fragment> fragments;
    private boolean keepViews;

    private final List<String> titles;

    public ListPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> title) {
        super(fm);
        this.fragments = fragments;
        this.titles = title;
    }

    /**
     * Out-of-range indexes are ignored. A valid index replaces the title in place and notifies, so
     * tab strips read getPageTitle again.
     */
    public void updateTitle(int index, String title) {
        if (index >=0 && index < titles.size()) {
            titles.set(index, title);
            notifyDataSetChanged();
        }
    }

    /**
     * 带是否保存views的构造
     *
     * @param fm         FragmentManager
     * @param fragments  需要显示的fragment的list
     * @param keepViews 当标签较多对不显示的frms是否在后台保存
     */
    public ListPagerAdapter(FragmentManager fm, List<Fragment> fragments,
                            List<String> title, boolean keepViews) {
        super(fm);
        this.fragments = fragments;
        this.keepViews = keepViews;
        this.titles = title;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // With keepViews true the superclass never removes the page, so its fragment stays
        // attached after the user scrolls far away.
        if (!keepViews) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-null title list is expected to have an entry for every fragment position.
        return titles == null ? "" : titles.get(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // Tagging with the position lets other code find the visible page by tag; for example,
        // switching to page 2 sets tag 2 on that page's view or rootView.
        if (object != null) {
            if (object instanceof View) {
                ((View) object).setTag(position);
            }
            if (object instanceof BaseFragment) {
                View v = ((BaseFragment) object).rootView;
                if (v != null) {
                    v.setTag(position);
                }
            }
        }
        super.setPrimaryItem(container, position, object);
    }
}
