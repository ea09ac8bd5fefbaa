/*
 * Response listing article categories. Each entry's Checked flag is the only mutable value and has
 * a setter, so selection lives on the client object itself.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 资讯分类
 */
public class GetWeddingData {

    private ResultCode Message;
    private List<DataList> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<DataList> getData() {
        return Data;
    }

    public static class DataList {

        private String WeddingInformationID; //分类ID
        private String Title; //分类名称
        private boolean Checked; //是否选中

        /**
         * A new entry starts with Checked false and null ID and title, so nothing is selected
         * until setChecked(true) is called.
         */
        public DataList() {
        }

        public String getWeddingInformationID() {
            return WeddingInformationID;
        }

        public String getTitle() {
            return Title;
        }

        public boolean getChecked() {
            return Checked;
        }

        public void setChecked(boolean checked) {
            Checked = checked;
        }
    }
}
