package com.melmerix.chenghunjiclient.bean;

public class BeanGetCaigoujieArea {
    /**
     * state : 2
     */

    public BeanGetCaigoujieArea(int state) {
        // The field state is lower case like its parameter, so this. is what tells them apart.
        this.state = state;
    }

    private int state;
}
