package app.chat.session.module.list.selection;

import java.util.HashSet;
import java.util.Set;

/** Indices of the clickable children in the message list's robot replies. */
public class MessageSelection {
    private final Set<Integer> clickableIds = new HashSet<>();

    public Set<Integer> getClickableIds() { return clickableIds; }

    /**
     * Each index is stored once. getClickableIds() returns this same live set.
     */
    public void addClickableId(int id) { clickableIds.add(id); }
}
