package com.app.djartisan.ui.my.activity;

import com.soltatro.library.ui.user.activity.PersonalInfoActivity;

/**
 * This app's profile screen: the shared profile page, whose settings entry opens SetUpActivity.
 */
public class PersonalCenterActivity extends PersonalInfoActivity {

    /**
     * Only this override sends the shared page's settings entry to SetUpActivity.
     */
    @Override
    protected Class<?> getActivityName() {
        return SetUpActivity.class;
    }
}
