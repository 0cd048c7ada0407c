package com.soltatro.framework.network.bean.pay;

/**
 * Generic wrapper whose payInfo type T is chosen by the caller.
 */
public class ThirdPayInfoBean<T> {
    private T payInfo;

    public T getPayInfo() {
        return payInfo;
    }
}
