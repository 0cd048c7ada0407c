package app.im.kit.ui.contact;

/** Whether the friends part of the kit (new-friends entry, contact picking) is on. */
public class ContactsManager {
    private static final ContactsManager instance = new ContactsManager();
    private boolean enabled;

    public static ContactsManager getInstance() { return instance; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }
}
