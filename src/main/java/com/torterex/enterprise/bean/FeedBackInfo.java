/*
 * Holds a feedback summary with a subset of FeedBackDetailInfo's fields; getters and setters pass
 * values straight through with no checks.
 */
package com.torterex.enterprise.bean;

public class FeedBackInfo {

    private String createDate;
    /**
     * fileId is a String here while FeedBackDetailInfo keeps it as an int, so moving a value
     * between the two needs an explicit conversion such as Integer.parseInt, which throws on
     * non-numeric text.
     */
    private String fileId;
    private int id;
    private String questionDesc;
    private String questionType;
    private String updateDate;

    public String getCreateDate() {
        return createDate;
    }

    public String getFileId() {
        return fileId;
    }

    public int getId() {
        return id;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
