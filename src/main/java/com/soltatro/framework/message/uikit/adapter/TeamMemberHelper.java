/*
 * Static helpers for team member screens: an ordering for member lists, the picker options used to
 * invite friends, and a toast naming the members whose invites failed.
 */
package com.soltatro.framework.message.uikit.adapter;

import android.content.Context;

import com.bravoza.frame.library.view.ToastUtil;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.soltatro.framework.message.ui.activity.ContactSelectActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.framework.core.im.uikit.session.util.SessionUtils;

public class TeamMemberHelper {
    /** Owner first, then managers, then the rest by join time. */
    public static final Comparator<TeamMember> MEMBER_ORDER = (a, b) -> {
        // Nulls sort last: a null left gives 1, a null right gives -1, two nulls give 0.
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        // Example: a Manager (rank 1) comes before a normal member (rank 2); two normal members
        // sort by earlier join time first.
        int r = Integer.compare(rank(a.getType()), rank(b.getType()));
        return r != 0 ? r : Long.compare(a.getJoinTime(), b.getJoinTime());
    };

    private static int rank(TeamMemberType t) {
        // Any other type, null included, ranks 2.
        return t == TeamMemberType.Owner ? 0 : t == TeamMemberType.Manager ? 1 : 2;
    }

    /** Picking friends to invite: several at once, the present members left out. */
    public static ContactSelectActivity.Options buildSelectOptions(List<String> memberAccounts) {
        ContactSelectActivity.Options options = new ContactSelectActivity.Options();
        options.title = "邀请成员";
        options.type = ContactSelectActivity.SelectType.BUDDY;
        options.multiSelect = true;
        // ContactSelectActivity refuses more than 200 picks on confirm.
        options.maxCount = 200;
        // Copied, so later changes to the member list do not change the options.
        options.itemDisableFilter = new ArrayList<>(memberAccounts);
        return options;
    }

    public static void showInviteResult(List<String> failedAccounts, Context context) {
        StringBuilder names = new StringBuilder();
        // The separator goes before every name but the first, e.g. two accounts give "A、B"; an
        // empty list toasts only the prefix.
        for (String a : failedAccounts) names.append(names.length() == 0 ? "" : "、").append(SessionUtils.getUserDisplayName(a));
        ToastUtil.show(context, "以下成员邀请失败：" + names);
    }
}
