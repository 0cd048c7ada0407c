/*
 * Exercises three widgets directly in a Robolectric application context, without an activity:
 * TagTextView's text building, PinyinHelper's tokenising and Amount2View's handling of a typed
 * zero. Each test builds the view in code, sets it up and checks the text or values it produces.
 */
package com.soltatro.library.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.soltatro.library.R;
import com.soltatro.library.util.pinyin.PinyinHelper;
import com.soltatro.library.widget.view.Amount2View;
import com.soltatro.library.widget.view.TagTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Tagged names and countdowns, the amount stepper, and the city list's pinyin initials. */
@RunWith(RobolectricTestRunner.class)
public class TextWidgetsTest {

    @Test
    public void tagsGoBeforeTheTextOrAfterItForCountdowns() {
        TagTextView view = new TagTextView(RuntimeEnvironment.getApplication());
        view.setItemTags("张三", Arrays.asList(new TagTextView.TagItem("水电", 0xFF7DAED6, 0xFFFFFFFF)));
        // Without the countdown flag, the tag comes first and a space separates it from the text.
        assertEquals("水电 张三", view.getText().toString());
        // With the flag set, the three items follow the text. The expected string has no space
        // between 剩余 and the first item.
        view.setItemTags("剩余", Arrays.asList(new TagTextView.TagItem("01", 0, 0, 4), new TagTextView.TagItem("", 0, 0, 4),
                new TagTextView.TagItem("05", 0, 0, 4)), true);
        assertEquals("剩余01 05 ", view.getText().toString());
    }

    @Test
    public void chineseGetsPinyinAndLatinRunsStayWhole() {
        // "北京a1" gives three tokens: one per Chinese character, each with its pinyin and initial,
        // and a single LATIN token for the whole run "a1".
        List<PinyinHelper.PinyinToken> tokens = PinyinHelper.getInstance().toPinyinList("北京a1");
        assertEquals(3, tokens.size());
        assertEquals(PinyinHelper.PinyinToken.PINYIN, tokens.get(0).type);
        assertEquals("BEI", tokens.get(0).pinyin);
        assertEquals("J", tokens.get(1).initial);
        assertEquals(PinyinHelper.PinyinToken.LATIN, tokens.get(2).type);
        assertEquals("a1", tokens.get(2).pinyin);
    }

    @Test
    public void typingZeroTellsTheListenerOfTheOneItResetsTo() {
        Amount2View view = new Amount2View(RuntimeEnvironment.getApplication());
        view.setGoodsStorage(8);
        view.setText(5);
        view.setNumberDecimal(true);
        // Starts at 5, the current amount, so a listener that is never called leaves a value the
        // assertion rejects.
        double[] told = {5};
        view.setOnAmountChangeListener(new Amount2View.AmountChangeListener() {
            @Override
            public void onAmountChanged(View v, double amount, int type) {
                told[0] = amount;
            }
        });
        EditText edit = view.findViewById(R.id.etAmount);
        // Typing 0 into a stepper holding 5, with a storage of 8, must rewrite the field to 1 and
        // report 1 to the listener, not 0.
        edit.setText("0");
        assertEquals("1", edit.getText().toString());
        assertEquals(1, told[0], 0);
    }
}
