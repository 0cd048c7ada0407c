/*
 * Wraps the standard JzvdStd player with its own layout, a bottom start button whose icon follows
 * the player state, an optional block on drag gestures, and a completion callback. init looks up
 * the button only after the parent has inflated the layout. The button's click handler and
 * clickStart both pick the icon after the state has changed. The callback is forwarded from both
 * onCompletion and onStateAutoComplete.
 */
package com.soltatro.library.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.soltatro.library.R;

public class JzLook extends JzvdStd {

    /**
     * Assigned in init from R.id.bottom_start, and its icon is swapped after every start click.
     */
    public ImageView startButton;


    public interface CompletionListener {
        void onCompletion();
    }

    /**
     * Optional; while it is null, completion events are simply not forwarded.
     */
    CompletionListener completionListener;

    public JzLook(Context context) {
        super(context);
    }

    public JzLook(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jzlook;
    }

    public CompletionListener getListener() {
        return completionListener;
    }

    public void setListener(CompletionListener listener) {
        completionListener = listener;
    }


    @Override
    public void setUp(String url, String title) {
        super.setUp(url, title);
    }


    @Override
    public void init(Context context) {
        super.init(context);
        // Must run after super.init(context) has inflated the layout, otherwise findViewById returns
        // null here.
        startButton = (ImageView) findViewById(R.id.bottom_start);
        // The button starts on the pause icon before any state change.
        startButton.setImageResource(R.mipmap.icon_video_left_pause);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
                // The state is read after clickStart() returns, so the icon reflects the state it
                // produced: 6 gets the play icon, 5 the pause icon, and any other state leaves the
                // icon as it was.
                if (state == 6) {
                    startButton.setImageResource(R.mipmap.icon_video_left_play);
                }
                if (state == 5) {
                    startButton.setImageResource(R.mipmap.icon_video_left_pause);
                }
            }
        });
    }

    @Override
    protected void clickStart() {
        // Runs after super.clickStart() so the icon matches the new state even when clickStart() is triggered from
        // outside this button.
        super.clickStart();
        if (state == 6) {
            startButton.setImageResource(R.mipmap.icon_video_left_play);
        }
        if (state == 5) {
            startButton.setImageResource(R.mipmap.icon_video_left_pause);
        }
    }

    /**
     * 是否拦截触摸
     */
    private boolean interceptTouch = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_MOVE is swallowed while interceptTouch is true; down, up and cancel still
        // reach super.onTouch, so taps keep working while drags are ignored.
        if (interceptTouch) {
            if ((event.getAction()) == MotionEvent.ACTION_MOVE) {
                return true;
            }
        }
        return super.onTouch(v, event);
    }

    public void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // Both completion hooks forward to the same callback, so a listener may be invoked from
        // either path.
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }


}
