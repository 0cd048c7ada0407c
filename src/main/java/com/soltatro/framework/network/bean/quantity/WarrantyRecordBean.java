package com.soltatro.framework.network.bean.quantity;

/**
 * Empty class without fields or methods, so it holds nothing.
 */
public class WarrantyRecordBean {
}
