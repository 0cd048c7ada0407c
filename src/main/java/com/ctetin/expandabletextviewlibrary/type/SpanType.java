/*
 * Three constants that classify a span: link, mention or SELF.
 */
package com.ctetin.expandabletextviewlibrary.type;

public enum SpanType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF;
}
