// Stand-in for the Tencent map SDK's Marker: a point on the stand-in map, removable, with a tag.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions options;
    private final List<Marker> owner;
    private boolean clickable;
    private Object tag;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }

    public void setDraggable(boolean draggable) {
        options.draggable = draggable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
