/*
 * A video view that shares one MediaPlayer through VideoPlayerManager: player() returns it only to
 * the view recorded as owner, and every other view gets null. After setUp stores the url, a start
 * click runs prepareMediaPlayer, which releases any earlier player, adds a fresh TextureView and
 * prepares asynchronously. onPrepared then binds the surface and starts playback. All state
 * changes go through setUiWitStateAndScreen, which also stops or restarts the 300 ms ticker that
 * copies the position into the seek bar. Touches on the surface container drive seek, volume or
 * brightness swipes.
 */
package com.ralneno.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.ralneno.R;

import java.util.Locale;

/**
 * A video player view on MediaPlayer. States: 0 normal, 1 preparing, 2 playing, 3 buffering,
 * 5 paused, 6 completed, 7 error; screens: 0 normal, 1 list, 2 full screen, 3 tiny. A subclass
 * gives its layout (getLayoutId) and changes its controls in setUiWitStateAndScreen; the views
 * it does not hold (surface_container, layout_top, layout_bottom, start, bottom_seek_progress)
 * are made here. Swipes on the picture seek (horizontal) or change volume or brightness.
 */
public class FileOpener extends FrameLayout implements View.OnClickListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener {

    /**
     * Stays -1 until setUp moves it to 0.
     */
    public int currentState = -1;
    public int currentScreen = 0;
    public String url = "";
    public ViewGroup textureViewContainer, topContainer, bottomContainer;
    public ImageView startButton;
    public SeekBar progressBar;
    /**
     * Only one gesture kind runs per swipe: the first move past the slop sets one flag, and
     * ACTION_DOWN clears all three.
     */
    protected boolean changePosition, changeVolume, changeBrightness, wifiTipDialogShown;
    private float downX, downY;
    /**
     * Position and volume captured at ACTION_DOWN, used as the bases for seek and volume swipes.
     */
    private int downPosition, downVolume;
    /**
     * Kept so onPrepared can attach a texture surface that became ready before the player did.
     */
    private Surface surface;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself every 300 ms only while state is 2 and this view owns a player. Progress
     * is a percentage computed in long: 30 000 ms of 120 000 gives 25. A non-positive duration
     * skips the division.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            MediaPlayer mp = player();
            if (mp != null && currentState == 2) {
                int d = mp.getDuration();
                if (d > 0) progressBar.setProgress((int) (100L * mp.getCurrentPosition() / d));
                handler.postDelayed(this, 300);
            }
        }
    };

    public FileOpener(Context context) {
        super(context);
        init(context);
    }

    public FileOpener(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Opens a file address in the given viewer activity (FileViewerActivity plays videos). */
    public static void open(Activity activity, Class<? extends Activity> viewer, String url, String id) {
        // FileViewerActivity reads the "url" extra.
        activity.startActivity(new Intent(activity, viewer).putExtra("url", url).putExtra("id", id));
    }

    public static void releaseVideo() {
        VideoPlayerManager.getInstance().release();
    }

    /**
     * 0 means no layout is inflated, so init builds every view in code.
     */
    public int getLayoutId() {
        return 0;
    }

    public void init(Context context) {
        // Inflating first lets find pick up any views the layout already holds.
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this);
        // The surface container goes in at index 0, under the controls; the others are appended on
        // top. -1 is match_parent and -2 is wrap_content.
        textureViewContainer = find(R.id.surface_container, () -> new FrameLayout(context), 0, new LayoutParams(-1, -1));
        topContainer = find(R.id.layout_top, () -> new LinearLayout(context), -1, new LayoutParams(-1, -2, Gravity.TOP));
        bottomContainer = find(R.id.layout_bottom, () -> new LinearLayout(context), -1, new LayoutParams(-1, -2, Gravity.BOTTOM));
        startButton = find(R.id.start, () -> new ImageView(context), -1, new LayoutParams(-2, -2, Gravity.CENTER));
        // A missing seek bar is created inside the bottom container.
        progressBar = findViewById(R.id.bottom_seek_progress);
        if (progressBar == null) {
            progressBar = new SeekBar(context);
            progressBar.setId(R.id.bottom_seek_progress);
            bottomContainer.addView(progressBar, new ViewGroup.LayoutParams(-1, -2));
        }
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(this);
        textureViewContainer.setOnClickListener(this);
        textureViewContainer.setOnTouchListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        progressBar.setOnTouchListener(this);
    }

    /**
     * Returns the layout's view with this id, or makes one, gives it the id so later id checks in
     * onClick and onTouch match, and adds it at the given index.
     */
    private <T extends View> T find(int id, java.util.function.Supplier<T> make, int index, LayoutParams lp) {
        T v = findViewById(id);
        if (v == null) {
            v = make.get();
            v.setId(id);
            addView(v, index, lp);
        }
        return v;
    }

    public void setUp(String url, int screenType, Object... objects) {
        // Only this view's own playback is released; a player owned by another view keeps playing.
        if (VideoPlayerManager.getInstance().owner == this) releaseVideo();
        this.url = url;
        currentScreen = screenType;
        setUiWitStateAndScreen(0);
    }

    MediaPlayer player() {
        VideoPlayerManager m = VideoPlayerManager.getInstance();
        return m.owner == this ? m.mediaPlayer : null;
    }

    @Override
    public void onClick(View v) {
        // Only the start button acts; other clicks return here.
        if (v.getId() != R.id.start) return;
        if (url == null || url.isEmpty()) return;
        MediaPlayer mp = player();
        // A fresh start happens in state 0 or 7, or whenever this view holds no player. States 1
        // and 3 do nothing on a click.
        if (currentState == 0 || currentState == 7 || mp == null) {
            // Urls starting with "file" or "/" count as local and skip the Wi-Fi check.
            boolean local = url.startsWith("file") || url.startsWith("/");
            // With the empty showWifiDialog of this class, a non-local url off Wi-Fi does not
            // start unless wifiTipDialogShown is already true.
            if (!local && !wifiTipDialogShown && !isWifi()) {
                showWifiDialog();
                return;
            }
            prepareMediaPlayer();
            onEvent(0);
        } else if (currentState == 2) {
            mp.pause();
            setUiWitStateAndScreen(5);
        } else if (currentState == 5) {
            mp.start();
            setUiWitStateAndScreen(2);
        } else if (currentState == 6) {
            mp.seekTo(0);
            mp.start();
            setUiWitStateAndScreen(2);
        }
    }

    @SuppressWarnings("deprecation")
    private boolean isWifi() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network counts as not Wi-Fi.
        android.net.NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
        return ni != null && ni.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }

    /** Frees any other player, then prepares this url; playback starts in onPrepared. */
    public void prepareMediaPlayer() {
        // Releasing first calls onCompletion on the old owner, which may be this view, so its
        // texture and state are cleared before the new player is recorded.
        releaseVideo();
        VideoPlayerManager m = VideoPlayerManager.getInstance();
        MediaPlayer mp = new MediaPlayer();
        m.mediaPlayer = mp;
        m.owner = this;
        mp.setOnPreparedListener(p -> onPrepared());
        mp.setOnCompletionListener(p -> onAutoCompletion());
        mp.setOnBufferingUpdateListener((p, percent) -> setBufferProgress(percent));
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener, and the view ends in state 7 rather than 6.
        mp.setOnErrorListener((p, what, extra) -> {
            setUiWitStateAndScreen(7);
            return true;
        });
        // Each prepare uses a new TextureView. Its surface can arrive before or after onPrepared,
        // so both paths attach it.
        textureViewContainer.removeAllViews();
        TextureView tv = new TextureView(getContext());
        tv.setSurfaceTextureListener(this);
        textureViewContainer.addView(tv, new LayoutParams(-1, -1, Gravity.CENTER));
        try {
            mp.setDataSource(getContext(), Uri.parse(url));
            mp.prepareAsync();
            setUiWitStateAndScreen(1);
        } catch (Exception e) {
            setUiWitStateAndScreen(7);
        }
    }

    /** A hook for click statistics; type 0 is a start. */
    public void onEvent(int type) {
    }

    public void onPrepared() {
        MediaPlayer mp = player();
        // If this view no longer owns a player, nothing starts.
        if (mp == null) return;
        if (surface != null) mp.setSurface(surface);
        mp.start();
        setUiWitStateAndScreen(2);
    }

    public void setBufferProgress(int bufferProgress) {
        // Buffering updates arrive as a percentage, matching the bar's 0 to 100 progress.
        progressBar.setSecondaryProgress(bufferProgress);
    }

    public void setUiWitStateAndScreen(int state) {
        currentState = state;
        // Every state change drops the pending tick, so at most one ticker chain runs, and only
        // state 2 starts it again.
        handler.removeCallbacks(ticker);
        if (state == 2) handler.post(ticker);
        if (state == 0) progressBar.setProgress(0);
        if (state == 6) progressBar.setProgress(100);
    }

    public void reset() {
        releaseVideo();
        setUiWitStateAndScreen(0);
    }

    public void onAutoCompletion() {
        setUiWitStateAndScreen(6);
    }

    /** Called when the player is released. */
    public void onCompletion() {
        // Called by the manager on release. It drops the TextureView and surface so the next
        // prepare makes fresh ones.
        textureViewContainer.removeAllViews();
        surface = null;
        setUiWitStateAndScreen(0);
    }

    public void release() {
        if (VideoPlayerManager.getInstance().owner == this) releaseVideo();
    }

    /**
     * The dialog hooks are empty in this class; the click and gesture code calls them so a
     * subclass can show feedback.
     */
    public void showWifiDialog() {
    }

    public void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    public void dismissProgressDialog() {
    }

    public void showVolumeDialog(float deltaY, int volumePercent) {
    }

    public void dismissVolumeDialog() {
    }

    public void showBrightnessDialog(int brightnessPercent) {
    }

    public void dismissBrightnessDialog() {
    }

    /**
     * Gives whole seconds as minutes:seconds with no hour field: 125 400 ms gives "02:05", and 3
     * 723 000 ms gives "62:03".
     */
    static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Returning false, as every path here does, leaves the event for the view's other
        // listeners.
        if (v.getId() != R.id.surface_container) return false;
        MediaPlayer mp = player();
        float dx = e.getX() - downX, dy = e.getY() - downY;
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                changePosition = changeVolume = changeBrightness = false;
                downPosition = mp != null ? mp.getCurrentPosition() : 0;
                downVolume = am != null ? am.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A swipe must pass 40 pixels before any gesture begins.
                int slop = 40;
                if (!changePosition && !changeVolume && !changeBrightness) {
                    // A horizontal swipe wins if a player exists and there is no error. A vertical
                    // one changes volume on the right half and brightness on the left.
                    if (Math.abs(dx) > slop && mp != null && currentState != 7) changePosition = true;
                    else if (Math.abs(dy) > slop) {
                        if (downX > getWidth() / 2f) changeVolume = true;
                        else changeBrightness = true;
                    }
                }
                if (changePosition && mp != null) {
                    int total = mp.getDuration(), to = seekTarget(dx, total);
                    showProgressDialog(dx, time(to), to, time(total), total);
                } else if (changeVolume && am != null) {
                    int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // A drag over a third of the view's height spans the full volume range. With
                    // height 900 and max 15, an upward drag of 300 adds 15, clamped to between 0
                    // and max.
                    int vol = Math.max(0, Math.min(max, downVolume + (int) (-dy * 3 * max / Math.max(1, getHeight()))));
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
                    showVolumeDialog(-dy, max == 0 ? 0 : vol * 100 / max);
                } else if (changeBrightness && getContext() instanceof Activity) {
                    android.view.WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
                    // A negative screenBrightness means the window follows the system, so 0.5 is
                    // used as the start. The floor of 0.01 keeps the screen from going fully dark.
                    float b = Math.max(0.01f, Math.min(1f, (lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness) - dy / Math.max(1, getHeight())));
                    lp.screenBrightness = b;
                    ((Activity) getContext()).getWindow().setAttributes(lp);
                    // Resetting downY makes each move change brightness only by its own step, so a
                    // drag over the full height moves brightness by 1.0.
                    downY = e.getY();
                    showBrightnessDialog((int) (b * 100));
                }
                break;
            case MotionEvent.ACTION_UP:
                dismissProgressDialog();
                dismissVolumeDialog();
                dismissBrightnessDialog();
                // The seek is applied only on release; during the move the dialog just previews
                // the target.
                if (changePosition && mp != null) mp.seekTo(seekTarget(dx, mp.getDuration()));
                break;
        }
        return false;
    }

    /** A swipe across the whole width moves by the whole duration. */
    int seekTarget(float dx, int total) {
        return Math.max(0, Math.min(total, downPosition + (int) (dx * total / Math.max(1, getWidth()))));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the ticker so it does not overwrite the thumb while it is dragged.
        handler.removeCallbacks(ticker);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        MediaPlayer mp = player();
        // No seek while preparing or in error. Progress maps to ms in long: 50 of max 100 on 200
        // 000 ms gives 100 000.
        if (mp != null && currentState != 1 && currentState != 7) {
            mp.seekTo((int) ((long) seekBar.getProgress() * mp.getDuration() / Math.max(1, seekBar.getMax())));
        }
        if (currentState == 2) handler.post(ticker);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
        surface = new Surface(st);
        MediaPlayer mp = player();
        if (mp != null) mp.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        // Returning true lets the TextureView release its SurfaceTexture; the Surface field is
        // cleared only in onCompletion.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window releases the shared player if this view owns it.
        release();
    }
}
