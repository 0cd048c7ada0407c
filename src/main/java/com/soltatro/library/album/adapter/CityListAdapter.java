/*
 * Backs an alphabetical city list in which each row shows one CityBean and rows are grouped under
 * headers by the first letter of the city's initials. The constructor scans the list once to
 * record where each letter group begins. Those positions drive the SectionIndexer methods and
 * getPositionForLetter, while getHeaderId and getHeaderView recompute the letter row by row.
 * Tapping a row either stores the city or returns it to the calling Activity, depending on the
 * launching intent and the mode field.
 */
package com.soltatro.library.album.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.util.pinyin.PinyinHelper;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import im.product.list.HeaderAdapter;
import app.push.util.PushTagSync;
import app.util.ClickUtil;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseAdapter implements HeaderAdapter, SectionIndexer {

    private final Context context;
    private final List<CityBean> cities;

    /**
     * First letter of each group, parallel to sectionPositions; null when the list was empty at
     * construction.
     */
    private final String[] sections;
    /**
     * Index of the first row of each letter group, in ascending order. It is computed once, so
     * later changes to the list returned by getCities do not update it.
     */
    private final int[] sectionPositions;

    /**
     * Controls what a tap does after storing the city: 0 posts an event and finishes the Activity,
     * 1 opens the home screen, and any other value does neither.
     */
    private int mode = 0;

    public CityListAdapter(Context context, List<CityBean> cities) {
        this.context = context;
        this.cities = cities;
        // Positions must exist before buildSections runs, because it reads sectionPositions to
        // pick each group's letter.
        this.sectionPositions = computeSectionPositions();
        this.sections = buildSections();
    }

    /**
     * For example, initials A, A, B, C, C give positions [0, 2, 3] and sections ["A", "B", "C"].
     */
    private String[] buildSections() {
        if (sectionPositions != null) {
            String[] sections = new String[sectionPositions.length];
            for (int i = 0; i < sectionPositions.length; i++) {
                sections[i] = getInitialLetter(cities.get(sectionPositions[i]));
            }
            return sections;
        } else {
            return null;
        }
    }

    public List<CityBean> getCities() {
        return cities;
    }


    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Clamps the section into range, so with three groups a request for section 5 returns the
     * third group's start; an empty index yields 0.
     */
    @Override
    public int getPositionForSection(int section) {
        if (sectionPositions == null || sectionPositions.length == 0) {
            return 0;
        }

        if (section >= sectionPositions.length) {
            section = sectionPositions.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return sectionPositions[section];
    }

    /**
     * Returns the last group whose start is not greater than position. With starts [0, 2, 3],
     * position 1 returns 0 and position 4 returns 2.
     */
    @Override
    public int getSectionForPosition(int position) {
        if (sectionPositions != null) {
            for (int i = 0; i < sectionPositions.length; i++) {
                if (position < sectionPositions[i]) {
                    return i - 1;
                }
            }
            return sectionPositions.length - 1;
        } else {
            return -1;
        }
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    /**
     * Rows are recycled without a holder, so each bind looks the views up again and hides the
     * category, hot-tag and divider views.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selectioncommunity, null);
        }
        final CityBean cityName = cities.get(position);
        AutoLinearLayout layout = (AutoLinearLayout) convertView.findViewById(R.id.layout);
        TextView tv_city_name = (TextView) convertView.findViewById(R.id.tv_city_name);
        TextView tv_catagory = (TextView) convertView.findViewById(R.id.tv_catagory);
        tv_catagory.setVisibility(View.GONE);
        convertView.findViewById(R.id.tv_remen_line).setVisibility(View.GONE);
        convertView.findViewById(R.id.tv_remen_line2).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_remen)).setVisibility(View.GONE);
        tv_city_name.setText(cityName.getCityName());
        // The context is cast to Activity, so the adapter must be built with one. The tap goes on
        // only when ClickUtil.isFastClick() returns true.
        layout.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick())
                return;

            // An intent extra "type" of 1 sends the city back as the result, as Gson JSON under
            // "data"; in that case the city is stored only when AppConfig.getType() returns 3.
            if (((Activity) context).getIntent() != null && ((Activity) context).getIntent().getIntExtra("type", 0) == 1) {
                if (AppConfig.getType() == 3) {
                    //选择城市更新城市信息
                    AppSettingsCache.getInstance().setCity(cityName);
                    //修改城市标签
                    PushTagSync.syncTags();

                    if (mode == 0) {
                        EventBus.getDefault().post(MessageFactory.create(660019));
                    }
                    if (mode == 1) {
                        context.startActivity(new Intent(context, BaseApplication.getInstance().getHomeClass()));
                    }
                }
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putString("data", new Gson().toJson(cityName));
                intent.putExtras(b);
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
            } else {
                //选择城市更新城市信息
                AppSettingsCache.getInstance().setCity(cityName);
                //修改城市标签
                PushTagSync.syncTags();

                if (mode == 0) {
                    EventBus.getDefault().post(MessageFactory.create(660019));
                }
                if (mode == 1) {
                    context.startActivity(new Intent(context, BaseApplication.getInstance().getHomeClass()));
                }
            }
            // With mode 1 the list stays open after launching the home screen.
            if (mode == 0) {
                ((Activity) context).finish();
            }
        });
        return convertView;
    }

    /**
     * Records index 0 and every index whose letter differs from the row before it. This assumes
     * the list is grouped by letter: initials B, A, B make B start two groups, at 0 and 2.
     */
    private int[] computeSectionPositions() {
        ArrayList<Integer> positions = new ArrayList<>();
        if (cities.size() > 0) {
            char lastLocation = getInitialLetter(cities.get(0)).charAt(0);
            positions.add(0);
            for (int i = 1; i < cities.size(); i++) {
                if (getInitialLetter(cities.get(i)).charAt(0) == lastLocation) {
                    continue;
                }
                lastLocation = getInitialLetter(cities.get(i)).charAt(0);
                positions.add(i);
            }

            int[] sectionPositions = new int[positions.size()];
            for (int i = 0; i < positions.size(); i++) {
                sectionPositions[i] = positions.get(i);
            }
            return sectionPositions;
        } else {
            return null;
        }
    }

    /**
     * Returns the matching group's first index plus one, or -1 when no letter matches or the list
     * was empty.
     */
    public int getPositionForLetter(String letter) {
        if (sectionPositions != null) {
            for (int i = 0, size = sectionPositions.length; i < size; i++) {
                if (sections[i].equals(letter)) {
                    return sectionPositions[i] + 1;
                }
            }
        }
        return -1;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        SectionViewHolder holder;
        CityBean city = cities.get(position);
        if (convertView == null) {
            holder = new SectionViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.header, parent, false);
            holder.sectionText = (TextView) convertView.findViewById(R.id.section_tv);
            convertView.setTag(holder);
        } else {
            holder = (SectionViewHolder) convertView.getTag();
        }

        String letters = getInitialLetter(city);
        holder.sectionText.setText(letters);
        return convertView;
    }

    /**
     * The header id is the letter's char code, for example 'B' gives 66. All rows with the same
     * letter therefore share one header, and non-letter rows share the '#' header.
     */
    @Override
    public long getHeaderId(int position) {
        CityBean city = cities.get(position);
        return getInitialLetter(city).charAt(0);
    }


    /**
     * Appends the pinyin of type 2 tokens and the initial of all other tokens, then keeps the
     * first character upper-cased. A non-ASCII-capital result such as a digit becomes "#".
     */
    private String getInitialLetter(CityBean city) {
        String letter = city.getInitials();
        ArrayList<PinyinHelper.PinyinToken> tokens = PinyinHelper.getInstance().toPinyinList(letter);
        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {
            for (PinyinHelper.PinyinToken token : tokens) {
                // type 2 tokens carry their pinyin
                if (token.type == 2) {
                    sb.append(token.pinyin);
                } else {
                    sb.append(token.initial);
                }
            }
        }
        letter = sb.toString().substring(0, 1).toUpperCase();
        if (letter.matches("[A-Z]")) {
            letter = letter.toUpperCase();
        } else {
            letter = "#";
        }
        return letter;
    }

    private static class SectionViewHolder {
        TextView sectionText;
    }
}
