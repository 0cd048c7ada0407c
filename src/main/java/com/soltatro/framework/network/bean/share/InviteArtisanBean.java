package com.soltatro.framework.network.bean.share;

public class InviteArtisanBean {
}
