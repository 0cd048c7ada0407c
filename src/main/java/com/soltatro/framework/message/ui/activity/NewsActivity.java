/*
 * Shows the messages home fragment, in back-button mode, inside a container built in code; start
 * launches the screen from any Context.
 */
package com.soltatro.framework.message.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.message.home.MessageHomeFragment;

/** The messages screen opened from other pages: the messages tab with a back button. */
public class NewsActivity extends AppCompatActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, NewsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // The fragment transaction needs an id to target, so the code-built container is given a
        // fresh one.
        root.setId(android.view.View.generateViewId());
        setContentView(root);
        // On recreation the fragment manager restores the fragment itself, so adding only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(root.getId(), MessageHomeFragment.create(true)).commit();
        }
    }
}
