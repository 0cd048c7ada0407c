/*
 * Plays one media source at a time through a single shared MediaPlayer, held by a lazily created
 * singleton. play() loads a Uri and prepares it asynchronously, and onPrepared marks the player
 * ready and starts it. Completion releases the player, so the next play() builds a fresh one. The
 * prepared flag gates start, pause and seekTo, so those calls are ignored until preparation
 * finishes.
 */
package com.soltatro.library.dialog3;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.soltatro.framework.cache.AppSettingsCache;

import java.io.IOException;

public class PageRouter implements MediaPlayer.OnPreparedListener,MediaPlayer.OnErrorListener,MediaPlayer.OnCompletionListener
{
    /**
     * True only between onPrepared and the next play, error, completion or release.
     */
    private boolean prepared;
    private MediaPlayer player;
    private static PageRouter instance;

    private PageRouter() {

    }

    public static PageRouter getInstance() {
        if (instance == null) {
            instance = new PageRouter();
        }
        return instance;
    }

    private void initPlayer() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener(this);
            player.setOnCompletionListener(this);
            player.setOnPreparedListener(this);
        }
    }

    public void play(Context context, Uri uri) {
        // When speech is switched off in AppSettingsCache, nothing is loaded and any current
        // playback is left as it is.
        if(!AppSettingsCache.getInstance().isSpeak())return;
        prepared = false;
        initPlayer();
        try {
            // reset() returns a reused player to its idle state, which setDataSource requires.
            player.reset();
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        prepared = false;
        if (player == null) return;
        player.reset();
        player.stop();
        player.release();
        player = null;
    }

    public void start() {
        if (player != null && prepared) {
            player.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        prepared = false;
        release();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        // Returning false makes MediaPlayer call onCompletion, which then releases the player.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        start();
    }

    public void pause() {
        if (player != null && prepared) {
            player.pause();
        }
    }

    public void seekTo(int msec) {
        if (player != null && prepared) {
            player.seekTo(msec);
        }
    }

    public void setDisplay(SurfaceHolder sh) {
        if (player != null) {
            player.setDisplay(sh);
        }
    }

}
