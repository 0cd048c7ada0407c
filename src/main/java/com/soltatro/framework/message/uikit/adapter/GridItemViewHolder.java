/*
 * Renders one GridAdapter cell in a vertical layout built in code and wires its click by cell
 * type, reading the listeners and viewMode from the owning adapter. The DELETE cell flips the
 * adapter between modes, which refreshes every cell. In delete mode a removable member cell
 * removes on click instead of reporting an item click.
 */
package com.soltatro.framework.message.uikit.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.framework.core.im.uikit.session.util.SessionUtils;
import lib.base.app.im.uikit.api.ContactSelector;
import lib.base.app.im.uikit.common.adapter.ViewHolder;

/** A cell of the member grid (built in code): a member's name and role, or the add / delete cell. */
public class GridItemViewHolder extends ViewHolder<GridAdapter.GridItem> {
    private TextView nameView, roleView;

    @Override
    protected View createView() {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(8, 16, 8, 16);
        nameView = new TextView(context);
        nameView.setGravity(Gravity.CENTER);
        nameView.setSingleLine(true);
        cell.addView(nameView);
        roleView = new TextView(context);
        roleView.setTextSize(10);
        roleView.setTextColor(Color.GRAY);
        cell.addView(roleView);
        return cell;
    }

    @Override
    protected void refresh(GridAdapter.GridItem item) {
        // The owning adapter must be a GridAdapter, since the listeners and mode live there.
        GridAdapter a = (GridAdapter) adapter;
        switch (item.getType()) {
            case ADD:
                nameView.setText("＋ 邀请");
                roleView.setVisibility(View.GONE);
                // With no add listener the tap does nothing.
                view.setOnClickListener(v -> { if (a.addClickListener != null) a.addClickListener.onAddClick(); });
                break;
            case DELETE:
                // The label names the action the next tap takes.
                nameView.setText(a.viewMode == GridAdapter.ViewMode.DELETE ? "完成" : "－ 移除");
                roleView.setVisibility(View.GONE);
                // Each tap toggles the mode, and setViewMode redraws the grid, including this
                // label.
                view.setOnClickListener(v -> a.setViewMode(a.viewMode == GridAdapter.ViewMode.DELETE
                        ? GridAdapter.ViewMode.NORMAL : GridAdapter.ViewMode.DELETE));
                break;
            default:
                String account = item.getAccount();
                // Removable only in delete mode, with a remove listener, for a member with no role
                // who is not the signed-in account. Example: an owner's cell in delete mode gets
                // no mark and a click reports it as an item click.
                boolean removable = a.viewMode == GridAdapter.ViewMode.DELETE && a.removeListener != null
                        && item.getRole() == null && !account.equals(ContactSelector.getCurrentAccount());
                nameView.setText((removable ? "⊖ " : "") + SessionUtils.getUserDisplayName(account));
                // Recognised roles get a label; any other non-null role shows a visible but empty
                // label.
                roleView.setText("owner".equals(item.getRole()) ? "群主" : "admin".equals(item.getRole()) ? "管理员" : "");
                roleView.setVisibility(item.getRole() == null ? View.GONE : View.VISIBLE);
                // removable is fixed at refresh time, so a mode change takes effect through the
                // refresh that setViewMode triggers.
                view.setOnClickListener(v -> {
                    if (removable) a.removeListener.onRemove(account);
                    else if (a.itemClickListener != null) a.itemClickListener.onItemClick(account);
                });
        }
    }
}
