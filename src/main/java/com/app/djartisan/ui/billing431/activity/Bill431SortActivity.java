/*
 * The goods list arrives in the intent as JSON and fills the adapter. While the user drags, an
 * ItemTouchHelper moves rows in the adapter's list and remembers the last target position in
 * dragTo. When the drag ends, clearView sends that one position to the server. The back button and
 * the bottom button both just close the screen.
 */
package com.app.djartisan.ui.billing431.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.activity.BaseBindingActivity;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import com.soltatro.framework.network.api.bill.BillApi;

import com.app.djartisan.R;
import com.app.djartisan.billing.adapter.BillGoodsAdapter2;
import com.app.djartisan.databinding.ActivityBillSort431Binding;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.dialog3.listener.DragSwipeCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reorders the common goods of a bill category by dragging. Each drop sends the moved goods with
 * the one now above it (none at the top).
 */
@SuppressLint("NonConstantResourceId")
public class Bill431SortActivity extends BaseBindingActivity<ActivityBillSort431Binding> implements View.OnClickListener {

    private BillGoodsAdapter2 adapter;
    private int billType;
    private String sptId;
    /**
     * Last target position of the current drag, or -1 when nothing has moved since the last drop.
     */
    private int dragTo = -1;

    public static void start(Activity activity, int billType, String sptId, List<BillGoodsBean> goodsList) {
        Intent intent = new Intent(activity, Bill431SortActivity.class);
        intent.putExtra("billType", billType);
        intent.putExtra("sptId", sptId);
        // The list is passed as a JSON string in the extras and rebuilt with Gson in initView.
        intent.putExtra("dataList", new Gson().toJson(goodsList));
        activity.startActivity(intent);
    }

    @Override
    public ActivityBillSort431Binding createBinding() {
        return ActivityBillSort431Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        billType = getIntent().getIntExtra("billType", 0);
        sptId = getIntent().getStringExtra("sptId");
        List<BillGoodsBean> goods = new Gson().fromJson(getIntent().getStringExtra("dataList"), new TypeToken<List<BillGoodsBean>>() {
        }.getType());
        binding.state.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity)));
        binding.actionBar.back.setImageResource(R.mipmap.artisan_03);
        binding.actionBar.title.setText("常用商品排序");
        binding.actionBar.title.setVisibility(View.VISIBLE);
        adapter = new BillGoodsAdapter2(activity);
        // A missing extra makes Gson return null, so an empty list is used instead.
        adapter.setGoods(goods == null ? new ArrayList<>() : goods);
        binding.autoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.autoRecyclerView.setAdapter(adapter);
        new ItemTouchHelper(new DragSwipeCallback((from, to) -> {
            // Each reported move shifts the item in the adapter's own list and records where it
            // landed. Example: if dragging the fourth row up to the second arrives as moves 3→2
            // then 2→1, dragTo ends at 1.
            List<BillGoodsBean> list = adapter.getGoods();
            list.add(to, list.remove(from));
            adapter.notifyItemMoved(from, to);
            dragTo = to;
        }) {
            @Override
            public void clearView(androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // clearView runs when the dragged row is released. A drop with no move leaves
                // dragTo at -1 and sends nothing. The reset stops the next plain touch from
                // sending the old position again.
                if (dragTo >= 0) sendSort(dragTo);
                dragTo = -1;
            }
        }).attachToRecyclerView(binding.autoRecyclerView);
        setOnClickListeners(this, binding.actionBar.back, binding.but);
    }

    private void sendSort(int position) {
        List<BillGoodsBean> list = adapter.getGoods();
        // The server gets the moved goods and the id of the goods now directly above it. At
        // position 0 the front id is empty, which marks the top. Example: after a drop at 1, the
        // goods at 0 is sent as the front.
        String frontId = position > 0 ? list.get(position - 1).getId() : "";
        BillApi.sortCommonVgoods(billType, sptId, frontId, list.get(position).getId(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // On failure only the message is shown; the list keeps its dragged order.
                ToastUtil.show(activity, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtil.canClick()) return;
        finish();
    }
}
