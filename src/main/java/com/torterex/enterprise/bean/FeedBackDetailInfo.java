/*
 * Holds one feedback record as a mutable holder: each setter stores its argument unchanged and
 * each getter returns the stored value, with no validation or parsing. Unlike FeedBackInfo, fileId
 * is an int here, and extra fields carry image and result text.
 */
package com.torterex.enterprise.bean;

public class FeedBackDetailInfo {

    private String createDate;
    private int fileId;
    private int id;
    private String imageResule;
    private String imageUrl;
    private String questionDesc;
    private String questionResult;
    private String questionType;
    /**
     * Dates are kept as Strings, so their format is whatever the setter was given; nothing here
     * parses or compares them.
     */
    private String updateDate;
    /**
     * Starts at -1 rather than Java's default 0, so getType returns -1 until setType is called;
     * any int, including -1 itself, is accepted later.
     */
    private int type = -1;

    public String getCreateDate() {
        return createDate;
    }

    public int getFileId() {
        return fileId;
    }

    public int getId() {
        return id;
    }

    public String getImageResule() {
        return imageResule;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public String getQuestionResult() {
        return questionResult;
    }

    public String getQuestionType() {
        return questionType;
    }

    public int getType() {
        return type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageResule(String imageResule) {
        this.imageResule = imageResule;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setQuestionResult(String questionResult) {
        this.questionResult = questionResult;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
