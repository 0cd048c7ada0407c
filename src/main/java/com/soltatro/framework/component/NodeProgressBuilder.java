/*
 * Draws a horizontal step indicator into a caller-supplied LinearLayout: a row of node icons
 * joined by lines above a row of equal-width labels. Sizes and colors start from the constructor
 * and field defaults and can be changed through chained setters, which take effect on the next
 * render call. render clears the container, reads the items from a NodeDataSource and walks them
 * once, drawing nodes before the current one as completed, the current one with its own icon, and
 * later ones as not reached.
 */
package com.soltatro.framework.component;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Size;

import com.soltatro.library.R;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.CollectionUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NodeProgressBuilder {
    private final Context context;
    private LinearLayout container;
    private boolean useColorLine;

    //节点图标
    private int succeedIcon = R.mipmap.icon_skill_node_succeed;
    private int currentIcon = R.mipmap.icon_skill_node_current;
    private int unexecutedIcon = R.mipmap.icon_skill_node_unexecuted;

    //节点线条
    private int succeedLineIcon = R.mipmap.icon_skill_node_succeed_line;
    private int unexecutedLineIcon = R.mipmap.icon_skill_node_unexecuted_line;

    //节点线条颜色
    private int succeedColor = Color.parseColor("#f57341");
    private int unexecutedColor = Color.parseColor("#939394");

    //节点标签颜色
    private int succeedTextColor = Color.parseColor("#f57341");
    private int unexecutedTextColor = Color.parseColor("#939394");

    private int screenWidth;
    private int nodeSize;
    private int textSize;
    private int lineMargin;

    /**
     * The container is made vertical so the node row sits above the label row; default node, text
     * and margin sizes come from AutoUtils.getPercentWidthSize applied to 48, 24 and 16.
     */
    public NodeProgressBuilder(@NotNull LinearLayout container) {
        this.container = container;
        container.setOrientation(LinearLayout.VERTICAL);
        context = container.getContext();
        screenWidth = RKWindowUtil.getScreenWidth(context);
        nodeSize = AutoUtils.getPercentWidthSize(48);
        textSize = AutoUtils.getPercentWidthSize(24);
        lineMargin = AutoUtils.getPercentWidthSize(16);
    }

    public <T> void render(NodeDataSource<T> dataSource) {
        // Views from any earlier render are removed first, so render can be called again with new
        // data; a null source or fewer than two items leaves the container empty.
        container.removeAllViews();
        if (dataSource == null) {
            return;
        }
        List<T> data = dataSource.getItems();
        if (CollectionUtils.isEmpty(data) || data.size() <= 1) {
            return; // 最少有两个节点
        }

        // The node row's left and right padding put the first and last icon at the centre of the
        // first and last label column, each screenWidth / n wide. With screenWidth 1080, 4 items
        // and nodeSize 48: 1080 / 8 - 24 = 111.
        int nodePaddingLeft = screenWidth / (2 * data.size()) - nodeSize / 2;
        LinearLayout nodeContainer = createRow(nodePaddingLeft, 0);
        LinearLayout labelContainer = createRow(0, lineMargin);

        // hasCurrent stays true until the current item is met. Its label is added before the
        // check, so the current item's label gets the completed color, while the line after the
        // current node already gets the not-reached style. If no item is current, every node, line
        // and label is drawn as completed.
        boolean hasCurrent = true; // 是否还在当前节点之前
        for (int i = 0; i < data.size(); i++) {
            T item = data.get(i);
            labelContainer.addView(createLabel(dataSource.getLabel(item), hasCurrent));
            if (dataSource.isCurrent(item)) {
                nodeContainer.addView(createNodeIcon(1));
                hasCurrent = false;
            } else {
                nodeContainer.addView(createNodeIcon(hasCurrent ? 2 : 0));
            }
            // Lines go only between nodes, so n items give n icons and n - 1 lines, which split
            // the leftover row width by equal weight.
            if (i != data.size() - 1) {
                nodeContainer.addView(createLine(hasCurrent));
            }
        }
    }

    /**
     * Each row fills the container width, centres its children and is appended at once, so rows
     * stack in the order they are created.
     */
    private AutoLinearLayout createRow(int padding, int top) {
        LinearLayout.LayoutParams rowParams = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = top;
        rowParams.leftMargin = padding;
        rowParams.rightMargin = padding;
        AutoLinearLayout row = new AutoLinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(rowParams);
        row.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(row);
        return row;
    }

    /**
     * Labels have zero width and weight 1, so each takes an equal share of the row whatever its
     * text length.
     */
    private View createLabel(CharSequence text, boolean hasCurrent) {
        LinearLayout.LayoutParams labelParams = new AutoLinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.weight = 1;
        TextView label = new TextView(context);
        label.setLayoutParams(labelParams);
        label.setGravity(Gravity.CENTER);
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        label.setTextColor(hasCurrent ? succeedTextColor : unexecutedTextColor);
        return label;
    }

    /**
     * A line is either a solid color when useColorLine is set or a centre-cropped image resource;
     * the other source is cleared so only one of them shows.
     */
    private View createLine(boolean hasCurrent) {
        LinearLayout.LayoutParams lineParams = new AutoLinearLayout.LayoutParams(0, AutoUtils.getPercentWidthSize(2));
        lineParams.weight = 1;
        ImageView line = new ImageView(context);
        line.setLayoutParams(lineParams);
        line.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (useColorLine) {
            line.setBackgroundColor(hasCurrent ? succeedColor : unexecutedColor);
            line.setImageBitmap(null);
        } else {
            line.setBackground(null);
            line.setImageResource(hasCurrent ? succeedLineIcon : unexecutedLineIcon);
        }
        return line;
    }

    // type：1 当前节点，2 已完成节点，其他为未到达的节点
    private View createNodeIcon(int type) {
        AutoLinearLayout.LayoutParams iconParams = new AutoLinearLayout.LayoutParams(nodeSize, nodeSize);
        ImageView nodeIcon = new ImageView(context);
        nodeIcon.setLayoutParams(iconParams);
        nodeIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (type == 1) {
            nodeIcon.setImageResource(currentIcon);
        } else if (type == 2) {
            nodeIcon.setImageResource(succeedIcon);
        } else {
            nodeIcon.setImageResource(unexecutedIcon);
        }

        return nodeIcon;
    }

    public NodeProgressBuilder setSucceedIcon(int succeedIcon) {
        this.succeedIcon = succeedIcon;
        return this;
    }

    public NodeProgressBuilder setSucceedLineIcon(int succeedLineIcon) {
        this.succeedLineIcon = succeedLineIcon;
        return this;
    }

    /**
     * Color setters parse with Color.parseColor, which accepts strings such as "#f57341" and
     * throws IllegalArgumentException for an unknown color.
     */
    public NodeProgressBuilder setSucceedColor(@Size(min = 1) String succeedColor) {
        this.succeedColor = Color.parseColor(succeedColor);
        return this;
    }

    public NodeProgressBuilder setUnexecutedIcon(int unexecutedIcon) {
        this.unexecutedIcon = unexecutedIcon;
        return this;
    }

    public NodeProgressBuilder setUnexecutedLineIcon(int unexecutedLineIcon) {
        this.unexecutedLineIcon = unexecutedLineIcon;
        return this;
    }

    public NodeProgressBuilder setUseColorLine(boolean useColorLine) {
        this.useColorLine = useColorLine;
        return this;
    }

    public NodeProgressBuilder setUnexecutedColor(@Size(min = 1) String unexecutedColor) {
        this.unexecutedColor = Color.parseColor(unexecutedColor);
        return this;
    }

    public NodeProgressBuilder setCurrentIcon(int currentIcon) {
        this.currentIcon = currentIcon;
        return this;
    }

    /**
     * Size setters take pixel values as given, with no AutoUtils scaling, and like every setter
     * they affect only the next render.
     */
    public NodeProgressBuilder setNodeSize(int nodeSize) {
        this.nodeSize = nodeSize;
        return this;
    }

    public NodeProgressBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public NodeProgressBuilder setSucceedTextColor(@Size(min = 1) String succeedTextColor) {
        this.succeedTextColor = Color.parseColor(succeedTextColor);
        return this;
    }

    public NodeProgressBuilder setUnexecutedTextColor(@Size(min = 1) String unexecutedTextColor) {
        this.unexecutedTextColor = Color.parseColor(unexecutedTextColor);
        return this;
    }

    public NodeProgressBuilder setLineMargin(int lineMargin) {
        this.lineMargin = lineMargin;
        return this;
    }

    /**
     * The padding formula assumes the rows span this width, so pass the container's width when it
     * differs from the screen.
     */
    public NodeProgressBuilder setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    /**
     * Every item whose isCurrent returns true gets the current icon, but only the first one ends
     * the completed range.
     */
    public interface NodeDataSource<T> {
        /**
         * 获取节点数据列表
         * @return 节点数据列表
         */
        List<T> getItems();

        /**
         * 该节点是否为当前节点
         * @param item 节点数据
         * @return 是否为当前节点
         */
        boolean isCurrent(T item);

        /**
         * 获取节点标签
         * @param item 节点数据
         * @return 节点标签
         */
        CharSequence getLabel(T item);
    }
}
