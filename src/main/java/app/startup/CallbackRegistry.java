/*
 * Keeps one process-wide list of chat message listeners that callers add, remove, read and clear.
 */
package app.startup;

import com.soltatro.framework.component.ChatMessageHub;

import java.util.ArrayList;
import java.util.List;

public class CallbackRegistry {

    private static CallbackRegistry instance;
    private final List<ChatMessageHub.MessageListener> listeners = new ArrayList<>();

    private CallbackRegistry(){

    }

    public static CallbackRegistry getInstance(){
        if (instance == null){
            instance = new CallbackRegistry();
        }
        return instance;
    }

    public void addListener(ChatMessageHub.MessageListener listener){
        // The contains check, based on equals, keeps a listener from being registered twice.
        if (listeners.contains(listener)){
            return;
        }
        listeners.add(listener);
    }

    public List<ChatMessageHub.MessageListener> getListeners(){
        // Returns the live list, not a copy, so callers see later changes, and edits made through
        // it change the registry.
        return listeners;
    }

    public void removeListener(ChatMessageHub.MessageListener listener){
        if (!listeners.contains(listener)){
            return;
        }
        listeners.remove(listener);
    }

    public void clear(){
        listeners.clear();
    }
}
