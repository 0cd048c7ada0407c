package app.framework.core.im.uikit.contact.core.observer;

import java.util.List;

public interface ContactChangeObserver {
    void onAddedOrUpdated(List<String> accounts);

    void onDeleted(List<String> accounts);

    void onAddedToBlackList(List<String> accounts);

    void onRemovedFromBlackList(List<String> accounts);
}
