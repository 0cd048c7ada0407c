/*
 * A full-screen player: onCreate makes a FileOpener the whole content, sets it up in screen 2 with
 * the "url" extra and prepares it at once without waiting for a start click. onDestroy releases
 * the player.
 */
package com.ralneno.video;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Plays the video address given as "url" full screen, starting at once. */
public class FileViewerActivity extends AppCompatActivity {
    FileOpener player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        player = new FileOpener(this);
        player.setBackgroundColor(Color.BLACK);
        setContentView(player);
        player.setUp(getIntent().getStringExtra("url"), 2);
        player.prepareMediaPlayer();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
