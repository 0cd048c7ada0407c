package com.soltatro.framework.network.bean.renlavel.po;

/**
 * Empty class with no fields or methods; instances carry no values.
 */
public class BillMatchBean {
}
