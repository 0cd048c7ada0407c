/*
 * Pairs a command name with an untyped argument that is read back as JSON text.
 */
package com.soltatro.framework.network.bean.config;

import android.os.Build;

import androidx.annotation.RequiresApi;

import org.json.JSONObject;

/**
 * 指令
 */
public class CmdBean {
    private String c;
    private Object arg;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public String getArg() {
        // A null argument gives an empty string; otherwise JSONObject.wrap turns maps, collections
        // or arrays into JSON before toString is called.
        return arg==null?"":JSONObject.wrap(arg).toString();
    }

    public String getC() {
        return c;
    }

    public void setArg(Object arg) {
        this.arg = arg;
    }

    public void setC(String c) {
        this.c = c;
    }
}
