package com.soltatro.framework.network.bean.mypage;

/**
 * Empty class with no fields or methods; instances carry no values.
 */
public class StoreIdList {
}
