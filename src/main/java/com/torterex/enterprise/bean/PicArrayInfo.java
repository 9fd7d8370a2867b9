/*
 * Groups a list of PicReadInfo entries with a creation time and a round number, exposed through
 * plain getters and setters.
 */
package com.torterex.enterprise.bean;

import java.util.ArrayList;

public class PicArrayInfo {
    private long creattime;
    private int round;
    private ArrayList<PicReadInfo> mUrlList;
    public long getCreattime() {
        return creattime;
    }

    public int getRound() {
        return round;
    }

    /**
     * Returns the stored list itself, null until setmUrlList is called.
     */
    public ArrayList<PicReadInfo> getmUrlList() {
        return mUrlList;
    }

    public void setCreattime(long creattime) {
        this.creattime = creattime;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setmUrlList(ArrayList<PicReadInfo> mUrlList) {
        this.mUrlList = mUrlList;
    }
}
