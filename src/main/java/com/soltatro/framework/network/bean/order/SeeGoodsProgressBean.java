package com.soltatro.framework.network.bean.order;

/**
 * Empty class with no fields or methods; instances carry no data.
 */
public class SeeGoodsProgressBean {
}
