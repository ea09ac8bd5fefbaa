/*
 * Stack that silently drops pushes once it holds maxSize items; with the default maxSize of 0,
 * every push is ignored.
 */
package com.melmerix.chenghunjiclient.codeinput.data;

import java.util.Stack;

public class FixedStack<T> extends Stack<T> {

    int maxSize=0;

    @Override
    public T push(T object) {
        // push returns the object either way, so callers cannot tell from the result whether it
        // was stored.
        if(maxSize>super.size()){
            return super.push(object);
        }else{
            return object;
        }
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
