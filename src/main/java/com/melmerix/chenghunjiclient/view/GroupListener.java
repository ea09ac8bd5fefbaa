/*
 * Callback that supplies the group name for a list position.
 */
package com.melmerix.chenghunjiclient.view;

public interface GroupListener {
    String getGroupName(int position);
}
