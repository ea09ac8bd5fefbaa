/*
 * Holds a response made of a ResultCode message and a list of priced entries. Each entry has an
 * id, name, original and present price, label, cover map string and shelf type. There are only
 * getters and no setters or constructors, so the fields are only set reflectively, such as by a
 * deserializer.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class TaocanData {

    private ResultCode Message;
    private List<DataList> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public List<DataList> getData() {
        return Data;
    }

    public static class DataList {

        private long Id;
        private String Name;
        /**
         * Both prices are whole ints, so fractional amounts cannot be held here.
         */
        private int OriginalPrice;
        private int PresentPrice;
        private String Label;
        private String CoverMap;
        private String ShelfType;

        public long getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public int getOriginalPrice() {
            return OriginalPrice;
        }

        public int getPresentPrice() {
            return PresentPrice;
        }

        public String getLabel() {
            return Label;
        }

        public String getCoverMap() {
            return CoverMap;
        }

        public String getShelfType() {
            return ShelfType;
        }
    }
}
