// Stand-in for ExpandableTextView's Status (not served by any registry; the tree has the library's model and SpanType): whether a text shows in full or cut short.
package com.ctetin.expandabletextviewlibrary.type;

public enum Status {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
