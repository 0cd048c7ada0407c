/*
 * Edit text that shows a clear icon on the right while it holds text and empties itself when a
 * touch is released over that icon. It registers itself as its own focus listener and its own text
 * watcher: a text change shows the icon when the text is non-empty, and losing focus hides it. An
 * outside focus listener goes through setOnFocusChangeListenerT, because the view itself takes the
 * standard slot. A horizontal shake animation is also provided.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.soltatro.library.R;
import com.zhy.autolayout.utils.AutoUtils;

public class ClearWriteEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮的引用
     */
    private Drawable clearDrawable;
    /**
     * FocusChangeListener
     */
    FocusChangeListener focusChangeListener;

    public ClearWriteEditText(Context context) {
        this(context, null);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each constructor chains here, so subclasses get the icon and listeners from either super
        // call.
        init();
    }

    private void init() {
        //使用默认的清除图标
        clearDrawable = getResources().getDrawable(R.mipmap.cha02);
        //设置图标的位置以及大小，按照图片的坐标
        clearDrawable.setBounds(0, 0, AutoUtils.getPercentHeightSize(30), AutoUtils.getPercentHeightSize(30));
        //设置默认是不显示按钮的
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, which is set only while the icon is shown, so a hidden
        // icon can't be tapped.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only the horizontal position is checked: with width 300, right padding 10 and
                // icon width 30, a release with x strictly between 260 and 290 clears the text.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth())
                        && event.getX() < (getWidth() - getPaddingRight());
                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event always reaches the base class, so normal cursor and focus handling still
        // happens after clearing.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // On focus gain the icon shows only if text is present; on focus loss it is always
            // hidden.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }

    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Runs on any change, including setText from code, so the icon can reappear without focus.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 设置晃动动画
     */
    public static Animation createShakeAnimation(int counts) {
        // Moves from 0 to 10 pixels on the x axis; CycleInterpolator turns this into counts
        // back-and-forth swings over 500 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    public void startShakeAnimation() {
        this.startAnimation(createShakeAnimation(3));
    }

    public Drawable getClearDrawable() {
        return clearDrawable;
    }

    public void setClearDrawable(Drawable clearDrawable) {
        // The new drawable is used the next time the icon's visibility is set; its bounds are not
        // set here.
        this.clearDrawable = clearDrawable;
    }

    public void setOnFocusChangeListenerT(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public interface FocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

}
