/*
 * Tests WheelView and SkuSelectScrollView in a bare application context. The wheel helper builds a
 * laid-out wheel over a text adapter with N items named item0 to itemN-1. On it, the tests check
 * how setCurrentItem clamps or wraps an index, and how a drag moves the current item and fires
 * scroll events. The SKU test builds three SKUs over colour and size, then clicks values. It
 * checks which values stay selectable, which SKU ends up chosen and which listener events arrive,
 * in what order.
 */
package com.soltatro.library.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.soltatro.library.widget.sku.bean.Sku;
import com.soltatro.library.widget.sku.bean.SkuAttribute;
import com.soltatro.library.widget.sku.view.OnSkuListener;
import com.soltatro.library.widget.sku.view.SkuSelectScrollView;
import com.soltatro.library.widget.wheelview.OnWheelScrollListener;
import com.soltatro.library.widget.wheelview.WheelView;
import com.soltatro.library.widget.wheelview.adapters.AbstractWheelTextAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The picker dialogs' wheel and the goods dialog's SKU choice. */
@RunWith(RobolectricTestRunner.class)
public class WheelAndSkuTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gives the wheel an exact width of 300 and leaves the height unspecified, so the wheel
     * chooses its own height. It then lays the wheel out at that measured size, as a parent would.
     */
    private WheelView wheel(int count, boolean cyclic) {
        WheelView w = new WheelView(context);
        w.setCyclic(cyclic);
        w.setViewAdapter(new AbstractWheelTextAdapter(context) {
            @Override
            protected CharSequence getItemText(int index) {
                return "item" + index;
            }

            @Override
            public int getItemsCount() {
                return count;
            }
        });
        w.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        w.layout(0, 0, w.getMeasuredWidth(), w.getMeasuredHeight());
        return w;
    }

    @Test
    public void wheelKeepsItsItemInRangeAndReportsChanges() {
        WheelView w = wheel(10, false);
        List<String> changes = new ArrayList<>();
        w.addChangingListener((wheel, oldValue, newValue) -> changes.add(oldValue + ">" + newValue));
        // On a non-cyclic wheel of 10 items, 25 is clamped to the last index 9 and -3 to 0. Each
        // move is reported once, old value first.
        w.setCurrentItem(25);
        w.setCurrentItem(-3);
        assertEquals(0, w.getCurrentItem());
        assertEquals("[0>9, 9>0]", changes.toString());

        WheelView round = wheel(10, true);
        // A cyclic wheel wraps instead: -3 + 10 = 7.
        round.setCurrentItem(-3);
        assertEquals(7, round.getCurrentItem());
    }

    @Test
    public void draggingUpTwoRowsMovesTwoItemsOn() {
        WheelView w = wheel(10, false);
        // The drag assumes the measured height holds five rows, so row is one item's height in
        // pixels.
        int row = w.getMeasuredHeight() / 5;
        List<String> scroll = new ArrayList<>();
        w.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                scroll.add("start");
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                scroll.add("finish " + wheel.getCurrentItem());
            }
        });
        long t = SystemClock.uptimeMillis();
        // The gesture goes down at y 300, moves up one row at a time twice, and lifts two rows
        // above the start, with each event a second after the last.
        w.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        w.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 300 - row, 0));
        w.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, 300 - 2 * row, 0));
        w.onTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 10, 300 - 2 * row, 0));
        // Moving the content up two rows advances from item 0 to item 2. The scroll listener sees
        // one start and one finish, and the finish already reads 2.
        assertEquals(2, w.getCurrentItem());
        assertEquals("[start, finish 2]", scroll.toString());
    }

    /**
     * Builds an SKU with the given stock and two attributes, 颜色 then 尺寸. The last assertion of the
     * SKU test reads get(0) of the selected list as the colour.
     */
    private static Sku sku(String id, long stock, String color, String size) {
        Sku s = new Sku();
        s.setId(id);
        s.setStockQuantity(stock);
        SkuAttribute c = new SkuAttribute();
        c.setKey("颜色");
        c.setValue(color);
        SkuAttribute z = new SkuAttribute();
        z.setKey("尺寸");
        z.setValue(size);
        s.setAttributes(Arrays.asList(c, z));
        return s;
    }

    @Test
    public void skuValuesOnlyCombineIntoSkusInStock() {
        SkuSelectScrollView view = new SkuSelectScrollView(context);
        List<String> events = new ArrayList<>();
        view.setListener(new OnSkuListener() {
            @Override
            public void onUnselected(SkuAttribute a) {
                events.add("unselected " + a.getValue());
            }

            @Override
            public void onSelect(SkuAttribute a) {
                events.add("select " + a.getValue());
            }

            @Override
            public void onSkuSelected(Sku sku) {
                events.add("sku " + sku.getId());
            }
        });
        // Red comes in S (5 in stock) and M (0 in stock), blue only in M (2 in stock). Before a
        // colour is picked both S and M are offered, M through blue.
        view.setSkuList(Arrays.asList(sku("1", 5, "红", "S"), sku("2", 0, "红", "M"), sku("3", 2, "蓝", "M")));
        assertEquals(new HashSet<>(Arrays.asList("S", "M")), view.availableValues("尺寸"));

        view.onValueClick("颜色", "红");
        // With red picked, only red SKUs with stock count, which leaves S.
        assertEquals(new HashSet<>(Arrays.asList("S")), view.availableValues("尺寸"));
        view.onValueClick("尺寸", "M"); // red M is sold out: refused
        assertNull(view.getSelectedSku());
        // Picking S completes red S, which is SKU 1. The events show that this completing click
        // fires onSkuSelected rather than onSelect.
        view.onValueClick("尺寸", "S");
        assertEquals("1", view.getSelectedSku().getId());
        // Clicking the selected red again clears both it and the chosen SKU. The refused M click
        // earlier added no event.
        view.onValueClick("颜色", "红");
        assertNull(view.getSelectedSku());
        assertEquals("[select 红, sku 1, unselected 红]", events.toString());
        // After the clear, the colour slot is still in the list but holds a null value.
        assertEquals(null, view.getSelectedAttributeList().get(0).getValue());
    }
}
