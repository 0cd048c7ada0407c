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

import cn.jzvd.x;
import cn.jzvd.y;
import cn.jzvd.z;

import com.soltatro.library.R;

import app.util.ImageLoadUtils;

/**
 * Player view built on z with a mute toggle, a persisted speed index and a cover image shown on
 * completion.
 */
public class JzSpeed extends z {
    ImageView backCloseView;
    ImageView volumeView;

    boolean volumeOpen;

    String coverImgUrl;
    Bitmap firstFrame;
    private OnClickListener startClickListener;
    boolean volumeEnabled;
    /**
     * Index into speedOf(); 2 gives 1.0x.
     */
    int speedIndex = 2;
    /**
     * -1 means audio focus has not been requested yet; any other value is the request result, so
     * focus is requested at most once.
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
    public void a(Context context) {
        super.a(context);
        volumeView = findViewById(R.id.volume);
        volumeView.setOnClickListener(this);
        backCloseView = findViewById(R.id.back_close);
        backCloseView.setVisibility(GONE);
    }

    @Override
    public void z() {
        super.z();
        // Focus is requested once; later calls keep the stored result instead of asking again.
        if (audioFocusId == -1) {
            if (G != null) {
                audioFocusId = G.requestAudioFocus(y.Y5, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
        if (j != null) {
            // Volume is forced full here; restoreVolume() or A() reapply the mute state later.
            j.a(1, 1);
        }

        volumeView.setImageResource(R.drawable.ic_volume_open);
        volumeView.setVisibility(GONE);
        // The speed index is stored as element 0 of f.f, so it survives across calls; on first use
        // it is seeded with 2, which is 1.0x.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Object[] objects = f.f;
            if (objects == null) {
                objects = new Object[]{2};
                f.f = objects;
                this.speedIndex = 2;
            } else {
                this.speedIndex = (int) objects[0];
            }
        }
    }

    /**
     * Maps 0..6 to 0.5x..2.0x in steps of 0.25, e.g. index 4 gives 1.5x. Any other index gives
     * 0.0f.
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
    public void t() {
        Log.i("JZVD", "onStatePlaying  [" + this.hashCode() + "] ");
        // Seeking happens only on the first transition from state 4. q holds a pending seek and is
        // cleared after use so it is not applied twice. Otherwise the saved position is resumed if
        // it is not zero.
        if (d == 4) {
            Log.d("JZVD", "onStatePlaying:STATE_PREPARED ");
            G = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            G.requestAudioFocus(y.Y5, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
            if (q != 0) {
                j.a(q);
                q = 0;
            } else {
                long position = x.b(getContext(), f.c());
                if (position != 0) {
                    j.a(position);
                }
            }
        }
        // The state is set to 5 after the seek so the code above sees the previous state.
        d = 5;
        E();
        U();

    }

    @Override
    public void k0() {
        super.k0();
        switch (d) {
            case 5:
                r.setVisibility(VISIBLE);
                r.setImageResource(R.drawable.icon_video_player_pause);
                i6.setVisibility(GONE);
                break;
            case 8:
                r.setVisibility(INVISIBLE);
                i6.setVisibility(GONE);
                break;
            case 7:
                r.setVisibility(VISIBLE);
                r.setImageResource(R.drawable.icon_video_player_playing);
                i6.setVisibility(GONE);
                break;
            default:
                r.setImageResource(R.drawable.icon_video_player_playing);
                i6.setVisibility(GONE);
                break;
        }
    }

    /**
     * Empty on purpose; it overrides the base behaviour with nothing.
     */
    @Override
    public void k() {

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
    public void m() {
        super.m();
        if (!TextUtils.isEmpty(coverImgUrl)) {
            ImageLoadUtils.loadImage(d6, coverImgUrl);
        } else if (firstFrame != null) {
            d6.setImageBitmap(firstFrame);
        }
    }


    public void setVolumeFull() {
        if (j != null) {
            j.a(1, 1);
        }
    }

    public void restoreVolume() {
        if (j != null) {
            j.a(volumeOpen ? 1 : 0, volumeOpen ? 1 : 0);
        }
    }

    @Override
    public void A() {
        super.A();
        if (j != null) {
            j.a(volumeOpen ? 1.0f : 0.0f, volumeOpen ? 1.0f : 0.0f);
            volumeView.setImageResource(volumeOpen ? R.drawable.ic_volume_open : R.drawable.ic_volume_close);
        }
        volumeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void n() {
        super.n();
        // When e_4 is 1, volume is forced full regardless of volumeOpen; otherwise the mute state
        // is reapplied.
        if (e_4 == 1) {
            j.a(1, 1);
            volumeView.setImageResource(R.drawable.ic_volume_open);
        } else {
            j.a(volumeOpen ? 1.0f : 0.0f, volumeOpen ? 1.0f : 0.0f);
            volumeView.setImageResource(volumeOpen ? R.drawable.ic_volume_open : R.drawable.ic_volume_close);
        }
    }

    @Override
    public void d() {
        x.a(getContext(), y.Q5);
        // Removes this view from the window's decor view, releases the player j, and clears the
        // static reference y.M5.
        ViewGroup vg = (ViewGroup) x.i(getContext()).getWindow().getDecorView();
        vg.removeView(this);
        if (j != null) {
            j.f();
        }
        y.M5 = null;
    }

    /**
     * Reverses j(): the view leaves the decor view and goes back into the last saved parent at
     * index W with params V, then that parent is popped from y.N5.
     */
    @Override
    public void l() {
        B = System.currentTimeMillis();
        ViewGroup vg = (ViewGroup) x.i(T).getWindow().getDecorView();
        vg.removeView(this);
        // In state 7 the extra view z_2 was added to w and must be removed before reparenting.
        if (d == 7) {
            w.removeView(z_2);
        }
        y.N5.getLast().removeViewAt(W);
        y.N5.getLast().addView(this, W, V);
        y.N5.pop();

        A();
        x.a(T, y.Q5);
    }

    @Override
    public void j() {
        C = System.currentTimeMillis();
        // Saves parent context, layout params, child index and size before detaching, so l() can
        // restore the view to the same slot.
        ViewGroup vg = (ViewGroup) getParent();
        T = vg.getContext();
        V = getLayoutParams();
        W = vg.indexOfChild(this);
        r5 = getWidth();
        s5 = getHeight();

        vg.removeView(this);

        a(vg);
        // y.N5 acts as a stack of previous parents; l() pops it, so every j() must be matched by
        // one l().
        y.N5.add(vg);

        ViewGroup vg2 = (ViewGroup) x.i(T).getWindow().getDecorView();
        vg2.addView(this, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        z();
        x.a(T, y.Q5);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.start) {
            // The external start callback runs only from state 0, which is the first start.
            if (startClickListener != null && d == 0) {
                startClickListener.onClick(null);
            }
            // With volumeEnabled set, pressing start unmutes. The method returns early if the
            // player j does not exist yet.
            if (volumeEnabled) {
                if (audioFocusId == -1) {
                    if (G != null) {
                        audioFocusId = G.requestAudioFocus(y.Y5, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    }
                }
                if (j == null) {
                    return;
                }
                volumeOpen = true;
                j.a(1, 1);
                volumeView.setImageResource(R.drawable.ic_volume_open);
            }
        }

        if (v.getId() == R.id.volume) {
            if (audioFocusId == -1) {
                if (G != null) {
                    audioFocusId = G.requestAudioFocus(y.Y5, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
            }
            if (j == null) {
                return;
            }
            // Toggles mute. The flag is changed only when j exists, so the icon and the real
            // volume stay in step.
            volumeOpen = !volumeOpen;
            j.a(volumeOpen ? 1 : 0, volumeOpen ? 1 : 0);
            volumeView.setImageResource(volumeOpen ? R.drawable.ic_volume_open : R.drawable.ic_volume_close);
        }
        if (v.getId() == R.id.surface_container) {
            // Tapping the surface while in state 5 or 6, with e_4 equal to 0, moves the view into
            // the decor view.
            if (d == 6 || d == 5) {
                if (e_4 == 0) {
                    j();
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
     * Sets volumeEnabled, which is separate from the live volumeOpen flag, despite the parameter
     * name.
     */
    public void setSetVolumeOpen(boolean volumeOpen) {
        this.volumeEnabled = volumeOpen;
    }
}
