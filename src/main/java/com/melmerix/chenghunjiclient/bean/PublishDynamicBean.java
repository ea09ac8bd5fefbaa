/*
 * Bundles the values of one publish call: user, title, content, file ids, cover image and an int
 * FileType.
 */
package com.melmerix.chenghunjiclient.bean;

public class PublishDynamicBean {
    private String UserID;
    private String Title;
    private String Content;
    private String FilesId;
    private String CoverImg;
    private int FileType;

    /**
     * FileType comes first here although it is the last field, so callers must pass the int before
     * the five strings.
     */
    public PublishDynamicBean(int fileType, String userID, String title, String content, String filesId, String coverImg) {
        this.UserID = userID;
        this.Title = title;
        this.Content = content;
        this.FilesId = filesId;
        this.CoverImg = coverImg;
        this.FileType = fileType;
    }
}
