/*
 * Subclasses change the page's behaviour by overriding the boolean, colour and mode hooks.
 * onCreate, setContentView, finish and onDestroy each read those hooks when they run, so a hook
 * should return the same value for the whole life of the activity. onCreate puts the activity on
 * RKAppManager's stack and registers it with EventBus when asked; onDestroy undoes both. The edge
 * swipe keeps its progress in downX between touch events and closes the page through the same
 * finish() that plays the exit animation.
 */
package com.bravoza.frame.library.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bravoza.frame.library.R;
import com.bravoza.frame.library.utils.RKWindowUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: joins RKAppManager's stack, registers with EventBus on request,
 * lays the page under a transparent status bar (with a coloured place-holder bar), animates
 * opening and closing, and offers readyGo navigation and swipe-from-the-left-edge to close.
 */
public abstract class RKBaseActivity extends AppCompatActivity {

    /**
     * Refers to this activity. It is set as the first step of onCreate, so it is null before
     * onCreate runs.
     */
    public AppCompatActivity activity;
    private boolean slider;
    /**
     * The x of the ACTION_DOWN that began an edge drag, or -1 while no drag is in progress.
     */
    private float downX = -1;

    /** Whether this activity receives EventBus events (it then needs @Subscribe methods). */
    public boolean isBindEventBusHere() {
        return false;
    }

    /** Whether the page is laid under a transparent status bar. */
    public boolean isWindowSetting() {
        return false;
    }

    /** With isWindowSetting: whether a bar of getStatusBarPlaceColor() keeps the page below the status bar. */
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    public int getStatusBarPlaceColor() {
        return Color.TRANSPARENT;
    }

    /**
     * When true, onCreate plays the enter animation and finish plays the exit animation of
     * getOverridePendingTransitionMode().
     */
    public boolean toggleOverridePendingTransition() {
        return false;
    }

    public RKTransitionMode getOverridePendingTransitionMode() {
        return RKTransitionMode.RIGHT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
        // Called right after super.onCreate, so the enter animation is set while the activity is
        // still starting.
        if (toggleOverridePendingTransition()) transition(true);
        RKAppManager.getAppManager().addActivity(this);
        // Must be paired with the unregister in onDestroy, which checks the same hook. If the
        // hook's value changed in between, the activity would stay registered or be unregistered
        // twice.
        if (isBindEventBusHere()) EventBus.getDefault().register(this);
        if (isWindowSetting()) {
            // windowSetting makes the status bar transparent, and the next line then replaces that
            // with getStatusBarColor(), so these two calls must stay in this order.
            RKWindowUtil.windowSetting(this);
            getWindow().setStatusBarColor(getStatusBarColor());
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating against a throwaway FrameLayout parent, without attaching to it, keeps the
        // layout root's layout_* attributes. The view then goes through setContentView(View), so
        // it can be wrapped with the place-holder bar.
        setContentView(getLayoutInflater().inflate(layoutResID, new FrameLayout(this), false));
    }

    @Override
    public void setContentView(View view) {
        // The place-holder bar is added only when both isWindowSetting and
        // isShowStatusBarPlaceColor are true. Otherwise the view is set as given.
        if (!isWindowSetting() || !isShowStatusBarPlaceColor()) {
            super.setContentView(view);
            ButterKnife.bind(this); // the pages' @BindView/@OnClick, as BaseFragment binds its own
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View place = new View(this);
        place.setBackgroundColor(getStatusBarPlaceColor());
        // The bar is as tall as the system status bar. If that resource is missing its height is 0
        // and nothing shows.
        root.addView(place, ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this));
        // A height of 0 with weight 1 gives the page all the height left under the bar.
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Comes after super.finish, so this close, and not some later one, uses the exit
        // animation.
        if (toggleOverridePendingTransition()) transition(false);
    }

    @Override
    protected void onDestroy() {
        if (isBindEventBusHere()) EventBus.getDefault().unregister(this);
        RKAppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    private void transition(boolean open) {
        switch (getOverridePendingTransitionMode()) {
            case RIGHT:
                // Opening sets only an enter animation and closing sets only an exit animation.
                // The 0 leaves the other window without an animation.
                if (open) overridePendingTransition(R.anim.right_in, 0);
                else overridePendingTransition(0, R.anim.right_out);
                break;
            default: // BOTTOM has no slide-up animation resource yet and fades like FADE
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    /** Swiping right from the left edge of the screen closes the page. */
    public void setSlider() {
        slider = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (slider) {
            View content = findViewById(android.R.id.content);
            // The edge band is 24dp wide. For example, at density 3 it is 72px, so a drag starts
            // only when ACTION_DOWN lands at x below 72.
            float edge = 24 * getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX() < edge ? ev.getX() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (downX >= 0) {
                        // The content follows the finger to the right and never moves left of its
                        // resting position.
                        content.setTranslationX(Math.max(0, ev.getX() - downX));
                        // Once the finger has moved more than the band's width, the move is
                        // consumed here and super is skipped, so the page's children no longer get
                        // these moves.
                        if (ev.getX() - downX > edge) return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (downX >= 0) {
                        // An ACTION_CANCEL never closes the page. On a 1080px-wide content, the
                        // page closes only when the finger is lifted more than 360px right of
                        // where it went down.
                        boolean close = ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getX() - downX > content.getWidth() / 3f;
                        downX = -1;
                        if (close) {
                            finish();
                        } else {
                            // A drag that is too short, or is cancelled, slides the content back
                            // to 0 over 150ms.
                            content.animate().translationX(0).setDuration(150).start();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // With a null bundle the intent carries no extras.
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }
}
