/*
 * Lazily created singleton over the BaseCache store named GiveUpCache that keeps one boolean flag:
 * giveUp writes true under a fixed key and giveUpStatus reads it back; nothing here sets it false.
 */
package com.app.djartisan.cache;

import com.soltatro.framework.cache.BaseCache;

public class GiveUpCache extends BaseCache {
    private static GiveUpCache instance;

    private  final static String GIVE_UP_KEY="GiveUpKey";

    protected GiveUpCache() {
        super("GiveUpCache");
    }

    public static GiveUpCache getInstance() {
        if (instance == null) {
            instance = new GiveUpCache();
        }
        return instance;
    }


    public  void giveUp(){
        putBoolean(GIVE_UP_KEY,true);
    }

    public boolean giveUpStatus(){
      return getBoolean(GIVE_UP_KEY);
    }





}
