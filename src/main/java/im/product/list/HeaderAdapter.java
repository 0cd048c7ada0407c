package im.product.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 数据适配器，负责填充数据及其Header
 *
 */
public interface HeaderAdapter extends ListAdapter {

    /**
     * 获取某个位置所对应的headerId
     *
     * @param position 元素位置
     * @return headerId
     */
    long getHeaderId(int position);

    /**
     * 填充此位置所对应的headerView的数据并返回
     *
     * @param position    元素位置
     * @param convertView 可复用的view
     * @param parent      父视图
     * @return header view
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

}
