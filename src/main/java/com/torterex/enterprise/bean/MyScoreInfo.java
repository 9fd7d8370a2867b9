/*
 * Plain holder for one score record; every field starts as null or 0 and is set only through its
 * setter, with no checks.
 */
package com.torterex.enterprise.bean;

/**
 * One row of the score records: its reason, time, amount and kind ("0" points gained, "5"
 * experience gained, others points spent).
 */
public class MyScoreInfo {

    private String info;
    /**
     * The record's time, stored as the text it was given.
     */
    private String createtime;
    private int score;
    /**
     * Kept as text, so the kinds are told apart by comparing strings, not numbers.
     */
    private String type;

    public String getInfo() {
        return info;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setType(String type) {
        this.type = type;
    }
}
