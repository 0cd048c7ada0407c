package com.app.djartisan.ui.craftsman.fragment;

import android.os.Bundle;

/**
 * MainActivity's home tab. homeTab picks the list shown first; homeState (set when a call page
 * sends the user back home) shows the call orders.
 */
public class HomeNewFragment extends HomeFragment {

    public static HomeNewFragment newInstance(boolean homeState, int homeTab) {
        HomeNewFragment fragment = new HomeNewFragment();
        Bundle args = new Bundle();
        args.putBoolean("homeState", homeState);
        args.putInt("homeTab", homeTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getInitialTab() {
        Bundle args = getArguments();
        if (args == null) {
            return 0;
        }
        // homeState overrides homeTab and always opens the call orders tab. A homeTab outside 0–3
        // shows no tab, because switchTab ignores it.
        return args.getBoolean("homeState") ? 3 : args.getInt("homeTab");
    }
}
