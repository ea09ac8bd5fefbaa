/*
 * Pairs a status with a list of BoomRecordBean entries; Data is null when unset, not an empty
 * list.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultGetBoomRecord {
    private ResultCode Message;
    private List<BoomRecordBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<BoomRecordBean> getData() {
        return Data;
    }
}
