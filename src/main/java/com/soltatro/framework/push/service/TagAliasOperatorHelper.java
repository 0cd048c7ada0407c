/*
 * Lazily creates one shared instance under a class lock. handleAction passes the caller's sequence
 * number to JPush along with either an alias or a tag set.
 */
package com.soltatro.framework.push.service;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/** Hands a tag or alias operation to the push SDK; the sequence number tells the operations apart. */
public class TagAliasOperatorHelper {

    /**
     * Public and static, but never changed in this class; callers choose and advance the sequence
     * values themselves.
     */
    public static int sequence = 1;

    private static TagAliasOperatorHelper instance;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        // aliasAction picks which call is made; the action field is not read anywhere in this
        // class.
        if (bean.aliasAction) {
            JPushInterface.setAlias(context, sequence, bean.alias);
        } else {
            JPushInterface.setTags(context, sequence, bean.tags);
        }
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean aliasAction;
    }
}
