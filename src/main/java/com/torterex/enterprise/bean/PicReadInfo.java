/*
 * Describes one picture entry by URL, page and list number, with a creation time held as a long.
 */
package com.torterex.enterprise.bean;

public class PicReadInfo {
    /**
     * creattime is a long, so it can hold values beyond int range; no unit is fixed in this class.
     */
    private long creattime;
    private int listnum;
    private int page;
    private String url;

    public long getCreattime() {
        return creattime;
    }

    public int getListnum() {
        return listnum;
    }

    public int getPage() {
        return page;
    }

    public String getUrl() {
        return url;
    }

    public void setCreattime(long creattime) {
        this.creattime = creattime;
    }

    public void setListnum(int listnum) {
        this.listnum = listnum;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
