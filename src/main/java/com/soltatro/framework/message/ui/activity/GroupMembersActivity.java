/*
 * Lists every member of a team in a grid with role labels, and lets permitted users invite
 * contacts and the owner remove members. initView reads the team from the cache to set the owner,
 * then creates the shared lists and the adapter, whose remove callback starts a server removal.
 * onResume refetches members through getActivityName, which rebuilds the lists and calls
 * refreshGrid. Accounts picked in the contact selector come back through onActivityResult and are
 * invited by addMembers3, which refetches members after a fully successful invite. Only a data
 * refresh observer is registered, from onCreate until onDestroy.
 */
package com.soltatro.framework.message.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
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

import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import lib.base.app.im.uikit.business.team.refresh.DataRefreshCallback;
import lib.base.app.im.uikit.common.adapter.ViewHolder;
import lib.base.app.im.uikit.common.adapter.ViewHolderFactory;
import lib.base.app.im.uikit.api.ContactSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 群成员列表以及删除、添加成员
 */
public class GroupMembersActivity extends BaseSliderActivity {

    // model
    private String teamId;
    private Team team;
    /**
     * Creator of the cached team, replaced by the current account when the fetch shows that
     * account has the Owner type; getRole compares each account against it.
     */
    private String ownerAccount;
    private List<String> managerAccounts;
    private List<String> memberAccounts;
    private List<TeamMember> members;

    //data
    private List<GridAdapter.GridItem> gridItems;
    /**
     * Set only in initView from the cached creator; it alone decides whether the delete cell is
     * added.
     */
    private boolean isOwner = false;

    // view
    private GridAdapter gridAdapter;
    private TextView titleText;

    private DataRefreshCallback dataChangeObserver;

    // 管理成员
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Sets up the title bar and grid, looks up the team in the cache to decide ownership,
        // creates the lists the adapter shares, and builds the adapter with remove and add
        // callbacks. The grid stays empty until getActivityName fills it on resume.
        ImageView backImg = (ImageView) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.title);
        backImg.setImageResource(R.mipmap.artisan_03);
        backImg.setOnClickListener(v -> {
            if(!ClickUtil.isClickAllowed())return;
            onBackPressed();
        });
        titleText.setText("群成员");
        titleText.setVisibility(View.VISIBLE);

        // 九宫格成员
        GridView teamMemberGridView = (TeamInfoGridView) findViewById(R.id.team_member_grid);
        teamMemberGridView.setOnScrollListener(
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        if (scrollState == SCROLL_STATE_IDLE) {
                            gridAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    }
                });
        team = ContactSelector.getTeamCache().getTeam(teamId);
        if (team != null) {
            ownerAccount = team.getCreator();
        }
        if (ownerAccount.equals(ContactSelector.getCurrentAccount())) {
            isOwner = true;
        }
        memberAccounts = new ArrayList<>();
        members = new ArrayList<>();
        gridItems = new ArrayList<>();
        managerAccounts = new ArrayList<>();
        gridAdapter = new GridAdapter(GroupMembersActivity.this,
                gridItems, new ViewHolderFactory() {
            @Override
            public Class<? extends ViewHolder> getViewHolderClass(int position) {
                return GridItemViewHolder.class;
            }

            @Override
            public boolean isSelectable(int positon) {
                return false;
            }

            @Override
            public int getViewTypeCount() {
                return 1;
            }
        }, account -> {
            // Called with the account of a cell to delete: shows a loading dialog and asks the
            // server to remove that member, handing this activity and the account to
            // GroupMembersRemoveCallback for the result.
            LoadingDialog.showLoadingById(activity, R.string.remove);
            NIMClient.getService(TeamService.class).removeMember(teamId, account).setCallback(new GroupMembersRemoveCallback(this, account));
        }, new GridAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // The current member accounts go into the selector options, and request code 1201
                // ties the selector to onActivityResult.
                ContactSelectActivity.Options options = TeamMemberHelper.buildSelectOptions(memberAccounts);
                ContactSelector.start(GroupMembersActivity.this,
                        options, 1201);
            }
        });
        // Tapping a member cell opens FriendsActivity for that account.
        gridAdapter.setItemClickListener(account -> FriendsActivity.start(activity, account));
        teamMemberGridView.setAdapter(gridAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful selector result with at least one account triggers an invite.
        if (requestCode == 1201
                && resultCode == Activity.RESULT_OK) {
            // 添加群成员
            ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
            if (selected != null && !selected.isEmpty()) {
                addMembers3(selected);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupmembers);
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
        // Refetches members on every resume so the grid reflects changes made elsewhere.
        getActivityName();
    }

    @SuppressLint("SetTextI18n")
    private void refreshGrid() {
        if (members.size() <= 0) return;
        gridItems.clear();
        // 群成员
        for (String account : memberAccounts) {
            String role = getRole(account);
            gridItems.add(new GridAdapter.GridItem(
                    GridAdapter.GridItemType.NORMAL,
                    teamId,
                    account,
                    role)
            );
        }
        // The count is taken before the add and delete cells are appended, so it counts only
        // members.
        titleText.setText("群成员" + "(" + gridItems.size() + "人)");
        // Add cell depends on invite mode or the user being owner or manager, and the delete cell only on isOwner.
        if (team.getTeamInviteMode() == TeamInviteModeEnum.All || isOwner
                || managerAccounts.contains(ContactSelector.getCurrentAccount())) {
            gridItems.add(new GridAdapter.GridItem(GridAdapter.GridItemType.ADD, null, null, null));
        }
        if (isOwner) {
            gridItems.add(new GridAdapter.GridItem(GridAdapter.GridItemType.DELETE, null, null, null));
        }
        gridAdapter.notifyDataSetChanged();
    }

    @SuppressLint("ObsoleteSdkInt")
    final void removeMemberView(String account) {
        memberAccounts.remove(account);
        for (GridAdapter.GridItem item : gridItems) {
            if (account.equals(item.getAccount())) {
                gridItems.remove(item);
                break;
            }
        }
        // exit remove mode
        if (Build.VERSION.SDK_INT < 11) {
            gridAdapter.setViewMode(GridAdapter.ViewMode.NORMAL);
        }
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * 启动群成员管理
     */
    public static void startActivity(Activity activity, String teamId) {
        // Starts this screen for a result with request code 1035, passing the team id as the
        // "teamId" extra.
        Intent intent = new Intent(activity, GroupMembersActivity.class);
        intent.putExtra("teamId", teamId);
        activity.startActivityForResult(intent, 1035);
    }

    private void getActivityName() {
        // Fetches members and replaces the lists: members is sorted with MEMBER_ORDER, while
        // memberAccounts and managerAccounts are rebuilt in the order the fetch returned. If the
        // current user has the Owner type, ownerAccount becomes that account. A failed or empty
        // fetch leaves the grid unchanged.
        ContactSelector.getTeamCache().fetchTeamMembers(teamId, (success, m, code) -> {
            if (success && m != null && !m.isEmpty()) {
                members.clear();
                memberAccounts.clear();
                if (members.isEmpty()) {
                    members.addAll(m);
                } else {
                    // 后来加入的成员
                    for (TeamMember member : m) {
                        if (!memberAccounts.contains(member.getAccount())) {
                            members.add(member);
                        }
                    }
                }
                Collections.sort(members, TeamMemberHelper.MEMBER_ORDER);

                memberAccounts.clear();
                managerAccounts.clear();

                for (TeamMember tempM : m) {
                    if (tempM.getType() == TeamMemberType.Manager)
                        managerAccounts.add(tempM.getAccount());
                    if (tempM.getAccount().equals(ContactSelector.getCurrentAccount())) {
                        if (tempM.getType() == TeamMemberType.Owner) {
                            ownerAccount = ContactSelector.getCurrentAccount();
                        }
                    }
                    memberAccounts.add(tempM.getAccount());
                }
                refreshGrid();
            }
        });
    }

    /**
     * 注册数据刷新观察者
     */
    private void registerObservers(boolean register) {
        // The refresh callback is created once and reused, so the same instance is removed in
        // onDestroy.
        if (register) {
            if (dataChangeObserver == null) {
                dataChangeObserver = data -> gridAdapter.notifyDataSetChanged();
            }
            ContactSelector.getDataRefreshRegistry().observe(dataChangeObserver, true);
        } else {
            ContactSelector.getDataRefreshRegistry().observe(dataChangeObserver, false);
        }
    }

    private String getRole(String account) {
        // Owner takes precedence over manager; all other accounts get null.
        return ownerAccount.equals(account) ? "owner" : managerAccounts.contains(account) ? "admin" : null;
    }

    /**
     * 添加群成员
     */
    private void addMembers3(ArrayList<String> accounts) {
        // Invites the picked accounts. Only a fully successful invite refetches the member list,
        // while a partly rejected invite lists the rejected accounts. Failure code 810 shows the
        // team_invite_members_success string.
        NIMClient.getService(TeamService.class).addMembers(teamId, accounts).setCallback(new RequestCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> failedAccounts) {
                if (failedAccounts != null && !failedAccounts.isEmpty()) {
                    TeamMemberHelper.showInviteResult(failedAccounts, activity);
                } else {
                    ToastUtil.show(activity, "添加群成员成功");
                    getActivityName();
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
            public void onException(Throwable e1) {

            }

        });
    }
}
