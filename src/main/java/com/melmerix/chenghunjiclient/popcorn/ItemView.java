/*
 * Interface for a view whose focus state callers set through setFocus.
 */
package com.melmerix.chenghunjiclient.popcorn;

/**
 * 控件组件接口
 */
public interface ItemView {

    void setFocus(boolean hasFocus);

}
