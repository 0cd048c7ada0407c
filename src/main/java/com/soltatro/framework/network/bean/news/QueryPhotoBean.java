package com.soltatro.framework.network.bean.news;

/**
 * Empty class with no fields or methods, so it holds no data.
 */
public class QueryPhotoBean {
}
