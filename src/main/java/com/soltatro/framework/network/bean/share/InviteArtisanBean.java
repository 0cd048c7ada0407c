package com.soltatro.framework.network.bean.share;

import java.util.List;

import lombok.Data;

/** One page of the artisans the user invited. */
@Data
public class InviteArtisanBean {
    /**
     * Stays null rather than empty until set, since nothing initialises it.
     */
    private List<InviteArtisanListBean> list;
}
