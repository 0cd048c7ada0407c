/*
 * Checks, for seven list adapters, which notifications a page appended after an initial page
 * sends. Each adapter gets its first page, then record hooks an observer, so only the append's
 * notifications are captured; each expected string gives a count and a start position. Two
 * adapters also rebind their former last row, and one adapter with a leading select-all row shifts
 * its insert by one, or inserts that row together with the first page when it starts empty.
 */
package com.app.djartisan.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.order.adapter.GrabDetailAdapter;
import com.app.djartisan.ui.acceptance.adapter.RenlavelAdapter;
import com.app.djartisan.ui.acceptance.adapter.RenlavelGoodsAdapter;
import com.app.djartisan.ui.call.adapter.ConstructionConfigurationAdapter;
import com.app.djartisan.ui.call.adapter.ConstructionSequencingAdapter;
import com.soltatro.framework.network.bean.address.HomePageGrabOrderBean;
import com.soltatro.framework.network.bean.call.CallStageBean;
import com.soltatro.framework.network.bean.call.CallStewardBillingMaterialBean;
import com.soltatro.framework.network.bean.craftsman.GrabDetailRGBen;
import com.soltatro.framework.network.bean.news.DynamicListBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingGoodsBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelTableGroupBean;
import com.soltatro.library.adapter2.DynamicListAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Appending a page to a list adapter reports exactly the added rows as inserted after the old ones (and rebinds the old last row where it draws a divider). */
@RunWith(RobolectricTestRunner.class)
public class AdapterAppendTest {

    /** What an adapter told its list, e.g. "inserted 2 from 3". */
    private static List<String> record(RecyclerView.Adapter<?> adapter) {
        List<String> calls = new ArrayList<>();
        // onChanged and the three range callbacks are each turned into a string, so an unexpected
        // full refresh or removal would land in the list and fail the equality check.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { calls.add("all changed"); }
            @Override public void onItemRangeChanged(int start, int count) { calls.add("changed " + count + " from " + start); }
            @Override public void onItemRangeInserted(int start, int count) { calls.add("inserted " + count + " from " + start); }
            @Override public void onItemRangeRemoved(int start, int count) { calls.add("removed " + count + " from " + start); }
        });
        return calls;
    }

    /**
     * Calls the supplier once per slot; with a constructor reference such as
     * HomePageGrabOrderBean::new, each of the n slots holds a fresh bean.
     */
    private static <T> List<T> some(int n, Supplier<T> bean) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(bean.get());
        return list;
    }

    @Test
    public void anAppendedPageIsInsertedAfterTheRowsAlreadyShown() {
        // A fully set-up activity serves as the context that each adapter's constructor takes.
        BaseSliderActivity activity = Robolectric.buildActivity(BaseSliderActivity.class).setup().get();

        GrabOrderAdapter grabOrders = new GrabOrderAdapter(activity) {
            @Override protected void onOrderClick(HomePageGrabOrderBean order) { }
        };
        grabOrders.setOrders(some(3, HomePageGrabOrderBean::new));
        // The observer is registered only after setOrders, so the first page's notifications are
        // left out of calls.
        List<String> calls = record(grabOrders);
        grabOrders.appendOrders(some(2, HomePageGrabOrderBean::new));
        assertEquals(asList("inserted 2 from 3"), calls); // before the trailing row, now at 5

        GrabDetailAdapter grabDetails = new GrabDetailAdapter(activity);
        grabDetails.setDetails(some(3, GrabDetailRGBen::new));
        calls = record(grabDetails);
        grabDetails.addDetails(some(2, GrabDetailRGBen::new));
        // After the insert, position 2, the old last row of 3, is rebound.
        assertEquals(asList("inserted 2 from 3", "changed 1 from 2"), calls);

        RenlavelAdapter tables = new RenlavelAdapter(activity);
        tables.setItems(some(4, RenlavelTableGroupBean::new));
        calls = record(tables);
        tables.addItems(some(3, RenlavelTableGroupBean::new));
        assertEquals(asList("inserted 3 from 4"), calls);

        RenlavelGoodsAdapter goods = new RenlavelGoodsAdapter(activity);
        goods.setItems(some(3, RenlavelMatchingGoodsBean::new));
        calls = record(goods);
        goods.addItems(some(2, RenlavelMatchingGoodsBean::new));
        assertEquals(asList("inserted 2 from 3"), calls);

        ConstructionConfigurationAdapter materials = new ConstructionConfigurationAdapter(activity);
        // Five materials plus the select-all row at 0 make 6 rows, so the append starts at
        // position 6.
        materials.setItems(some(5, CallStewardBillingMaterialBean::new));
        calls = record(materials);
        materials.appendItems(some(2, CallStewardBillingMaterialBean::new));
        assertEquals(asList("inserted 2 from 6"), calls); // row 0 is select-all
        // Starting empty, the first append inserts its 2 items plus the select-all row: 3 rows
        // from position 0.
        ConstructionConfigurationAdapter noMaterials = new ConstructionConfigurationAdapter(activity);
        calls = record(noMaterials);
        noMaterials.appendItems(some(2, CallStewardBillingMaterialBean::new));
        assertEquals(asList("inserted 3 from 0"), calls); // the select-all row comes with the first page

        ConstructionSequencingAdapter stages = new ConstructionSequencingAdapter(activity);
        stages.setStages(some(4, CallStageBean::new));
        calls = record(stages);
        stages.appendStages(some(3, CallStageBean::new));
        assertEquals(asList("inserted 3 from 4"), calls);

        DynamicListAdapter dynamics = new DynamicListAdapter(activity);
        dynamics.setItems(some(10, DynamicListBean::new));
        calls = record(dynamics);
        dynamics.addItems(some(5, DynamicListBean::new));
        // Ten items end at position 9; after 5 are inserted from 10, that old last row is rebound.
        assertEquals(asList("inserted 5 from 10", "changed 1 from 9"), calls);
    }
}
