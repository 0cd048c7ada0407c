/*
 * Draws a ring chart centered inside the padding: a colored arc per segment, a translucent band
 * along the ring's inner edge, optional inner fill wedges, segment labels and a center name.
 * setData hands the segments to computeSweeps, which turns their values into whole-degree sweeps
 * totalling 360. onSizeChanged derives every radius and rectangle from the size and starts the
 * animation that raises animatedAngle from 0 to 360. Each draw records cumulative end angles,
 * which onTouchEvent binary-searches to select the touched segment; that segment is then drawn on
 * rectangles enlarged by a tenth of the radius. Drawing needs onSizeChanged to have built the
 * rectangles first.
 */
package com.soltatro.library.widget.view.pie;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.soltatro.library.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PieChartView extends View {
    private int viewWidth;
    private int viewHeight;
    private RectF outerRect;
    private RectF innerRect;
    /**
     * Cumulative end angle of each segment in unrotated chart degrees, sized by computeSweeps and
     * filled by drawSegments; it stays ascending while sweeps are non-negative, which the binary
     * search in onTouchEvent relies on.
     */
    private float[] cumulativeAngles;
    /**
     * Index of the touched segment, or -1 for none; set on ACTION_DOWN inside the ring and cleared
     * on ACTION_UP.
     */
    private int selectedIndex = -1;
    private TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Current end of the animated sweep, 0 to 360; segments and labels beyond it are not drawn,
     * and the center name waits until it is exactly 360.
     */
    private float animatedAngle;
    private RectF alphaRect;
    private RectF textRect;
    /**
     * Each highlight rectangle is its plain counterpart grown by radius / 10 on every side, and it
     * is used only for the selected segment.
     */
    private RectF highlightOuterRect;
    private RectF highlightAlphaRect;
    private RectF highlightTextRect;
    /**
     * Rotation in degrees applied to the canvas before segments and labels are drawn; touch angles
     * subtract it to map back to chart degrees.
     */
    private float startAngle;
    /**
     * Stroke width of the segment arcs; 0 means half the radius, filled in on the first size
     * change and kept afterwards.
     */
    private float ringWidth;
    private int radius;
    /**
     * Stroke width of the translucent band; 0 means a tenth of ringWidth.
     */
    private float alphaWidth;
    private int alphaColor;
    /**
     * Alpha for the band, clamped to 0..255 when drawn.
     */
    private int alphaTransparency;
    /**
     * Color of the inner fill wedges; 0 turns them off.
     */
    private int innerColor;
    private Paint segmentPaint;
    private Paint textPaint;
    private Paint innerPaint;
    private Paint alphaPaint;
    /**
     * totalSweep and totalValue accumulate in computeSweeps, so setData zeroes them first.
     */
    private float totalSweep = 0;
    private float totalValue = 0;
    /**
     * A nonzero value whose rounded sweep is not above minSweep - 1, that is 0, is raised to
     * minSweep, so a tiny value still gets 1 degree.
     */
    private float minSweep = 1;
    private ArrayList<PieSegment> segments = new ArrayList<>();
    private int centerX;
    private int centerY;
    /**
     * Radius of the ring's center line, radius - ringWidth / 2, so the stroke spans innerRadius to
     * radius.
     */
    private float arcRadius;
    /**
     * Half the ascent-to-descent height; added to a baseline y, it centers text vertically on that
     * y.
     */
    private float textOffset;
    /**
     * Reused for each arc label and reset after drawing it.
     */
    private Path arcPath = new Path();



    /*名称竖向排列*/
    public static final int ORIENTATION_RADIAL = 1;

    /*线条水平方位*/
    public static final int ORIENTATION_HORIZONTAL = 0;

    /*线条切线方位*/
    public static final int ORIENTATION_ARC = 2;

    private int nameColor;

    private int nameSize;

    private boolean animation;

    //动画时间
    private long animaDuration = 2000;

    private int nameOrientation;

    private boolean touchEnabled;

    private float innerRadius;

    private String name;

    private int textSize;

    private int textColor;

    private int textOrientation;

    /**
     * Degrees trimmed off the end of each drawn arc, leaving a gap before the next segment.
     */
    private float segmentAngle;

    public PieChartView(Context context) {
        this(context, null);
    }


    /**
     * Each frame stores the value in animatedAngle and redraws, so segments and labels appear
     * progressively over animaDuration milliseconds.
     */
    private void runSweepAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 360.0F);
        animator.setDuration(animaDuration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(anim -> {
            animatedAngle = (float) anim.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Stroke widths and colors are set at draw time; only style and antialiasing are fixed here.
     */
    private void initPaints() {
        segmentPaint = new Paint();
        segmentPaint.setStyle(Paint.Style.STROKE);
        segmentPaint.setAntiAlias(true);
        alphaPaint = new Paint();
        alphaPaint.setStyle(Paint.Style.STROKE);
        alphaPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);

        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.FILL);

    }

    public PieChartView setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public PieChartView setTextOrientation(int textOrientation) {
        this.textOrientation = textOrientation;
        return this;
    }

    public PieChartView setTextSize(int textSize) {
        // Scaled with AutoUtils.getPercentWidthSize, as the XML sizes are in initAttributes.
        this.textSize = AutoUtils.getPercentWidthSize(textSize);
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Translating before save keeps the origin at the center after restore, so the center text
        // is centered but not rotated.
        canvas.translate(centerX, centerY);
        canvas.save();
        canvas.rotate(normalizeAngle(startAngle));
        drawSegments(canvas);
        drawLabels(canvas);
        canvas.restore();

        String content = TextUtils.isEmpty(name) ? "" : name;

        drawCenterText(content, canvas, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Without an exact size, a set radius asks for its diameter plus padding. With no radius
        // the current size is reused (or the offered size while still 0), capped by the AT_MOST limit.
        if (measureWidthMode != MeasureSpec.EXACTLY) {
            int w = radius == 0 ? (getWidth() == 0 ? measuredWidth : getWidth()) : radius * 2 + getPaddingLeft() + getPaddingRight();
            measuredWidth = measureWidthMode == MeasureSpec.AT_MOST ? Math.min(w, measuredWidth) : w;
        }

        if (measureHeightMode != MeasureSpec.EXACTLY) {
            int h = radius == 0 ? (getHeight() == 0 ? measuredHeight : getHeight()) : radius * 2 + getPaddingTop() + getPaddingBottom();
            measuredHeight = measureHeightMode == MeasureSpec.AT_MOST ? Math.min(h, measuredHeight) : h;
        }

        // If one side measured 0, the other is used for both, making the view square.
        setMeasuredDimension(measuredWidth == 0 ? measuredHeight : measuredWidth, measuredHeight != 0 ? measuredHeight : measuredWidth);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        //功能区半径(外圆半径)
        radius = (int) ((Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom())) * 1.0F / 2.0F);

        // Center of the padded area, which becomes the origin for every rectangle below.
        centerX = (viewWidth + getPaddingLeft() - getPaddingRight()) / 2;
        centerY = (viewHeight + getPaddingTop() - getPaddingBottom()) / 2;


        if (ringWidth == 0) {
            ringWidth = radius * 0.5F;
        }

        if (alphaWidth == 0) {
            alphaWidth = ringWidth * 0.1F;
        }

        arcRadius = radius - ringWidth / 2;
        //外圆
        outerRect = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);

        //外圆高亮状态下
        highlightOuterRect = new RectF(-arcRadius - radius / 10.0F, -arcRadius - radius / 10.0F, arcRadius + radius / 10.0F, arcRadius + radius / 10.0F);

        //内圆半径
        innerRadius = radius - ringWidth;

        //透明区域(内圆)
        innerRect = new RectF(-innerRadius, -innerRadius, innerRadius, innerRadius);

        // Center line of the band, so its stroke covers innerRadius to innerRadius + alphaWidth
        // along the ring's inner edge; 78.75 in the example above.
        float qtRadius = innerRadius + alphaWidth / 2;

        alphaRect = new RectF(-qtRadius, -qtRadius, qtRadius, qtRadius);

        //透明度区域高亮状态下
        highlightAlphaRect = new RectF(-qtRadius - radius / 10.0F, -qtRadius - radius / 10.0F, qtRadius + radius / 10.0F, qtRadius + radius / 10.0F);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Uses textPaint's font metrics as they stand at this call.
        textOffset = (-fontMetrics.ascent - fontMetrics.descent) / 2.0F;

        // Circle just outside the ring, used for arc labels too long for their segment.
        textRect = new RectF(-(radius + textOffset), -(radius + textOffset), radius + textOffset, radius + textOffset);

        highlightTextRect = new RectF(-(radius + textOffset) - radius / 10.0F, -(radius + textOffset) - radius / 10.0F, radius + textOffset + radius / 10.0F, radius + textOffset + radius / 10.0F);


        // Every size change restarts the sweep animation; with animation off, the chart is drawn
        // complete at once.
        if (animation) {
            runSweepAnimation();
        } else {
            animatedAngle = 360;
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (touchEnabled && segments.size() > 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Offsets are measured from the middle of the whole view.
                    float touchX = event.getX() - (viewWidth / 2.0F);
                    float touchY = event.getY() - (viewHeight / 2.0F);

                    // atan2 gives -180..180, with negative angles above the center; adding 360
                    // there yields the canvas's clockwise 0..360. Example: a touch straight above
                    // with startAngle 30 gives -90 + 360 - 30 = 240.
                    float startingAngle = (touchX < 0 && touchY < 0) || (touchX > 0 && touchY < 0) ? 360 : 0;
                    float touchAngle = (float) Math.toDegrees(Math.atan2(touchY, touchX)) + startingAngle - normalizeAngle(startAngle);


                    // Wraps angles that subtracting startAngle pushed below 0.
                    if (touchAngle < 0) {
                        touchAngle += 360;
                    }

                    float r = (float) Math.sqrt(touchX * touchX + touchY * touchY);

                    // Only touches on the ring, between innerRadius and radius, change the
                    // selection.
                    if (r < radius && r > innerRadius) {
                        // An angle not in the array gives -(insertion point) - 1, so this yields
                        // the first segment ending past the angle. Example: ends 90, 200, 360 and
                        // angle 150 select index 1, while an angle exactly on an end gives a
                        // negative index and selects nothing.
                        selectedIndex = -Arrays.binarySearch(cumulativeAngles, touchAngle) - 1;
                        invalidate();
                    }
                    // ACTION_DOWN is consumed even off the ring, so ACTION_UP still arrives to
                    // clear the selection.
                    return true;
                case MotionEvent.ACTION_UP:
                    selectedIndex = -1;
                    invalidate();
                    return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setData(ArrayList<PieSegment> segments) {
        // The list is kept by reference, and computeSweeps writes each segment's sweep into it.
        this.segments = segments;

        totalSweep = 0;
        totalValue = 0;

        computeSweeps(segments);
        invalidate();
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
        initPaints();

    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyle) {
        // Size defaults are 16 px, or 0, before the AutoUtils scaling at the end.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PieChartView, defStyle, 0);
        name = a.getString(R.styleable.PieChartView_name);
        nameSize = a.getDimensionPixelOffset(R.styleable.PieChartView_nameSize, 16);
        nameColor = a.getColor(R.styleable.PieChartView_nameColor, 0xFF000000);
        nameOrientation = a.getInt(R.styleable.PieChartView_nameOrientation, ORIENTATION_HORIZONTAL);

        textSize = a.getDimensionPixelOffset(R.styleable.PieChartView_textSize, 16);
        textColor = a.getColor(R.styleable.PieChartView_textColor, 0xFF000000);
        textOrientation = a.getInt(R.styleable.PieChartView_textOrientation, ORIENTATION_ARC);
        ringWidth = a.getDimensionPixelOffset(R.styleable.PieChartView_pieChartWidth, 0);
        radius = a.getDimensionPixelOffset(R.styleable.PieChartView_mRadius, 0);
        alphaWidth = a.getDimensionPixelOffset(R.styleable.PieChartView_alphaWidth, 0);
        alphaColor = a.getColor(R.styleable.PieChartView_alphaPieColor, 0xFFFFFFFF);
        alphaTransparency = a.getInteger(R.styleable.PieChartView_alphaPieTran, 80);
        innerColor = a.getColor(R.styleable.PieChartView_inCricleColor, 0x00000000);
        animation = a.getBoolean(R.styleable.PieChartView_isAnimation, true);
        touchEnabled = a.getBoolean(R.styleable.PieChartView_isTouchFlag, true);
        startAngle = (float) a.getInteger(R.styleable.PieChartView_startAngle, 0);
        //每段扇形绘制时缩减的角度
        segmentAngle = a.getFloat(R.styleable.PieChartView_segmentAngle, 0);
        //动画时长
        animaDuration = a.getInteger(R.styleable.PieChartView_animaDuration, 2000);

        radius = AutoUtils.getPercentWidthSize(radius);
        textSize = AutoUtils.getPercentWidthSize(textSize);
        nameSize = AutoUtils.getPercentWidthSize(nameSize);
        alphaWidth = AutoUtils.getPercentWidthSize((int) alphaWidth);
        ringWidth = AutoUtils.getPercentWidthSize((int) ringWidth);
        a.recycle();
    }

    private void drawLabels(Canvas canvas) {
        if (segments.size() == 0) {
            return;
        }

        // Local start angle in unrotated chart degrees, advancing by each sweep.
        float startAngle = 0;
        for (int i = 0; i < segments.size(); i++) {
            PieSegment segment = segments.get(i);
            float sweep = segment.getSweep();
            if (animation) {
                // With animation, a label appears once the sweep reaches its starting edge: the
                // segment's middle minus half the label's angular width.
                float anchor = startAngle + sweep / 2 - (textSweep(segment.getLabel()) / 2);
                if (animatedAngle >= anchor) {
                    drawSegmentText(startAngle, segment.getSweep(), canvas, segment.getLabel(), i);
                }
            } else {
                drawSegmentText(startAngle, segment.getSweep(), canvas, segment.getLabel(), i);
            }
            startAngle += sweep;
        }
    }

    public PieChartView setNameSize(int nameSize) {
        this.nameSize = AutoUtils.getPercentWidthSize(nameSize);
        return this;
    }

    /**
     * Stacks the characters of text one per line, centered on x = 0 and spaced by the
     * ascent-to-bottom height, so the column sits around the origin; it applies the name's size
     * and color to the passed paint.
     */
    private void drawVerticalText(String text, Canvas canvas, Paint paint) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(nameColor);
        paint.setTextSize(nameSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.ascent;
        float bottom = fontMetrics.bottom;
        char[] cars = text.toCharArray();
        int offset = cars.length;
        float singleHeight = -top + bottom;
        float totalHeight = -top + fontMetrics.descent + (offset - 1) * singleHeight;
        float startOffset = totalHeight / 2 - bottom;
        //逐个获取cars的值.
        for (int i = 0; i < offset; ++i) {
            String showWords = "" + cars[i];
            canvas.drawText(showWords, 0, -(offset - i - 1) * singleHeight + startOffset, paint);
        }
    }

    public PieChartView setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
        return this;
    }

    public PieChartView setNameOrientation(int nameOrientation) {
        this.nameOrientation = nameOrientation;
        return this;
    }

    private void drawSegments(Canvas canvas) {
        if (segments.size() == 0) {
            return;
        }

        float startingAngle = 0;
        float predictedSweep = 0;
        for (int i = 0; i < segments.size(); i++) {
            PieSegment segment = segments.get(i);
            segmentPaint.setColor(segment.getColor());
            segmentPaint.setStrokeWidth(ringWidth);
            alphaPaint.setStrokeWidth(alphaWidth);
            alphaPaint.setColor(alphaColor);
            alphaPaint.setAlpha(clampAlpha(alphaTransparency));
            float sweep = segment.getSweep();

            // Recorded before the animation check, so segments not yet reached still get their end
            // angle for hit testing.
            predictedSweep += sweep;
            cumulativeAngles[i] = predictedSweep;

            // How far the animation reaches into this segment; a negative value means it has not
            // reached it yet.
            float actualSweep = animatedAngle - startingAngle;
            if (Math.min(sweep, actualSweep) < 0) {
                continue;
            }

            // Arcs start 2 degrees early and end segmentAngle degrees short, overlapping neighbors
            // by 2 degrees when segmentAngle is 0. Example: sweep 90 with segmentAngle 3 draws
            // from s - 2 across 89 degrees to s + 87, while the next segment starts at s + 88,
            // leaving a 1 degree gap.
            float left = Math.min(sweep, actualSweep) - segmentAngle;
            float right = Math.min(sweep, actualSweep) + 2;
            float wideStartingAngle = startingAngle - 2;
            float wideSweepSize = left + 2;

            // The fill wedge spans from start - 2 to the full animated end, ignoring segmentAngle.
            drawInnerFill(canvas, wideStartingAngle, right, i);

            if (selectedIndex == i) {
                canvas.drawArc(highlightOuterRect, wideStartingAngle, wideSweepSize, false, segmentPaint);
                canvas.drawArc(highlightAlphaRect, wideStartingAngle, wideSweepSize, false, alphaPaint);
            } else {
                canvas.drawArc(outerRect, wideStartingAngle, wideSweepSize, false, segmentPaint);
                canvas.drawArc(alphaRect, wideStartingAngle, wideSweepSize, false, alphaPaint);
            }

            startingAngle += sweep;
        }
    }

    /**
     * 选中高亮显示
     */
    private void drawInnerFill(Canvas canvas, float start, float sweepAngle, int arcIndex) {
        if (innerColor == 0) {
            return;
        } else {
            innerPaint.setColor(innerColor);
        }
        if (selectedIndex == arcIndex) {
            canvas.drawArc(highlightAlphaRect, start, sweepAngle, true, innerPaint);
        } else {
            canvas.drawArc(innerRect, start, sweepAngle, true, innerPaint);
        }
    }

    /**
     * Keeps the value a valid Paint alpha.
     */
    private int clampAlpha(int alpha) {
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 255) {
            alpha = 255;
        }
        return alpha;
    }


    private void drawCenterText(String name, Canvas canvas, Paint paint) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(nameColor);
        textPaint.setTextSize(nameSize);
        // innerRadius times the square root of 2, the side of the square inscribed in the inner
        // circle; 75 gives 106.
        int maxWidth = (int) Math.sqrt(innerRadius * 2 * 2 * innerRadius / 2);
        StaticLayout staticLayout = new StaticLayout(name, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.1F, 0.0F, false);
        // Exact comparison, so the name only appears once the animation has ended or when
        // animation is off.
        if (animatedAngle == 360) {
            switch (nameOrientation) {
                case ORIENTATION_HORIZONTAL:
                    canvas.save();
                    // Moves the layout up by half its height so it is vertically centered on the
                    // origin.
                    canvas.translate(0, -staticLayout.getHeight() / 2);
                    staticLayout.draw(canvas);
                    canvas.restore();
                    break;
                case ORIENTATION_RADIAL:
                    // Passes the shared textPaint, whose alignment, color and size
                    // drawVerticalText changes.
                    drawVerticalText(name, canvas, paint);
                    break;
            }
        }

    }

    /**
     * 绘制扇形对应的文字
     */
    private void drawSegmentText(float start, float sweepAngle, Canvas canvas, String label, int arcIndex) {
        if (TextUtils.isEmpty(label)) {
            return;
        }


        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // Reset on every call because the horizontal case may leave LEFT or RIGHT from the
        // previous label.
        textPaint.setTextAlign(Paint.Align.CENTER);

        float rotation = start;
        float arcSweep;

        switch (textOrientation) {
            case ORIENTATION_ARC://切线
                // fitSweep returns the label's own angular width when the label does not fit along
                // the segment.
                arcSweep = fitSweep(sweepAngle, label);
                if (arcSweep != sweepAngle) {
                    // Centers the shorter text arc on the segment's middle.
                    rotation = start + sweepAngle / 2 - arcSweep / 2;
                }

                if (selectedIndex == arcIndex) {
                    // A label that fits follows the ring's center line; one that does not sits
                    // outside the ring on the text circle.
                    arcPath.addArc(arcSweep == sweepAngle ? highlightOuterRect : highlightTextRect,
                            rotation, arcSweep);
                } else {
                    arcPath.addArc(arcSweep == sweepAngle ? outerRect : textRect, rotation, arcSweep);
                }

                // With CENTER alignment, the text is centered along the path.
                canvas.drawTextOnPath(label, arcPath, 0, 0, textPaint);
                arcPath.reset();
                break;
            case ORIENTATION_HORIZONTAL://水平
                float horizontalTextYOffset = textOffset;
                float labelRadius = arcRadius;
                // A label too long for its arc moves to the outer radius and is aligned away from
                // the chart by the quadrant its segment starts in, measured before rotation;
                // segments starting exactly on 0, 90, 180 or 270 keep center alignment.
                if (fitSweep(sweepAngle, label) != sweepAngle) {
                    labelRadius = radius;
                    /*偏移角度计算*/
                    if (start > 0 && start < 90) {
                        // In the lower half, the baseline moves down by a full text height; in the
                        // upper half, the offset is zeroed instead.
                        horizontalTextYOffset = horizontalTextYOffset + horizontalTextYOffset;
                        textPaint.setTextAlign(Paint.Align.LEFT);
                    } else if (start > 90 && start < 180) {
                        horizontalTextYOffset = horizontalTextYOffset + horizontalTextYOffset;
                        textPaint.setTextAlign(Paint.Align.RIGHT);
                    } else if (start > 180 && start < 270) {
                        horizontalTextYOffset = 0;
                        textPaint.setTextAlign(Paint.Align.RIGHT);

                    } else if (start > 270 && start < 360) {
                        horizontalTextYOffset = 0;
                        textPaint.setTextAlign(Paint.Align.LEFT);
                    }

                }

                if (selectedIndex == arcIndex) {
                    // A selected label moves outward with its enlarged arc.
                    labelRadius += (radius / 10.0F);
                }
                // The label is placed at the segment's middle angle on the chosen circle.
                double paintAngle = (double) (start + sweepAngle / 2);
                int x = (int) ((double) labelRadius * Math.cos(Math.toRadians(paintAngle)));
                int y = (int) ((double) labelRadius * Math.sin(Math.toRadians(paintAngle)));
                canvas.drawText(label, x, y + horizontalTextYOffset, textPaint);
                break;
        }
    }


    private void computeSweeps(ArrayList<PieSegment> segments) {

        if (segments.size() == 0) {
            return;
        }

        // Sized here and filled by drawSegments on each draw.
        cumulativeAngles = new float[segments.size()];
        float maxValue = 0;

        // Totals are recomputed only when totalValue is 0, which setData ensures; otherwise
        // maxValue stays 0.
        if (totalValue == 0) {
            maxValue = 0;
            for (PieSegment segment : segments) {
                totalValue += segment.getValue();
                maxValue = Math.max(maxValue, segment.getValue());
            }
        }


        for (PieSegment segment : segments) {
            float segmentSize = segment.getValue();
            // Rounded to whole degrees. Example: values 1 and 3 give 90 and 270.
            float sweep = Math.round(segmentSize / totalValue * 360);
            sweep = sweep > minSweep - 1 || segmentSize == 0 ? sweep : minSweep;
            segment.setSweep(sweep);
            totalSweep += sweep;
        }

        // Rounding drift goes in full to the first segment whose value equals maxValue. Values 1, 1,
        // 1, 4 give 51, 51, 51, 206 = 359, so the 4 becomes 207. Values 1 and 999 give 1 (raised
        // from 0) and 360, so the 999 drops to 359.
        if (totalSweep != 360) {
            for (PieSegment segment : segments) {
                if (segment.getValue() == maxValue) {
                    segment.setSweep(segment.getSweep() - (totalSweep - 360));
                    break;
                }
            }
        }
    }

    private float measureTextWidth(String text, Paint paint) {
        // Concatenation turns a null text into the string "null" before measuring.
        return paint.measureText("" + text);
    }

    private float fitSweep(float sweep, String text) {
        float textWidth = measureTextWidth(text, textPaint);
        // Length of the sweep along the ring's center line; text at least that wide gets its own
        // angle instead, width * 360 / (arcRadius * 6.28). Example: arcRadius 100 and width 50
        // give about 28.7 degrees, while a 30 degree sweep (arc length about 52.4) fits and is
        // returned as is.
        float arcLength = (float) Math.toRadians(sweep) * arcRadius;
        return arcLength <= measureTextWidth(text, textPaint) ? (float) (textWidth * 360 / (arcRadius * 6.28)) : sweep;
    }

    private float textSweep(String text) {
        float textWidthWithPadding = (measureTextWidth(text, textPaint));
        // Same angle as fitSweep's fallback, returned whatever the sweep.
        return (float) (textWidthWithPadding * 360 / (arcRadius * 6.28));
    }

    public PieChartView setAnimation(boolean animation) {
        this.animation = animation;
        return this;
    }

    public PieChartView setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public PieChartView setNameColor(int nameColor) {
        this.nameColor = nameColor;
        return this;
    }

    public PieChartView setStartAngle(float startAngle) {
        // Normalized once here, and onDraw normalizes again.
        this.startAngle = normalizeAngle(startAngle);
        return this;
    }

    public PieChartView restartAnimation() {
        runSweepAnimation();
        return this;
    }

    /**
     * Adds or removes at most one full turn, so -30 becomes 330 and 400 becomes 40, but -400 stays
     * -40.
     */
    private float normalizeAngle(float angle) {
        if (angle < 0) {
            angle = angle + 360;
        }
        if (angle > 360) {
            angle = angle - 360;
        }
        return angle;
    }
}
