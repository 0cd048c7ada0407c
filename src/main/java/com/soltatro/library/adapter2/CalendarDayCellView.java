/*
 * Renders one day cell of a calendar grid. It colors the day number and shows a type label and
 * marker, looked up by the date's string form in the hosting activity's calendarDataMap. bindDay
 * first clears every marker and the label, then applies the map entry, then lets the day's state
 * override colors and visibility, and only then calls the superclass. createCopy builds fresh
 * cells that share the same context, style and activity, so every cell reads the same map when it
 * binds.
 */
package com.soltatro.library.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.soltatro.framework.network.bean.house.CalendarBean;
import com.soltatro.library.R;
import com.soltatro.library.dialog3.calendar.model.CalendarDate;
import com.soltatro.library.dialog3.calendar.render.DayRenderer;
import com.soltatro.library.dialog3.calendar.state.CalendarDayState;
import com.soltatro.library.ui.house.activity.EngineeringCalendarActivity;
import com.soltatro.library.widget.calendar.view.CalendarDayView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

@SuppressLint("ViewConstructor")
public class CalendarDayCellView extends CalendarDayView {

    /**
     * Kept only so each bind can read the activity's calendarDataMap; copies made by createCopy
     * share this same reference.
     */
    private final EngineeringCalendarActivity activity;

    private final RKAnimationButton dayText;
    private final TextView typeText;
    private final View type1View, type2View, type3View;
    /**
     * Each bound date is compared against this; a matching date gets the light grey background
     * before any state-based color is applied.
     */
    private final CalendarDate selection = new CalendarDate();

    /**
     * The child lookups rely on the superclass constructor having already built the cell's layout
     * for cellStyle, which is why they come after the super call.
     */
    public CalendarDayCellView(Context context, int cellStyle, EngineeringCalendarActivity activity) {
        super(context, cellStyle);
        this.activity = activity;
        dayText = findViewById(R.id.dayText);
        typeText = findViewById(R.id.typeText);
        type1View = findViewById(R.id.type1);
        type2View = findViewById(R.id.type2);
        type3View = findViewById(R.id.type3);
    }

    @Override
    public DayRenderer createCopy() {
        // Builds a new cell from the same constructor arguments instead of cloning this one, so no
        // bound day or view state carries over to the copy.
        return new CalendarDayCellView(context, cellStyle, activity);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindDay() {
        CalendarDate calendarDate = calendarDay.getDate();
        CalendarDayState calendarDayState = calendarDay.getState();

        // Cells are rebound for different days, so markers, label text, background and stroke are
        // reset first; without this, a marker from the previous day could stay visible on a day
        // with no map entry.
        type1View.setVisibility(View.GONE);
        type2View.setVisibility(View.GONE);
        type3View.setVisibility(View.GONE);
        typeText.setVisibility(View.VISIBLE);
        typeText.setText("");
        dayText.setBackgroundColor(Color.parseColor("#FFFFFF"));
        dayText.getRKViewAnimationBase().setStrokeWidth(0);

        // When either the date or the state is null, only the reset look is kept and the day
        // number text is not updated.
        if (calendarDate != null && calendarDayState != null) {
            dayText.setText(String.valueOf(calendarDate.day));
            if (calendarDate.isSameDate(selection)) {
                dayText.setBackgroundColor(Color.parseColor("#E9E9E9"));
            }
            // The key is calendarDate.toString(), so the map must be filled with that same string
            // form; a key that is present but maps to null is skipped by the check below.
            if (activity.calendarDataMap != null && activity.calendarDataMap.containsKey(calendarDate.toString())) {
                CalendarBean calendarBean = activity.calendarDataMap.get(calendarDate.toString());
                if (calendarBean != null) {
                    // Type 1 shows a green label with type2View, and type 2 a grey label with
                    // type1View. Type 3 hides the label and all markers with INVISIBLE, so their
                    // space is kept. Any other type leaves the blank label from the reset.
                    switch (calendarBean.getType()) {
                        case 1: {
                            typeText.setText("施工");
                            typeText.setTextColor(Color.parseColor("#23C76D"));
                            type2View.setVisibility(View.VISIBLE);
                            break;
                        }
                        case 2: {
                            typeText.setText("休息");
                            typeText.setTextColor(Color.parseColor("#999999"));
                            type1View.setVisibility(View.VISIBLE);
                            break;
                        }
                        case 3: {
                            typeText.setVisibility(View.INVISIBLE);
                            type1View.setVisibility(View.INVISIBLE);
                            type2View.setVisibility(View.INVISIBLE);
                            type3View.setVisibility(View.INVISIBLE);
                            break;
                        }
                    }
                }
            }
            // State is applied last so it wins: a selected day's orange background replaces the
            // grey or white one, and days of the previous or next month hide the label and markers
            // even when the map had an entry.
            if (calendarDayState == CalendarDayState.SELECT) {
                dayText.setBackgroundColor(Color.parseColor("#F57341"));
                dayText.setTextColor(Color.WHITE);
            } else if (calendarDayState == CalendarDayState.NEXT_MONTH || calendarDayState == CalendarDayState.PAST_MONTH) {
                dayText.setTextColor(Color.parseColor("#d5d5d5"));
                typeText.setVisibility(View.INVISIBLE);
                type1View.setVisibility(View.INVISIBLE);
                type2View.setVisibility(View.INVISIBLE);
                type3View.setVisibility(View.INVISIBLE);
            } else {
                // This branch makes the label visible again, so a type 3 day in the shown month
                // gets back a visible but empty label, while its markers stay hidden.
                dayText.setTextColor(Color.parseColor("#333333"));
                typeText.setVisibility(View.VISIBLE);
            }
        }
        // The superclass runs only after this cell has set its own views.
        super.bindDay();
    }
}
