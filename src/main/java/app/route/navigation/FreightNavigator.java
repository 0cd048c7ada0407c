/*
 * Opens freight-related pages: two fixed agreement routes for explanations, and a spell-group
 * route that passes the goods id as a launch parameter instead of in the query string.
 */
package app.route.navigation;

import android.app.Activity;
import android.content.Context;

import web.events.launcher.PageLauncher;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：※---运费----※
 */
public class FreightNavigator {

    public static void openFreightExplanation(Activity activity) {
        String url = "#/agreement?title=运费说明&code=freight_expl";
        PageLauncher.openPage(activity, url);
    }

    public static void openCartageExplanation(Activity activity){
        String url = "#/agreement?title=搬运费说明&code=cartage_moy_expl";
        PageLauncher.openPage(activity, url);
    }

    public static void openSpellGroup(Activity activity, String goodsId){
        String url = "#/spellGroupPlay?title=拼团玩法";
        Map<String,Object> args = new HashMap<>();
        // goodsId goes into the HashMap unchecked, so a null id is passed on as is.
        args.put("goodsId",goodsId);
        PageLauncher.openPageWithParams((Context) activity, url, args);
    }

}
