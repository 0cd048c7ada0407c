/*
 * Shows one ReceiveGoodsFragment for the house id passed in the intent, inside a ViewPager whose
 * tab strip is hidden, under a header with a title and a back icon that closes the screen. launch
 * writes the house id under the same key that onCreate reads.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.djartisan.R;
import com.app.djartisan.ui.grabSheet.fragment.ReceiveGoodsFragment;
import com.soltatro.library.adapter3.ListPagerAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;

import java.util.Collections;
import java.util.List;

/**
 * Arrival confirmation of a house: its delivery orders in the receive-goods list (search status
 * 0; the callers name no other status).
 */
public class ReceiveGoodsActivity extends BaseSliderActivity {

    public static void launch(Activity activity, String houseId) {
        Intent intent = new Intent(activity, ReceiveGoodsActivity.class);
        // A null houseId is stored as is, and getStringExtra in onCreate then hands null on to the
        // fragment.
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_to_be_done);
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.title);
        title.setText("到货确认");
        title.setVisibility(View.VISIBLE);
        // There is only a single page, so the tabs would have nothing to switch between.
        findViewById(R.id.tabs).setVisibility(View.GONE);
        List<Fragment> pages = Collections.singletonList(ReceiveGoodsFragment.newInstance(0, getIntent().getStringExtra("houseId")));
        ViewPager pager = findViewById(R.id.viewpager);
        // The adapter gets one empty title to go with its one page.
        pager.setAdapter(new ListPagerAdapter(getSupportFragmentManager(), pages, Collections.singletonList("")));
    }
}
