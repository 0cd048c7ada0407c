package com.bravoza.frame.library.bean;

/** One entry of a choice list: a title, an optional description, whether it is checked and a tag. */
public class Choice {
    private final String title;
    /**
     * Null unless given to the constructor.
     */
    private String description;
    /**
     * Set only at construction; there is no setter.
     */
    private boolean selected;
    private Object tag;

    public Choice(String title) {
        this.title = title;
    }

    public Choice(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public Choice(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Returns this for chaining, e.g. new Choice("A").setTag(id).
     */
    public Choice setTag(Object tag) {
        this.tag = tag;
        return this;
    }
}
