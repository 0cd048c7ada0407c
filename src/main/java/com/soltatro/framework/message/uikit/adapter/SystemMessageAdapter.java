/*
 * Lists IM system messages through the shared TAdapter and carries the one listener that each
 * SystemMessageViewHolder reads when its row is created. Accept, reject and delete taps on every
 * row therefore reach whoever built this adapter.
 */
package com.soltatro.framework.message.uikit.adapter;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;

import lib.base.app.im.uikit.common.adapter.TAdapter;
import lib.base.app.im.uikit.common.adapter.ViewHolderFactory;

/** The IM system messages (friend and team requests) with their accept / reject / delete actions. */
public class SystemMessageAdapter extends TAdapter<SystemMessage> {
    /**
     * Package-visible for the view holder.
     */
    final SystemMessageViewHolder.SystemMessageListener listener;

    public SystemMessageAdapter(Context context, List<SystemMessage> items, ViewHolderFactory factory,
                                SystemMessageViewHolder.SystemMessageListener listener) {
        super(context, items, factory);
        this.listener = listener;
    }
}
