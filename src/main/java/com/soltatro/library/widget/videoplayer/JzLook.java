package com.soltatro.library.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.z;

import com.soltatro.library.R;

/**
 * Video player view built on the library base class z, with a bottom play/pause button and a
 * completion callback.
 */
public class JzLook extends z {

    public ImageView startButton;


    public interface CompletionListener {
        void onCompletion();
    }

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
    public void a(String url, String title) {
        super.a(url, title);
    }


    @Override
    public void a(Context context) {
        super.a(context);
        // Must run after super.a(context) has inflated the layout, otherwise findViewById returns
        // null here.
        startButton = (ImageView) findViewById(R.id.bottom_start);
        startButton.setImageResource(R.mipmap.icon_video_left_pause);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                f();
                // The icon is chosen from the state d after f() returns, so it reflects the state
                // f() just switched to.
                if (d == 6) {
                    startButton.setImageResource(R.mipmap.icon_video_left_play);
                }
                if (d == 5) {
                    startButton.setImageResource(R.mipmap.icon_video_left_pause);
                }
            }
        });
    }

    @Override
    protected void f() {
        // Runs after super.f() so the icon matches the new state even when f() is triggered from
        // outside this button.
        super.f();
        if (d == 6) {
            startButton.setImageResource(R.mipmap.icon_video_left_play);
        }
        if (d == 5) {
            startButton.setImageResource(R.mipmap.icon_video_left_pause);
        }
    }

    /**
     * 是否拦截触摸
     */
    private boolean interceptTouch = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When interception is on, only ACTION_MOVE is swallowed; taps and other actions still
        // reach the base handler.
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
    public void m() {
        super.m();
        // Both m() and p() report completion, so a listener can be called once from each path.
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    @Override
    public void p() {
        super.p();
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }


}
