/*
 * Adapts a held, not copied, message list to a list view. Each row's holder class comes from a
 * static registry keyed by the exact attachment class, with TextHolder for messages without an
 * attachment or with an unregistered one. The view type is the holder's position in the registry
 * plus one, and holder classes not in the registry get type 0. Registration should finish before
 * an adapter is attached, because a list view reads getViewTypeCount() when it gets the adapter.
 */
package app.chat.session.module.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.chat.holder.MessageHolder;
import app.chat.holder.TextHolder;
import app.chat.session.module.list.selection.MessageSelection;

/** The chat's message list; each message is drawn by the holder registered for its attachment's class. */
public class MessageAdapter extends BaseAdapter {
    public interface ViewEventListener {
        void onContinueRobotSession(IMMessage message);
    }

    /**
     * Insertion order fixes each holder's view type; registering an attachment class again
     * replaces its holder but keeps its position.
     */
    private static final Map<Class<?>, Class<? extends MessageHolder>> holders = new LinkedHashMap<>();

    private final List<IMMessage> items;
    private final MessageSelection selection = new MessageSelection();
    private ViewEventListener eventListener;

    public MessageAdapter(List<IMMessage> items) { this.items = items; }

    public static void register(Class<?> attachmentClass, Class<? extends MessageHolder> holderClass) {
        holders.put(attachmentClass, holderClass);
    }

    public ViewEventListener getEventListener() { return eventListener; }

    public void setEventListener(ViewEventListener l) { eventListener = l; }

    public MessageSelection getSelection() { return selection; }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public IMMessage getItem(int position) { return items.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public int getViewTypeCount() { return holders.size() + 1; }

    @Override
    public int getItemViewType(int position) {
        // Example: with two registrations, a message mapped to the second holder gets 1 + 1 = 2,
        // and one falling back to an unregistered TextHolder gets -1 + 1 = 0.
        return new ArrayList<>(holders.values()).indexOf(holderClass(items.get(position))) + 1;
    }

    private Class<? extends MessageHolder> holderClass(IMMessage m) {
        // Lookup is by exact class, so a subclass of a registered attachment falls back to
        // TextHolder.
        Class<? extends MessageHolder> c = m.getAttachment() == null ? null : holders.get(m.getAttachment().getClass());
        return c != null ? c : TextHolder.class;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageHolder holder;
        if (convertView == null) {
            try {
                // Each holder class needs a public constructor taking a MessageAdapter; otherwise
                // this throws IllegalStateException.
                holder = holderClass(items.get(position)).getConstructor(MessageAdapter.class).newInstance(this);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            convertView = holder.create(parent);
        } else {
            // Rows are recycled only within one view type, so the tagged holder is of the class
            // this message needs.
            holder = (MessageHolder) convertView.getTag();
        }
        holder.bind(items.get(position));
        return convertView;
    }
}
