/*
 * RecyclerView that can show extra header and footer views around the items of a caller's adapter
 * by wrapping that adapter in a HeaderFooterAdapter. The header and footer lists are kept here and
 * passed by reference to each wrapper. Wrapping happens in setAdapter when either list is
 * non-empty, or on the first header or footer added after a plain adapter was set. From then on
 * the adapter field holds the wrapper, and later additions do not wrap again.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.library.widget.view.adapter.HeaderFooterAdapter;

import java.util.ArrayList;

public class CommonRecyclerView extends RecyclerView {

    /**
     * The adapter handed to RecyclerView: either the caller's adapter or a wrapper around it.
     */
    private Adapter adapter;
    //头视图集合
    private final ArrayList<View> headerViews = new ArrayList<>();
    //底视图集合
    private final ArrayList<View> footerViews = new ArrayList<>();

    public CommonRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CommonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //添加底部
    public void addFooterView(View view) {
        // Views added after setAdapter() with no headers rewrap the stored adapter and
        // hand the wrapper to RecyclerView.
        footerViews.add(view);
        // The instanceof check keeps a wrapper from being wrapped a second time.
        if (adapter != null && !(adapter instanceof HeaderFooterAdapter)) {
            rewrapAdapter();
        }
    }

    //添加头部
    public void addHeaderView(View view) {
        headerViews.add(view);
        if (adapter != null && !(adapter instanceof HeaderFooterAdapter)) {
            rewrapAdapter();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        //判断是否添加了头视图或者底视图，如果添加了需要将源适配器进行包装
        if (headerViews.size() > 0 || footerViews.size() > 0) {
            // Headers or footers added before this call are included at once.
            this.adapter = wrapAdapter(headerViews, footerViews, adapter);
        } else {
            this.adapter = adapter;
        }
        super.setAdapter(this.adapter);
    }

    //对原始适配器进行包装
    private void rewrapAdapter() {
        // Replaces the stored reference and hands the wrapper to RecyclerView.
        adapter = wrapAdapter(headerViews, footerViews, adapter);
        super.setAdapter(adapter);
    }

    //创建包装的适配器
    protected HeaderFooterAdapter wrapAdapter(ArrayList<View> headers, ArrayList<View> footers, Adapter adapter) {
        return new HeaderFooterAdapter(headers, footers, adapter);
    }

    public static class SpaceItemDecoration extends ItemDecoration {
        private final int bottomSpace;
        private final int space;

        public SpaceItemDecoration(int space,int bottomSpace) {
            this.space = space;
            this.bottomSpace=bottomSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, @NonNull View view, RecyclerView parent, @NonNull State state) {
            // Every item gets space above and below, so two neighbours end up 2 * space apart;
            // with space 8 that is 16 pixels.
            outRect.bottom=outRect.top = space;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }


}
