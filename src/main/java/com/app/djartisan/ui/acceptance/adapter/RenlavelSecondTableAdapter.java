/*
 * Shows second-level category buttons as a single-selection strip on top of CommonRecyclerAdapter,
 * and reports the chosen category through the abstract onSecondCategorySelected. bindItem styles
 * each button from its bean's select flag. A tap sets that flag on the tapped item alone, calls
 * the callback with its category id, then redraws every row so the old choice loses its highlight.
 * addItems and setItems pass their lists straight to the base class, whose items list the click
 * handler reads.
 */
package com.app.djartisan.ui.acceptance.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.renlavel.RenlavelSecondTableBean;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.base.RKViewAnimationBase;

import java.util.List;

@SuppressLint("SetTextI18n")
public abstract class RenlavelSecondTableAdapter extends CommonRecyclerAdapter<RenlavelSecondTableBean> {

    public RenlavelSecondTableAdapter(CommonRecyclerView commonRecycleView, ViewGroup notDataView, int spanCount, int direction) {
        super(null, commonRecycleView, notDataView,spanCount,direction);
    }

    @Override
    protected void setupRecyclerView(CommonRecyclerView commonRecycleView, ViewGroup notDataView) {
    }

    @Override
    public void addItems(@NonNull List<RenlavelSecondTableBean> newItems) {
        super.addItems(newItems);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_home_page_third_config_item;
    }

    @Override
    protected void onItemClick(int position) {

    }

    @Override
    protected void bindItem(CommonViewHolder holder, RenlavelSecondTableBean item, int position) {
        RKAnimationButton button = (RKAnimationButton) holder.findView(R.id.but);
        View viewById = holder.findView(R.id.split_start);
        RKViewAnimationBase mRKViewAnimationBase = button.getRKViewAnimationBase();
        // White is set first so an unselected row drops a recycled highlight; the selected branch
        // paints over it.
        button.setBackgroundColor(Color.WHITE);
        // Adds the goods count in brackets when positive: a name with goodsNum 3 reads Name(3),
        // while 0 or less shows the name alone.
        button.setText(item.getSecondCategoryName()+(item.getGoodsNum()>0?("("+item.getGoodsNum()+")"):""));
        // A selected row gets orange text, a pale fill and a matching stroke; otherwise the stroke
        // turns white and the text dark grey.
        if (item.isSelect()){
            button.setTextColor(Color.parseColor("#F57341"));
            button.setBackgroundColor(Color.parseColor("#FEF1EC"));
            mRKViewAnimationBase.setStrokeColor(Color.parseColor("#F57341"));
        }else {
            mRKViewAnimationBase.setStrokeColor(Color.WHITE);
            button.setTextColor(Color.parseColor("#3B444D"));
        }
        // Only the first row shows split_start, and every other row hides it so recycled rows stay
        // correct.
        if (position==0){
            viewById.setVisibility(View.VISIBLE);
        }else {
            viewById.setVisibility(View.GONE);
        }
        button.setOnClickListener(v -> {
            // Sets the flag on the tapped position and clears it everywhere else, keeping exactly
            // one item selected. position is the value captured when this row was bound.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(position == i);
            }
            onSecondCategorySelected(item.getSecondCategoryId());
            // A full refresh is needed because the previously selected row must redraw too, not
            // only the tapped one.
            notifyDataSetChanged();
        });
    }

    @Override
    public void setItems(@NonNull List<RenlavelSecondTableBean> newItems) {
        super.setItems(newItems);
    }

    @Override
    protected void onItemsReplaced() {

    }



    /**
     * Called on every tap, including a tap on the item that is already selected, with that item's
     * category id.
     */
    public abstract void onSecondCategorySelected(Long secondCategoryId);
}
