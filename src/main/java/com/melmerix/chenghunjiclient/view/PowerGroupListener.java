package com.melmerix.chenghunjiclient.view;

import android.view.View;

/**
 * Supplies a group's name and header view for a list position.
 */
public interface PowerGroupListener {
    /**
     * 根据列表位置获取分组名称
     * @param position
     */
    String getGroupName(int position);

    /**
     * 根据列表位置获得分组头部
     * @param position
     */
    View getGroupView(int position);
}
