/*
 * Builds and fills one banner page announcing a recent buyer. createView inflates the page and
 * keeps its avatar, name and container views in fields, and UpdateUI then writes one BuyUserBean
 * into them, so createView must run first on the same instance.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.soltatro.framework.network.bean.config.BuyUserBean;
import com.soltatro.library.R;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.ImageLoadUtils;

/**
 * 购买用户
 */
public class BuyUserBannerHolder implements Holder<BuyUserBean> {
    private RKAnimationImageView avatar;
    private TextView nameText;
    private RKAnimationLinearLayout container;

    @Override
    public View createView(Context context) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated with no parent, so the match-parent layout params are attached by hand on the
        // next line.
        View view = LayoutInflater.from(context).inflate(R.layout.item_assemble03, null);
        view.setLayoutParams(layoutParams);
        avatar = (RKAnimationImageView) view.findViewById(R.id.memberImage);
        nameText = (TextView) view.findViewById(R.id.memberName);
        container = (RKAnimationLinearLayout) view.findViewById(R.id.message);
        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void UpdateUI(Context context, int position, BuyUserBean data) {
        // The message container is drawn at 80% opacity on every update.
        container.setAlpha(0.8f);
        ImageLoadUtils.loadImage(avatar, data.getAvatarUrl());
        // Nickname, a tab, the relative time text, then "joined the group buy" when type is 0 or
        // "bought this item" for any other type.
        nameText.setText(data.getNickname() + "\t" + data.getBeforeDateStr() + (data.getType() == 0 ? "参加了拼团" : "购买了该商品"));
    }
}
