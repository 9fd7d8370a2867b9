/*
 * Plain holder for one message-centre notice, filled field by field through setters; nothing is
 * checked or derived.
 */
package com.torterex.enterprise.bean;

/**
 * One notice of the message centre: its id, title, body and the time it was sent.
 */
public class NoticeInfo {

    private String content;
    /**
     * The send time as given text; it is never parsed.
     */
    private String createTime;
    /**
     * A primitive, so a notice whose id was never set reads as 0.
     */
    private int id;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
