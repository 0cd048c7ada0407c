/*
 * Shows a team's name, member count, the current user's nickname in the team and a capped grid of
 * member cells, and lets the user open the member list, edit the nickname or invite contacts.
 * onCreate reads the team id, builds the views, then registers team and member observers that
 * onDestroy removes. Team data comes from the cache or a fetch into showTeam, while members are
 * fetched on each onResume and merged by updateMembers, which recomputes roles and calls
 * refreshMemberGrid. The members, memberAccounts and managerAccounts lists and the owner and
 * manager flags are shared state from which the grid items are rebuilt.
 */
package com.soltatro.framework.message.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltatro.framework.message.uikit.adapter.GridAdapter;
import com.soltatro.framework.message.uikit.adapter.GridItemViewHolder;
import com.soltatro.framework.message.uikit.adapter.TeamInfoGridView;
import com.soltatro.framework.message.uikit.adapter.TeamMemberHelper;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import lib.base.app.im.uikit.business.team.observer.TeamChangeObserver;
import lib.base.app.im.uikit.business.team.observer.TeamMemberObserver;
import lib.base.app.im.uikit.business.team.refresh.DataRefreshCallback;
import lib.base.app.im.uikit.common.adapter.ViewHolder;
import lib.base.app.im.uikit.common.adapter.ViewHolderFactory;
import lib.base.app.im.uikit.api.ContactSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 群资料编辑页面
 */
@SuppressLint("DefaultLocale")
public class GroupInformationActivity extends BaseSliderActivity {
    /**
     * Cap on grid cells: when the add cell is shown, only MAX_DISPLAY_COUNT - 1 members get cells,
     * so the add cell brings the total to this value.
     */
    private static final int MAX_DISPLAY_COUNT = 10;

    /**
     * Read from the "teamId" extra in onCreate; every fetch is keyed by it and every observer
     * callback is filtered by it.
     */
    private String teamId;

    private Team team;

    private TextView nameText;
    private TextView memberCountText;
    private TextView nicknameText;

    private DataRefreshCallback dataChangeObserver;

    private TeamInfoGridView memberGridView;

    private GridAdapter gridAdapter;
    /**
     * Sorted member list; updateMembers rebuilds memberAccounts from it in the same order, and
     * removeMembers drops entries from both.
     */
    private List<TeamMember> members;
    private List<String> memberAccounts;
    private List<GridAdapter.GridItem> gridItems;
    /**
     * Creator account from showTeam, or the current account once updateMembers finds it has the
     * Owner type; it starts as an empty string so getRole's equals call has a receiver before
     * showTeam runs.
     */
    private String ownerAccount = "";
    private List<String> managerAccounts;
    /**
     * Together with isManager this decides whether the add cell is shown and whether only nine
     * member cells fit; updateMembers resets both before recomputing them.
     */
    private boolean isOwner = false;

    private boolean isManager = false;

    /**
     * Binds the title bar and the three rows, creates the lists before the adapter that is handed
     * gridItems, wires the grid, then shows the team from the cache or fetches it. The grid stays
     * hidden until refreshMemberGrid finds members.
     */
    private void initView() {
        ImageView backImg = (ImageView) findViewById(R.id.back);
        TextView nameTitleTxt = (TextView) findViewById(R.id.title);
        backImg.setImageResource(R.mipmap.artisan_03);
        backImg.setOnClickListener(v -> {
            if(!ClickUtil.isClickAllowed())return;
            onBackPressed();
        });
        nameTitleTxt.setText("群信息");
        nameTitleTxt.setVisibility(View.VISIBLE);

        nameText = (TextView) findViewById(R.id.layout01_tv);

        memberCountText = (TextView) findViewById(R.id.layout02_tv);
        LinearLayout layout02 = (AutoLinearLayout) findViewById(R.id.layout02);

        nicknameText = (TextView) findViewById(R.id.layout03_tv);
        LinearLayout layout03 = (AutoLinearLayout) findViewById(R.id.layout03);

        layout02.setOnClickListener(v -> {
            if(!ClickUtil.isClickAllowed())return;
            // The member-count row opens the full member list for this team.
            GroupMembersActivity.startActivity(activity, teamId);
        });

        layout03.setOnClickListener(v -> {
            if(!ClickUtil.isClickAllowed())return;
            // Passes teamId as the target and the nickname currently shown as the prefill;
            // fromType 0 selects the team-nickname mode of GroupNicknameActivity.
            GroupNicknameActivity.startActivity(activity, teamId, nicknameText.getText().toString(), 0);
        });
        memberGridView = (TeamInfoGridView) findViewById(R.id.team_member_grid_view);
        memberGridView.setVisibility(View.GONE);
        // The adapter is given gridItems, and refreshMemberGrid later clears and refills that same
        // list and then notifies the adapter, so the lists are created only here.
        memberAccounts = new ArrayList<>();
        members = new ArrayList<>();
        gridItems = new ArrayList<>();
        managerAccounts = new ArrayList<>();
        // 九宫格成员
        gridAdapter = new GridAdapter(GroupInformationActivity.this,
                gridItems,
                new ViewHolderFactory() {
                    @Override
                    public Class<? extends ViewHolder> getViewHolderClass(int position) {
                        return GridItemViewHolder.class;
                    }

                    @Override
                    public boolean isSelectable(int positon) {
                        // 所有格子不可点击
                        return false;
                    }

                    @Override
                    public int getViewTypeCount() {
                        return 1;
                    }
                }, null,
                new GridAdapter.OnAddClickListener() {
                    @Override
                    public void onAddClick() {
                        // Builds selector options from the current member accounts; request code
                        // 1201 routes the picked accounts back to onActivityResult.
                        ContactSelectActivity.Options options = TeamMemberHelper.buildSelectOptions(memberAccounts);
                        ContactSelector.start(GroupInformationActivity.this,
                                options, 1201);
                    }

                });
        //查看群成员
        gridAdapter.setItemClickListener(account -> FriendsActivity.start(activity, account));
        // 滑动停止后刷新
        memberGridView.setSelector(R.color.transparent);
        memberGridView.setOnScrollListener(
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // Redraws the cells once scrolling stops.
                        if (scrollState == SCROLL_STATE_IDLE) {
                            gridAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    }
                });
        memberGridView.setAdapter(gridAdapter);
        // On a cache hit the team is shown at once and members arrive later from onResume. On a
        // miss the fetch callback also redraws the grid, because refreshMemberGrid returns early
        // while team is null, so members loaded before the fetch finishes would otherwise stay
        // hidden.
        Team t = ContactSelector.getTeamCache().getTeam(teamId);
        if (t != null) {
            showTeam(t);
        } else {
            ContactSelector.getTeamCache().fetchTeam(teamId, (success, team, code) -> {
                if (success && team != null) {
                    showTeam(team);
                    refreshMemberGrid();
                } else {
                    // An unknown team closes the screen after a toast.
                    ToastUtil.show(activity, R.string.team_not_exist);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with code 100 and a non-empty "name" extra replaces the shown nickname,
        // whatever the request code.
        if (resultCode == 100 && data != null) {
            String s = data.getStringExtra("name");
            if (!TextUtils.isEmpty(s))
                nicknameText.setText(s);
        }
        // Accounts picked in the selector launched with 1201 are sent as an invite; this method
        // itself does not change the grid.
        if (requestCode == 1201 && resultCode == Activity.RESULT_OK) {
            // 选人返回
            ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
            if (selected != null && !selected.isEmpty()) {
                addMembers2(selected);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupinformation);
        teamId = getIntent().getStringExtra("teamId");
        initView();
        registerObservers(true);
    }

    @Override
    protected void onDestroy() {
        // 移除观察者
        registerObservers(false);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches members on every resume, so changes made on the member list or nickname
        // screens show up on return.
        getActivityName();
    }

    // 显示群成员
    private void refreshMemberGrid() {
        // The invite mode comes from team, so nothing is drawn until showTeam has run.
        if (team == null) {
            return;
        }
        if (members.size() > 0) {
            memberGridView.setVisibility(View.VISIBLE);
            findViewById(R.id.layout02).setVisibility(View.VISIBLE);
            gridItems.clear();
            int count = 0;
            for (String account : memberAccounts) {
                // Example with 25 accounts and inviting allowed: accounts 0 to 8 get cells, the
                // add cell follows, and the label reads 25人. Without invite rights, accounts 0 to
                // 9 get cells and no add cell is added.
                if (team.getTeamInviteMode() == TeamInviteModeEnum.All || isOwner || isManager) {
                    if (count < MAX_DISPLAY_COUNT - 1) {
                        String role = getRole(account);
                        gridItems.add(new GridAdapter.GridItem(GridAdapter.GridItemType.NORMAL,
                                teamId, account, role));
                    }
                } else {
                    if (count < MAX_DISPLAY_COUNT) {
                        String role = getRole(account);
                        gridItems.add(new GridAdapter.GridItem(GridAdapter.GridItemType.NORMAL,
                                teamId, account, role));
                    }
                }
                // count advances for every account, not only the drawn ones, so the label shows
                // the full member total.
                ++count;
            }
            //显示邀请按钮
            if (team.getTeamInviteMode() == TeamInviteModeEnum.All || isOwner || isManager) { // 所有群成员都可以邀请/群主或管理员
                gridItems.add(new GridAdapter.GridItem(GridAdapter.GridItemType.ADD, null, null, null));
            }
            gridAdapter.notifyDataSetChanged();
            memberCountText.setText(String.format("%d人", count));
        } else {
            // With no members both the grid and the member-count row are hidden.
            memberGridView.setVisibility(View.GONE);
            findViewById(R.id.layout02).setVisibility(View.GONE);
        }
    }

    //维护群成员
    private final TeamMemberObserver teamMemberObserver = new TeamMemberObserver() {

        @Override
        public void onMembersAdded(List<TeamMember> members) {    //加入了群
            List<TeamMember> tmembers = new ArrayList<>();
            for (TeamMember member : members) {
                if (TextUtils.equals(member.getTid(), teamId)) {
                    tmembers.add(member);
                }
            }
            if (tmembers.isEmpty()) return;
            //已有的成员用新资料替换
            for (TeamMember sm : tmembers) {
                // Replaces an existing entry in place so that changed nickname or role data is
                // kept, stopping at the first match.
                for (TeamMember am : GroupInformationActivity.this.members) {
                    if (sm.getAccount().equals(am.getAccount())) {
                        GroupInformationActivity.this.members.set(GroupInformationActivity.this.members.indexOf(am), sm);
                        break;
                    }
                }
            }
            // With clearAdmin false, updateMembers appends only accounts not yet in
            // memberAccounts, then re-sorts and recomputes roles.
            updateMembers(tmembers, false);
        }

        @Override
        public void onMembersRemoved(List<TeamMember> members) {   //被踢
            // Only accounts of this team are collected; an empty result skips removal and redraw.
            List<String> accounts = new ArrayList<>();
            for (TeamMember tm : members) {
                if (TextUtils.equals(tm.getTid(), teamId))
                    accounts.add(tm.getAccount());
            }
            if (accounts.size() > 0) {
                removeMembers(accounts);
            }
        }
    };

    /**
     * The context must be an Activity, since it is cast to one to start this screen with request
     * code 1034.
     */
    public static void startActivity(Context context, String teamId) {
        Intent intent = new Intent(context, GroupInformationActivity.class);
        intent.putExtra("teamId", teamId);
        ((Activity) context).startActivityForResult(intent, 1034);
    }

    //维护群资料
    private final TeamChangeObserver teamObserver = new TeamChangeObserver() {

        @Override
        public void onTeamUpdated(List<Team> teams) {
            // Only the first team matching teamId is applied; showTeam updates name, count and
            // owner before the grid is rebuilt.
            for (Team t : teams) {
                if (t.getId().equals(teamId)) {
                    showTeam(t);
                    refreshMemberGrid();
                    break;
                }
            }
        }

        @Override
        public void onTeamRemoved(Team t) {
            // Closes the screen when this team is removed.
            if (t.getId().equals(teamId)) {
                team = t;
                finish();
            }
        }
    };

    //获取群成员并刷新自己的群昵称
    private void getActivityName() {
        // Fetches the members, sets the nickname row from the current user's team nickname (a null
        // nickname shows as empty), and replaces the member list through updateMembers with
        // clearAdmin true. A failed or empty fetch leaves everything unchanged.
        ContactSelector.getTeamCache().fetchTeamMembers(teamId, (success, member, code) -> {
            if (success && member != null && !member.isEmpty()) {
                for (TeamMember m : member) {
                    if (m != null && m.getAccount().equals(ContactSelector.getCurrentAccount())) {
                        nicknameText.setText(m.getTeamNick() != null ? m.getTeamNick() : "");
                    }
                }
                updateMembers(member, true);
            }
        });
    }

    //获取成员角色
    private String getRole(String account) {
        // The owner check wins over the manager check, so a creator who is also listed as a
        // manager still gets "owner"; plain members get null.
        return ownerAccount.equals(account) ? "owner" : managerAccounts.contains(account) ? "admin" : null;
    }

    /**
     * 移除群成员
     */
    private void removeMembers(List<String> accounts) {
        // Drops each account from memberAccounts, members and gridItems, then relabels the count
        // with the remaining member total.
        if (accounts == null || accounts.size() == 0) {
            return;
        }
        for (String account : accounts) {
            memberAccounts.remove(account);
            for (TeamMember member : members) {
                if (member.getAccount().equals(account)) {
                    // Each removal inside a for-each loop is followed by break, since continuing
                    // to iterate a list after removing from it throws
                    // ConcurrentModificationException.
                    members.remove(member);
                    break;
                }
            }
            for (GridAdapter.GridItem item : gridItems) {
                if (item.getAccount() != null && item.getAccount().equals(account)) {
                    gridItems.remove(item);
                    break;
                }
            }
        }
        memberCountText.setText(String.format("共%d人", members.size()));
        gridAdapter.notifyDataSetChanged();
    }

    private void showTeam(Team team) {
        // The team is stored before the null check, so a null team clears the field and closes the
        // screen. Here isOwner is only set, never cleared; updateMembers resets it.
        this.team = team;
        if (team == null) {
            ToastUtil.show(activity, R.string.team_not_exist);
            finish();
            return;
        }
        ownerAccount = team.getCreator();
        if (ownerAccount.equals(ContactSelector.getCurrentAccount())) {
            isOwner = true;
        }
        nameText.setText(this.team.getName());
        // Shows the member count reported by the team until refreshMemberGrid overwrites it with
        // the loaded member total.
        memberCountText.setText(String.format("%d人", this.team.getMemberCount()));
    }

    /**
     * Merges a batch of members: clearAdmin true replaces the list, while false keeps it and adds
     * accounts not yet present. After sorting with MEMBER_ORDER it rebuilds memberAccounts and
     * managerAccounts in that order and recomputes isOwner and isManager for the current account,
     * so the member type replaces the creator check from showTeam. Empty input returns before any
     * flag is reset.
     */
    private void updateMembers(List<TeamMember> member, boolean clearAdmin) {
        if (member == null || member.isEmpty()) {
            return;
        }
        isManager = false;
        isOwner = false;
        if (clearAdmin) {
            members.clear();
            memberAccounts.clear();
        }

        if (members.isEmpty()) {
            members.addAll(member);
        } else {
            // 后来加入的成员
            for (TeamMember m : member) {
                if (!memberAccounts.contains(m.getAccount())) {
                    members.add(m);
                }
            }
        }
        Collections.sort(members, TeamMemberHelper.MEMBER_ORDER);

        memberAccounts.clear();
        managerAccounts.clear();

        for (TeamMember tempM : members) {
            // Null entries are skipped and add no account.
            if (tempM == null) continue;
            if (tempM.getType() == TeamMemberType.Manager)
                managerAccounts.add(tempM.getAccount());
            if (tempM.getAccount().equals(ContactSelector.getCurrentAccount())) {
                if (tempM.getType() == TeamMemberType.Manager)
                    isManager = true;
                else if (tempM.getType() == TeamMemberType.Owner) {
                    isOwner = true;
                    ownerAccount = ContactSelector.getCurrentAccount();
                }
            }
            memberAccounts.add(tempM.getAccount());
        }
        refreshMemberGrid();
    }

    /**
     * Registers or removes the member, team and data refresh observers together; the refresh
     * callback is created once and kept, so the same instance is passed when unregistering.
     */
    private void registerObservers(boolean register) {
        ContactSelector.getTeamRegistry().observeTeamMembers(teamMemberObserver, register);
        ContactSelector.getTeamRegistry().observeTeam(teamObserver, register);
        if (register) {
            if (dataChangeObserver == null) {
                dataChangeObserver = data -> gridAdapter.notifyDataSetChanged();
            }
            ContactSelector.getDataRefreshRegistry().observe(dataChangeObserver, true);
        } else {
            ContactSelector.getDataRefreshRegistry().observe(dataChangeObserver, false);
        }
    }

    /**
     * 添加群成员
     */
    private void addMembers2(ArrayList<String> accounts) {
        // Invites the accounts. Accounts the server rejects are listed through showInviteResult;
        // otherwise a success toast is shown. Failure code 810 shows the
        // team_invite_members_success string instead of the failure text.
        NIMClient.getService(TeamService.class).addMembers(teamId, accounts).setCallback(new RequestCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> failedAccounts) {
                if (failedAccounts != null && !failedAccounts.isEmpty()) {
                    TeamMemberHelper.showInviteResult(failedAccounts, activity);
                } else {
                    ToastUtil.show(activity,"添加群成员成功");
                }
            }

            @Override
            public void onFailed(int code) {
                if (code == 810) {
                    ToastUtil.show(activity, R.string.team_invite_members_success);
                } else {
                    ToastUtil.show(activity, "invite members failed, code=" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {

            }

        });
    }

}
