package com.soltatro.library.kit.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.soltatro.library.dialog3.calendar.api.CalendarSelectListener;
import com.soltatro.library.dialog3.calendar.component.attr.WeekStart;
import com.soltatro.library.dialog3.calendar.model.CalendarDate;
import com.soltatro.library.dialog3.calendar.render.DayRenderer;
import com.soltatro.library.dialog3.calendar.state.CalendarDayState;
import com.soltatro.library.kit.calendar.CalendarState;
import com.soltatro.library.widget.calendar.view.CalendarPage;
import com.soltatro.library.widget.calendar.view.Day;
import com.soltatro.library.widget.calendar.view.MonthPager;

import java.util.ArrayList;

/**
 * Month pages for a MonthPager: three pages reused in a ring (position % 3). The page at
 * basePosition shows baseMonth and each step shows the next month. Tapping a day selects it;
 * a day of the month before or after also turns the pager there (onPageChanged(-1 / 1)).
 */
public class CalendarPagerAdapter extends PagerAdapter {
    /**
     * Three pages cover the current position and its two neighbours; resetPages refreshes exactly
     * those three slots.
     */
    private final ArrayList<CalendarPage> pages = new ArrayList<>();
    private final CalendarSelectListener listener;
    private CalendarDate baseMonth = new CalendarDate();
    /**
     * basePosition and baseMonth together map any position to a month; both change only in
     * selectDate.
     */
    private int basePosition = MonthPager.START_POSITION, currentPosition = MonthPager.START_POSITION;
    private CalendarDate selected = new CalendarDate();

    public CalendarPagerAdapter(Context context, CalendarSelectListener listener, WeekStart weekStart, DayRenderer renderer) {
        this.listener = listener;
        for (int i = 0; i < 3; i++) {
            // Each page draws with its own renderer copy.
            pages.add(new CalendarPage(context, weekStart, renderer.createCopy(), this::onDayClick));
        }
    }

    public ArrayList<CalendarPage> getPages() {
        return pages;
    }

    /** The first day of the month shown at position. */
    public CalendarDate monthAt(int position) {
        // Offsets can cross years. For example, with baseMonth November, basePosition + 3 gives
        // February of the next year.
        CalendarDate m = baseMonth.addMonths(position - basePosition);
        return new CalendarDate(m.year, m.month, 1);
    }

    @Override
    public int getCount() {
        // Positions run from 0 to 2 * START_POSITION - 1, so the pager starts in the middle with
        // as many months back as forward.
        return 2 * MonthPager.START_POSITION;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A ring slot is reused for a new position while it may still be attached for an old one,
        // so it is detached before being added again.
        CalendarPage page = pages.get(position % pages.size());
        page.showMonth(monthAt(position), selected);
        if (page.getParent() != null) ((ViewGroup) page.getParent()).removeView(page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // pages are kept and reused; instantiateItem moves them
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Tracks the page shown, which resetPages and selectDate build on.
        currentPosition = position;
        super.setPrimaryItem(container, position, object);
    }

    /** Shows each page's month again (after the months' data changed). */
    public void resetPages() {
        // Current page first-to-last with both neighbours, one call per ring slot.
        for (int p = currentPosition - 1; p <= currentPosition + 1; p++) pages.get(p % pages.size()).showMonth(monthAt(p), selected);
    }

    public void refreshCurrentPage() {
        pages.get(currentPosition % pages.size()).invalidate();
    }

    /** Selects date and shows its month on the current page. */
    public void selectDate(CalendarDate date) {
        if (date == null) return;
        selected = date;
        // This rebases the map so the current position shows date's month without any page turn.
        baseMonth = new CalendarDate(date.year, date.month, 1);
        basePosition = currentPosition;
        resetPages();
    }

    /** Month pages always show all rows; a user change of the row only redraws the page. */
    public void setRowIndex(int rowIndex) {
        // rowIndex is not used. Calls made during set-up do not even redraw.
        if (!CalendarState.isInitializing()) refreshCurrentPage();
    }

    void onDayClick(Day day) {
        // Pages show the new selection before the listener hears of it and possibly turns the
        // pager.
        selected = day.getDate();
        resetPages();
        if (listener == null) return;
        listener.onDateSelected(day.getDate());
        // Only a day from the neighbouring month turns the pager; a current-month day just
        // selects.
        if (day.getState() == CalendarDayState.PAST_MONTH) listener.onPageChanged(-1);
        else if (day.getState() == CalendarDayState.NEXT_MONTH) listener.onPageChanged(1);
    }
}
