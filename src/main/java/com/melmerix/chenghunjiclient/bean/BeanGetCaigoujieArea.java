/*
 * Wraps one int state, the only lower-case field name in these classes.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanGetCaigoujieArea {
    /**
     * state : 2
     */

    public BeanGetCaigoujieArea(int state) {
        this.state = state;
    }

    private int state;
}
