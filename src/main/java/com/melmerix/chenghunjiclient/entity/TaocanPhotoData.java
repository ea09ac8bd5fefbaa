/*
 * Holds a ResultCode message, an image count and a list of areas, each with an id, a name and a
 * list of image strings. Apart from the per-area title flag, all fields are read-only.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class TaocanPhotoData {

    private ResultCode Message;
    /**
     * ImgCount is stored as received and is not computed from the sizes of the ImageData lists.
     */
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
         * Each new instance starts with the flag true, and only setTitle changes it.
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
