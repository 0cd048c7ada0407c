/*
 * Wraps the NIM SDK's auth, user, friend and team services behind static calls and one shared
 * instance. init() subscribes once to the SDK's friend and team change events. Each event is
 * re-dispatched on the main thread to the screen observers registered in the instance's lists.
 * User info fetches also tell the refresh observers which accounts were fetched, and login and the
 * remote lookups report back through callbacks.
 */
package lib.base.app.im.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.soltatro.framework.message.ui.activity.ContactSelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.framework.core.im.uikit.contact.core.observer.ContactChangeObserver;
import app.im.kit.config.KitOptions;
import app.im.kit.helper.SessionEventListener;
import app.im.kit.helper.SessionNameProvider;
import lib.base.app.im.uikit.business.team.observer.TeamChangeObserver;
import lib.base.app.im.uikit.business.team.observer.TeamMemberObserver;
import lib.base.app.im.uikit.business.team.refresh.DataRefreshCallback;

/**
 * The IM kit's entry: sign-in, user infos, friends, teams and the observers the screens register.
 * Its providers, caches and registries are this one object.
 */
public class ContactSelector {
    /**
     * Receives a success flag, the result (null when a fetch fails) and a code, set as each method
     * below shows.
     */
    public interface SimpleCallback<T> {
        void onResult(boolean success, T result, int code);
    }

    /**
     * Created when the class loads, so its observer fields exist before any static init()
     * subscribes them; getInstance and the six provider, cache and registry getters all return
     * this object.
     */
    private static final ContactSelector instance = new ContactSelector();
    private static SessionEventListener sessionEventListener;
    private static SessionNameProvider sessionNameProvider;
    /**
     * A static guard, so the SDK subscriptions are made only once per process; nothing in this
     * class resets it, not even clear().
     */
    private static boolean observing;

    private final List<ContactChangeObserver> contactObservers = new ArrayList<>();
    private final List<TeamMemberObserver> memberObservers = new ArrayList<>();
    private final List<TeamChangeObserver> teamObservers = new ArrayList<>();
    private final List<DataRefreshCallback> refreshObservers = new ArrayList<>();

    public static ContactSelector getInstance() { return instance; }

    /** Makes the kit's cache folder and hooks up the observers. */
    public static void init(Context ctx, KitOptions kitOptions) {
        // mkdirs reports failure only through its return value, which is ignored, so init
        // continues either way.
        if (kitOptions.appCacheDir != null) new File(kitOptions.appCacheDir).mkdirs();
        init();
    }

    /** Hooks the SDK's friend and team observers up to the screens' observers (once). */
    public static void init() {
        if (observing) return;
        observing = true;
        NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(instance.friendObserver, true);
        TeamServiceObserver t = NIMClient.getService(TeamServiceObserver.class);
        t.observeMemberUpdate(instance.memberUpdate, true);
        t.observeMemberRemove(instance.memberRemove, true);
        t.observeTeamUpdate(instance.teamUpdate, true);
        t.observeTeamRemove(instance.teamRemove, true);
    }

    public static void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        // Each SDK outcome is forwarded unchanged to callback, which must not be null.
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) { callback.onFailed(code); }

            @Override
            public void onException(Throwable exception) { callback.onException(exception); }
        });
    }

    public static void clear() {
        // Signs out only; registered observers, the static listeners and the SDK subscriptions all
        // remain.
        NIMClient.getService(AuthService.class).logout();
    }

    public static void start(Activity activity, ContactSelectActivity.Options options, int requestCode) {
        // The chosen contacts come back to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(new Intent(activity, ContactSelectActivity.class)
                .putExtra(ContactSelectActivity.EXTRA_OPTIONS, options), requestCode);
    }

    public static void setSessionEventListener(SessionEventListener l) { sessionEventListener = l; }

    public static SessionEventListener getSessionEventListener() { return sessionEventListener; }

    public static void setSessionNameProvider(SessionNameProvider p) { sessionNameProvider = p; }

    public static SessionNameProvider getSessionNameProvider() { return sessionNameProvider; }

    /**
     * Both account getters return the SDK's current account.
     */
    public static String getAccount() { return NIMClient.getCurrentAccount(); }

    public static String getCurrentAccount() { return NIMClient.getCurrentAccount(); }

    public static ContactSelector getUserInfoProvider() { return instance; }

    public static ContactSelector getContactProvider() { return instance; }

    public static ContactSelector getContactChangedObservable() { return instance; }

    public static ContactSelector getTeamCache() { return instance; }

    public static ContactSelector getTeamRegistry() { return instance; }

    public static ContactSelector getDataRefreshRegistry() { return instance; }

    // user infos

    public NimUserInfo getUserInfo(String account) { return NIMClient.getService(UserService.class).getUserInfo(account); }

    public void getUserInfoAsync(String account, SimpleCallback<NimUserInfo> callback) {
        // Always fetches from the server; no local lookup is tried first.
        getUserInfoFromRemote(account, callback);
    }

    public void getUserInfoFromRemote(String account, SimpleCallback<NimUserInfo> callback) {
        // Fetches one account. The callback gets the first returned info, or null when the list is
        // null or empty.
        getUsersInfoFromRemote(Collections.singletonList(account), (success, infos, code) ->
                callback.onResult(success, infos != null && !infos.isEmpty() ? infos.get(0) : null, code));
    }

    public void getUsersInfoFromRemote(List<String> accounts, SimpleCallback<List<NimUserInfo>> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                // Refresh observers hear the fetched accounts before callback does. They are told
                // through a copy of the list, so they may unregister while being told.
                List<String> changed = new ArrayList<>();
                for (NimUserInfo u : param) changed.add(u.getAccount());
                for (DataRefreshCallback c : new ArrayList<>(refreshObservers)) c.onDataChanged(changed);
                callback.onResult(true, param, 200);
            }

            @Override
            public void onFailed(int code) { callback.onResult(false, null, code); }

            // An exception carries no code of its own, so 1000 is reported.
            @Override
            public void onException(Throwable exception) { callback.onResult(false, null, 1000); }
        });
    }

    // contacts

    public String getAlias(String account) {
        Friend f = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        // Returns null when the account is not a friend.
        return f == null ? null : f.getAlias();
    }

    public List<String> getFriendAccounts() { return NIMClient.getService(FriendService.class).getFriendAccounts(); }

    public void registerObserver(ContactChangeObserver o, boolean register) { toggle(contactObservers, o, register); }

    // teams

    public Team getTeam(String teamId) { return NIMClient.getService(TeamService.class).queryTeamBlock(teamId); }

    public void fetchTeam(String teamId, SimpleCallback<Team> callback) {
        // Looked up synchronously in the SDK's local store, so callback runs before this returns;
        // 803 is reported when no team is found.
        Team t = getTeam(teamId);
        callback.onResult(t != null, t, t != null ? 200 : 803);
    }

    public void fetchTeamMembers(String teamId, SimpleCallback<List<TeamMember>> callback) {
        // success depends on the team being found, but the member list is still queried and the
        // code is 200 either way.
        callback.onResult(getTeam(teamId) != null, NIMClient.getService(TeamService.class).queryMemberListBlock(teamId), 200);
    }

    public void observeTeamMembers(TeamMemberObserver o, boolean register) { toggle(memberObservers, o, register); }

    public void observeTeam(TeamChangeObserver o, boolean register) { toggle(teamObservers, o, register); }

    public void observe(DataRefreshCallback o, boolean register) { toggle(refreshObservers, o, register); }

    private static <T> void toggle(List<T> list, T o, boolean register) {
        // null is ignored. Registering twice adds the observer once, and unregistering removes the
        // first match.
        if (o == null) return;
        if (register) { if (!list.contains(o)) list.add(o); } else list.remove(o);
    }

    private static void onMain(Runnable r) {
        // Runs at once when already on the main thread and otherwise posts to it, so observers are
        // always told on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    private final Observer<FriendChangedNotify> friendObserver = n -> onMain(() -> {
        List<String> added = new ArrayList<>();
        // For each observer, onAddedOrUpdated is called only when friends were added or updated,
        // and onDeleted only when some were deleted.
        for (Friend f : n.getAddedOrUpdatedFriends()) added.add(f.getAccount());
        for (ContactChangeObserver o : new ArrayList<>(contactObservers)) {
            if (!added.isEmpty()) o.onAddedOrUpdated(added);
            if (!n.getDeletedFriends().isEmpty()) o.onDeleted(n.getDeletedFriends());
        }
    });
    private final Observer<List<TeamMember>> memberUpdate = m -> onMain(() -> {
        // Member updates from the SDK reach observers as onMembersAdded.
        for (TeamMemberObserver o : new ArrayList<>(memberObservers)) o.onMembersAdded(m);
    });
    private final Observer<List<TeamMember>> memberRemove = m -> onMain(() -> {
        for (TeamMemberObserver o : new ArrayList<>(memberObservers)) o.onMembersRemoved(m);
    });
    private final Observer<List<Team>> teamUpdate = t -> onMain(() -> {
        for (TeamChangeObserver o : new ArrayList<>(teamObservers)) o.onTeamUpdated(t);
    });
    private final Observer<Team> teamRemove = t -> onMain(() -> {
        for (TeamChangeObserver o : new ArrayList<>(teamObservers)) o.onTeamRemoved(t);
    });
}
