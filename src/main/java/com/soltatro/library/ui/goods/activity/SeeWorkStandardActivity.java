package com.soltatro.library.ui.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltatro.framework.network.bean.eshop.TechnologyInfo;
import com.soltatro.library.R;
import com.soltatro.library.evaluate.adapter.TechnologyAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;

import java.util.List;

/**
 * A good's work standards (its technology list, passed as JSON) shown as a list.
 */
public class SeeWorkStandardActivity extends BaseSliderActivity {

    /**
     * technologyJson is expected to be a JSON array of TechnologyInfo.
     */
    public static void start(Activity activity, String technologyJson) {
        Intent intent = new Intent(activity, SeeWorkStandardActivity.class);
        intent.putExtra("technologyJson", technologyJson);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_sequencing);
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.title);
        title.setText(R.string.work_standard);
        title.setVisibility(View.VISIBLE);
        // The adapter is attached before the data is parsed; if nothing parses, the list stays
        // empty.
        TechnologyAdapter adapter = new TechnologyAdapter(activity);
        RecyclerView list = findViewById(R.id.data_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Gson returns null for a null or empty string, which the null check below covers.
        List<TechnologyInfo> technologies = new Gson().fromJson(getIntent().getStringExtra("technologyJson"),
                new TypeToken<List<TechnologyInfo>>() {
                }.getType());
        if (technologies != null) {
            adapter.setTechnologies(technologies);
        }
    }
}
