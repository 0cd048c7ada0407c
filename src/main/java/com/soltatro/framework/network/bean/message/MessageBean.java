package com.soltatro.framework.network.bean.message;

/**
 * Empty class with no fields or methods; instances carry no data.
 */
public class MessageBean {
}
