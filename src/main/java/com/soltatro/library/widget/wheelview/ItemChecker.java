package com.soltatro.library.widget.wheelview;

/** A range of item indexes [first, first + count). */
public class ItemChecker {
    final int first, count;

    public ItemChecker(int first, int count) {
        this.first = first;
        this.count = count;
    }

    public boolean contains(int index) {
        return index >= first && index < first + count;
    }
}
