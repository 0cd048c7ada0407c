/*
 * Confirmation dialog for unfollowing one craftsman. Its items are Messages whose obj holds the
 * label text. Choosing any item calls cancelFollowCraftsman for the held artisan and reports to
 * the owning adapter's shared callback, so the result is handled the same way as a follow.
 */
package com.soltatro.library.attention;

import android.app.Activity;
import android.os.Message;

import com.soltatro.framework.network.bean.mypage.AttentionArtisanBean;
import com.soltatro.library.dialog3.SelectButtonDialog;

import app.decorate.CraftsmanApi;

import java.util.List;

 class CancelAttentionDialog extends SelectButtonDialog<Message> {

    final AttentionArtisanBean artisan;

    final AttentionArtisanAdapter owner;

    CancelAttentionDialog(AttentionArtisanAdapter owner, Activity activity, String tipText, List<Message> items, int primaryColor, int thirdColor, String leftText, AttentionArtisanBean artisan) {
        super(activity, tipText, items, primaryColor, thirdColor, leftText);
        this.owner = owner;
        this.artisan = artisan;
    }

    @Override
    protected String getItemText(Message item) {
        return (String) item.obj;
    }

    @Override
    protected void onItemSelected(Message item, int idx) {
        CraftsmanApi.cancelFollowCraftsman(artisan.getCraftsmanUid(), owner.callback);
    }
}
