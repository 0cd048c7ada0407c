/*
 * Shows bill records in two tabs: a ViewPager holds two BillRecordFragment2 pages, material
 * records first and construction records second. Tapping either header switches the page. Every
 * page selection, whether from a tap or a swipe, restyles both headers so that the selected one is
 * highlighted.
 */
package com.app.djartisan.ui.billing431.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.djartisan.R;
import com.app.djartisan.bill.BillRecordFragment2;
import com.app.djartisan.databinding.ActivityBillRecord431Binding;
import com.soltatro.library.adapter3.ListPagerAdapter;

import app.base.activity.BaseBindingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc :开单记录
 */
@SuppressLint("NonConstantResourceId")
public class Bill431RecordActivity extends BaseBindingActivity<ActivityBillRecord431Binding> implements View.OnClickListener {
    /**
     * Order must match the fragment order in initView, since the adapter pairs titles and
     * fragments by index.
     */
    private static final String[] titles = new String[]{"材料单记录", "施工单记录"};

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,Bill431RecordActivity.class));
    }

    @Override
    public void initView() {
        super.initView();
        setOnClickListeners(this, binding.back, binding.recordConstruction, binding.recordMaterial);
        List<Fragment> list = new ArrayList<>();
        // Index 0 gets argument 2 and index 1 gets argument 1, paired with the material and
        // construction titles respectively.
        list.add(BillRecordFragment2.newInstance(2));
        list.add(BillRecordFragment2.newInstance(1));
        ListPagerAdapter adapter = new ListPagerAdapter(getSupportFragmentManager(), list, Arrays.asList(titles));
        binding.viewpager.setAdapter(adapter);

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 highlights the material header (white, orange, bold) and greys the
                // construction header; any other index does the reverse. Before the first page
                // change, the headers keep the style set in the layout.
                if (i == 0) {
                    binding.recordMaterial.setBackgroundColor(Color.parseColor("#ffffff"));
                    binding.recordMaterial.setTextColor(Color.parseColor("#f57341"));
                    binding.recordMaterial.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.recordConstruction.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    binding.recordConstruction.setTextColor(Color.parseColor("#656566"));
                    binding.recordConstruction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    binding.recordConstruction.setBackgroundColor(Color.parseColor("#ffffff"));
                    binding.recordConstruction.setTextColor(Color.parseColor("#f57341"));
                    binding.recordConstruction.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.recordMaterial.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    binding.recordMaterial.setTextColor(Color.parseColor("#656566"));
                    binding.recordMaterial.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.record_material:
                // Changing the page fires onPageSelected, which applies the header styling;
                // tapping the already current header changes nothing.
                binding.viewpager.setCurrentItem(0);

                break;
            case R.id.record_construction:
                binding.viewpager.setCurrentItem(1);
                break;
            default:
                break;
        }

    }

    @Override
    public ActivityBillRecord431Binding createBinding() {
        return ActivityBillRecord431Binding.inflate(LayoutInflater.from(this));
    }
}
