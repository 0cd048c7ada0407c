package com.soltatro.library.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.soltatro.library.dialog3.calendar.render.DayRenderer;

/** A day cell drawn from a layout (cellStyle); a subclass fills the views in bindDay. */
public abstract class CalendarDayView extends FrameLayout implements DayRenderer {
    protected final Context context;
    protected final int cellStyle;
    protected Day calendarDay;
    private int cellWidth, cellHeight;

    public CalendarDayView(Context context, int cellStyle) {
        super(context);
        this.context = context;
        this.cellStyle = cellStyle;
        LayoutInflater.from(context).inflate(cellStyle, this);
    }

    /** Lays the cell out at its size; subclasses call this after setting their views. */
    @Override
    public void bindDay() {
        measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        layout(0, 0, cellWidth, cellHeight);
    }

    @Override
    public void drawDay(Canvas canvas, Day day, int cellWidth, int cellHeight) {
        calendarDay = day;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        bindDay();
        canvas.save();
        canvas.translate(day.getPosCol() * cellWidth, day.getPosRow() * cellHeight);
        draw(canvas);
        canvas.restore();
    }
}
