/*
 * Exercises the month calendar in two layers. CalendarPage.layoutMonth builds a 42-cell grid from
 * a week start and an optional selected date, and cells outside the month are marked PAST_MONTH or
 * NEXT_MONTH. CalendarPagerAdapter hands out pages by pager position and turns day taps into
 * listener calls. A tap on a next-month cell reports the date and then a page offset, while a tap
 * inside the month reports only the date. NoDraw lets the adapter be built without any drawing.
 */
package com.soltatro.library.kit.calendar.component;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.soltatro.library.dialog3.calendar.api.CalendarSelectListener;
import com.soltatro.library.dialog3.calendar.component.attr.WeekStart;
import com.soltatro.library.dialog3.calendar.model.CalendarDate;
import com.soltatro.library.dialog3.calendar.render.DayRenderer;
import com.soltatro.library.dialog3.calendar.state.CalendarDayState;
import com.soltatro.library.widget.calendar.view.CalendarPage;
import com.soltatro.library.widget.calendar.view.Day;
import com.soltatro.library.widget.calendar.view.MonthPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A month page's 6 x 7 days and what a tap on a day reports (the engineering calendar). */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @Test
    public void monthPageStartsOnTheWeekStartAndFillsWithNeighbourMonths() {
        // 1 February 2024 is a Thursday; 2024 is a leap year
        Day[] sunday = CalendarPage.layoutMonth(2024, 2, WeekStart.Sunday, new CalendarDate(2024, 2, 14));
        assertEquals(42, sunday.length);
        // With a Sunday start, Thursday 1 February sits at index 4, so indexes 0 to 3 hold the
        // last four days of January, 28 to 31.
        assertEquals("2024-01-28", sunday[0].getDate().toString());
        assertEquals(CalendarDayState.PAST_MONTH, sunday[0].getState());
        assertEquals("2024-02-01", sunday[4].getDate().toString());
        // 29 February lands at index 4 + 28 = 32, so March starts at 33 and fills the remaining
        // nine cells.
        assertEquals("2024-02-29", sunday[32].getDate().toString());
        assertEquals(CalendarDayState.NEXT_MONTH, sunday[33].getState());
        assertEquals("2024-03-01", sunday[33].getDate().toString());
        // 14 February is index 4 + 13 = 17, which is row 17 / 7 = 2 and column 17 % 7 = 3, both
        // counted from zero.
        assertEquals(CalendarDayState.SELECT, sunday[17].getState());
        assertEquals(2, sunday[17].getPosRow());
        assertEquals(3, sunday[17].getPosCol());

        Day[] monday = CalendarPage.layoutMonth(2024, 2, WeekStart.Monday, null);
        assertEquals("2024-02-01", monday[3].getDate().toString());
        // 1 December 2024 is a Sunday: the page runs on into January of the next year
        assertEquals("2025-01-11", CalendarPage.layoutMonth(2024, 12, WeekStart.Sunday, null)[41].getDate().toString());
    }

    @Test
    public void tappingADayOfTheNextMonthSelectsItAndTurnsThePage() {
        List<String> events = new ArrayList<>();
        CalendarPagerAdapter adapter = new CalendarPagerAdapter(RuntimeEnvironment.getApplication(), new CalendarSelectListener() {
            @Override
            public void onDateSelected(CalendarDate date) {
                events.add("date " + date);
            }

            @Override
            public void onPageChanged(int offset) {
                events.add("page " + offset);
            }
        }, WeekStart.Sunday, new NoDraw());
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        adapter.selectDate(new CalendarDate(2024, 2, 14));
        CalendarPage page = (CalendarPage) adapter.instantiateItem(container, MonthPager.START_POSITION);
        assertEquals("2024-02-01", page.getSeedDate().toString());
        assertEquals("2024-03-01", adapter.monthAt(MonthPager.START_POSITION + 1).toString());

        // Index 33 is 1 March on this page, so the tap selects that date and asks the listener to
        // move forward one page.
        adapter.onDayClick(page.getDays()[33]);
        assertEquals("[date 2024-03-01, page 1]", events.toString());
        events.clear();
        // Index 10 is 4 + 6, which is 7 February and lies inside the shown month, so only the date
        // is reported and the cell becomes SELECT.
        adapter.onDayClick(page.getDays()[10]);
        assertEquals("[date 2024-02-07]", events.toString());
        assertEquals(CalendarDayState.SELECT, page.getDays()[10].getState());
    }

    /**
     * This renderer has empty hooks, and createCopy returns the same instance because there is no
     * per-day state to copy.
     */
    static class NoDraw implements DayRenderer {
        @Override
        public void bindDay() {
        }

        @Override
        public void drawDay(Canvas canvas, Day day, int cellWidth, int cellHeight) {
        }

        @Override
        public DayRenderer createCopy() {
            return this;
        }
    }
}
