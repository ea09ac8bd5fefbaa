package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * Photos grouped by area. ImgCount is its own field and is not computed from the grouped lists.
 */
public class TaocanPhotoData {

    private ResultCode Message;
    private int ImgCount;
    private List<DataList> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public int getImgCount() {
        return ImgCount;
    }

    public List<DataList> getData() {
        return Data;
    }

    public static class DataList {

        private String AreaId;
        private String AreaName;
        private List<ImageList> ImageData;

        public String getAreaId() {
            return AreaId;
        }

        public String getAreaName() {
            return AreaName;
        }

        /**
         * Starts true for every area. Only setTitle changes it after construction, and it is not
         * one of the other data fields.
         */
        private boolean isTitle = true;

        public void setTitle(boolean title) {
            isTitle = title;
        }

        public boolean getTitle() {
            return isTitle;
        }

        public List<ImageList> getImageData() {
            return ImageData;
        }

    }

    public static class ImageList {

        private String Image;

        public String getImage() {
            return Image;
        }
    }
}
