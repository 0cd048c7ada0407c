/*
 * Extends the standard JzvdStd player with a mute toggle, a speed index kept in the data source, a
 * cover or first-frame poster after completion, and its own fullscreen move. volumeOpen holds the
 * user's mute choice: normal screen and onPrepared apply it, while fullscreen forces full volume
 * and hides the volume button. gotoFullscreen moves the view into the activity decor view and
 * pushes its old parent onto Jzvd.CONTAINER_LIST, and gotoNormalScreen must follow to pop that
 * parent and put the view back at the saved index. In the fullscreen and click paths, audioFocusId
 * stops focus from being requested again once a result is stored.
 */
package com.soltatro.library.widget.videoplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.soltatro.library.R;

import app.util.ImageLoadUtils;

public class JzSpeed extends JzvdStd {
    ImageView backCloseView;
    ImageView volumeView;

    /**
     * Mute choice outside fullscreen; it is false by default, so playback starts muted when
     * onPrepared runs while screen is not 1.
     */
    boolean volumeOpen;

    String coverImgUrl;
    Bitmap firstFrame;
    private OnClickListener startClickListener;
    /**
     * Set through setSetVolumeOpen; when true, pressing start also unmutes.
     */
    boolean volumeEnabled;
    /**
     * Index into speedOf; the default 2 maps to 1.0f.
     */
    int speedIndex = 2;
    /**
     * -1 means focus has not been requested here yet; requestAudioFocus returns a result code that
     * replaces it, so later checks skip the request.
     */
    private int audioFocusId = -1;

    public JzSpeed(Context context) {
        super(context);
    }

    public JzSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jz_speed;
    }


    @Override
    public void init(Context context) {
        super.init(context);
        volumeView = findViewById(R.id.volume);
        volumeView.setOnClickListener(this);
        backCloseView = findViewById(R.id.back_close);
        // Hidden at start; restoreBackClose shows it again.
        backCloseView.setVisibility(GONE);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        // The request is skipped while mAudioManager is null, which leaves audioFocusId at -1 so a
        // later click can try again.
        if (audioFocusId == -1) {
            if (mAudioManager != null) {
                audioFocusId = mAudioManager.requestAudioFocus(Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
        if (mediaInterface != null) {
            // Fullscreen always plays at full volume whatever volumeOpen says; setScreenNormal
            // restores the mute choice.
            mediaInterface.setVolume(1, 1);
        }

        volumeView.setImageResource(R.drawable.ic_volume_open);
        // The icon is set to open, but the button is hidden in fullscreen.
        volumeView.setVisibility(GONE);
        // On API 23 and above, the speed index is read from the first element of
        // jzDataSource.objects, which is created as {2} when absent; that element must be an
        // Integer or the cast throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Object[] objects = jzDataSource.objects;
            if (objects == null) {
                objects = new Object[]{2};
                jzDataSource.objects = objects;
                this.speedIndex = 2;
            } else {
                this.speedIndex = (int) objects[0];
            }
        }
    }

    /**
     * Maps indexes 0 to 6 to rates from 0.5f to 2.0f in 0.25f steps, so 4 gives 1.5f; any other
     * index gives 0.0f.
     */
    private float speedOf(int index) {
        if (index == 0) {
            return 0.5f;
        } else if (index == 1) {
            return 0.75f;
        } else if (index == 2) {
            return 1.0f;
        } else if (index == 3) {
            return 1.25f;
        } else if (index == 4) {
            return 1.5f;
        } else if (index == 5) {
            return 1.75f;
        } else if (index == 6) {
            return 2.0f;
        }
        return 0.0f;
    }

    @Override
    public void onStatePlaying() {
        Log.i("JZVD", "onStatePlaying  [" + this.hashCode() + "] ");
        // Replaces the library handler without calling super. Only when coming from state 4, which
        // the log names as prepared, is audio focus requested and the start position applied:
        // seekToInAdvance if it is non-zero, then cleared so it applies once, otherwise the saved
        // progress for the current URL, where 0 means no seek.
        if (state == 4) {
            Log.d("JZVD", "onStatePlaying:STATE_PREPARED ");
            mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (seekToInAdvance != 0) {
                mediaInterface.seekTo(seekToInAdvance);
                seekToInAdvance = 0;
            } else {
                long position = JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
                if (position != 0) {
                    mediaInterface.seekTo(position);
                }
            }
        }
        // The state becomes 5 whatever it was before, and then the progress timer starts and the
        // playing UI is shown.
        state = 5;
        startProgressTimer();
        changeUiToPlayingClear();

    }

    @Override
    public void updateStartImage() {
        // Runs after super so these icon and visibility choices win; the replay label is hidden in
        // every branch.
        super.updateStartImage();
        switch (state) {
            case 5:
                startButton.setVisibility(VISIBLE);
                startButton.setImageResource(R.drawable.icon_video_player_pause);
                replayTextView.setVisibility(GONE);
                break;
            case 8:
                startButton.setVisibility(INVISIBLE);
                replayTextView.setVisibility(GONE);
                break;
            case 7:
                startButton.setVisibility(VISIBLE);
                startButton.setImageResource(R.drawable.icon_video_player_playing);
                replayTextView.setVisibility(GONE);
                break;
            default:
                startButton.setImageResource(R.drawable.icon_video_player_playing);
                replayTextView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Empty override, so nothing runs at this hook.
     */
    @Override
    public void gotoNormalCompletion() {

    }

    public void hideVolume() {
        volumeView.setVisibility(GONE);
    }

    public void showVolume() {
        volumeView.setVisibility(VISIBLE);
    }

    public void hideBackClose() {
        backCloseView.setVisibility(GONE);
    }

    public void restoreBackClose() {
        backCloseView.setVisibility(VISIBLE);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // A cover URL takes priority over the stored first frame; with neither set, the poster
        // keeps whatever super.onCompletion left.
        if (!TextUtils.isEmpty(coverImgUrl)) {
            ImageLoadUtils.loadImage(posterImageView, coverImgUrl);
        } else if (firstFrame != null) {
            posterImageView.setImageBitmap(firstFrame);
        }
    }


    public void setVolumeFull() {
        if (mediaInterface != null) {
            mediaInterface.setVolume(1, 1);
        }
    }

    /**
     * Undoes setVolumeFull by reapplying volumeOpen: volume 1 when open, 0 when muted.
     */
    public void restoreVolume() {
        if (mediaInterface != null) {
            mediaInterface.setVolume(volumeOpen ? 1 : 0, volumeOpen ? 1 : 0);
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // The icon is updated only when a media interface exists, but the button is made visible
        // in both cases.
        if (mediaInterface != null) {
            mediaInterface.setVolume(volumeOpen ? 1.0f : 0.0f, volumeOpen ? 1.0f : 0.0f);
            volumeView.setImageResource(volumeOpen ? R.drawable.ic_volume_open : R.drawable.ic_volume_close);
        }
        volumeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Screen 1 forces full volume, as setScreenFullscreen does; any other screen applies the
        // mute choice.
        if (screen == 1) {
            mediaInterface.setVolume(1, 1);
            volumeView.setImageResource(R.drawable.ic_volume_open);
        } else {
            mediaInterface.setVolume(volumeOpen ? 1.0f : 0.0f, volumeOpen ? 1.0f : 0.0f);
            volumeView.setImageResource(volumeOpen ? R.drawable.ic_volume_open : R.drawable.ic_volume_close);
        }
    }

    @Override
    public void clearFloatScreen() {
        // Takes the view out of the decor view and releases the media player, then clears
        // CURRENT_JZVD so that no player is treated as current.
        JZUtils.setRequestedOrientation(getContext(), Jzvd.NORMAL_ORIENTATION);
        ViewGroup vg = (ViewGroup) JZUtils.scanForActivity(getContext()).getWindow().getDecorView();
        vg.removeView(this);
        if (mediaInterface != null) {
            mediaInterface.release();
        }
        Jzvd.CURRENT_JZVD = null;
    }

    @Override
    public void gotoNormalScreen() {
        // Reverses gotoFullscreen. After the view leaves the decor view, the child at blockIndex
        // in the last pushed container is removed, this view is inserted at that same index with
        // its saved layout params, and the container is popped. The removal must come before the
        // insert so that the index points to the same slot.
        gobakFullscreenTime = System.currentTimeMillis();
        ViewGroup vg = (ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView();
        vg.removeView(this);
        // In state 7 the texture view is also taken out of its container.
        if (state == 7) {
            textureViewContainer.removeView(textureView);
        }
        Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        Jzvd.CONTAINER_LIST.pop();

        // setScreenNormal reapplies the mute choice and shows the volume button.
        setScreenNormal();
        JZUtils.setRequestedOrientation(jzvdContext, Jzvd.NORMAL_ORIENTATION);
    }

    @Override
    public void gotoFullscreen() {
        gotoFullscreenTime = System.currentTimeMillis();
        // Saves the parent context, layout params, index and size so that gotoNormalScreen can
        // restore the view into the same slot.
        ViewGroup vg = (ViewGroup) getParent();
        jzvdContext = vg.getContext();
        blockLayoutParams = getLayoutParams();
        blockIndex = vg.indexOfChild(this);
        blockWidth = getWidth();
        blockHeight = getHeight();

        vg.removeView(this);

        // cloneAJzvd receives the old parent before that parent is pushed onto CONTAINER_LIST;
        // gotoNormalScreen later removes whatever sits at blockIndex there.
        cloneAJzvd(vg);
        Jzvd.CONTAINER_LIST.add(vg);

        ViewGroup vg2 = (ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView();
        vg2.addView(this, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        setScreenFullscreen();
        // Orientation stays at NORMAL_ORIENTATION on entry, as it does on exit.
        JZUtils.setRequestedOrientation(jzvdContext, Jzvd.NORMAL_ORIENTATION);
    }

    @Override
    public void onClick(View v) {
        // super handles the click first, so the state checks below see any state it changed.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.start) {
            // The external start listener runs only while the state is 0, and it receives a null
            // view.
            if (startClickListener != null && state == 0) {
                startClickListener.onClick(null);
            }
            if (volumeEnabled) {
                if (audioFocusId == -1) {
                    if (mAudioManager != null) {
                        audioFocusId = mAudioManager.requestAudioFocus(Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    }
                }
                // Without a media interface the volume is left as it was and the click ends here.
                if (mediaInterface == null) {
                    return;
                }
                volumeOpen = true;
                mediaInterface.setVolume(1, 1);
                volumeView.setImageResource(R.drawable.ic_volume_open);
            }
        }

        if (v.getId() == R.id.volume) {
            if (audioFocusId == -1) {
                if (mAudioManager != null) {
                    audioFocusId = mAudioManager.requestAudioFocus(Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
            }
            if (mediaInterface == null) {
                return;
            }
            // Each volume click flips volumeOpen and applies 1 or 0 to both channels, with a
            // matching icon.
            volumeOpen = !volumeOpen;
            mediaInterface.setVolume(volumeOpen ? 1 : 0, volumeOpen ? 1 : 0);
            volumeView.setImageResource(volumeOpen ? R.drawable.ic_volume_open : R.drawable.ic_volume_close);
        }
        if (v.getId() == R.id.surface_container) {
            // A tap on the video area in state 6 or 5 enters fullscreen, but only while screen is
            // 0.
            if (state == 6 || state == 5) {
                if (screen == 0) {
                    gotoFullscreen();
                }
            }
        }
    }

    public void setCoverImgURl(String coverImgURl) {
        this.coverImgUrl = coverImgURl;
    }

    public void setFirstFrame(Bitmap firstFrame) {
        this.firstFrame = firstFrame;
    }

    public void setListenerStart(OnClickListener listener) {
        startClickListener = listener;
    }

    /**
     * Despite the parameter name, this sets volumeEnabled, which decides whether start also
     * unmutes; volumeOpen itself is untouched.
     */
    public void setSetVolumeOpen(boolean volumeOpen) {
        this.volumeEnabled = volumeOpen;
    }
}
