package com.torterex.enterprise.bean;

/**
 * Holds one translation record as plain mutable fields covering languages, title, document type,
 * download and progress values and two boolean flags; every accessor reads or writes a single
 * field with no validation or conversion.
 */
public class MyTranslationInfo {
    private String fromLanguage;
    private String toLanguage;
    private String title;
    private int id;
    private String docType;
    /**
     * isDownload and statue are ints defaulting to 0, so an unset value reads the same as an
     * explicit 0.
     */
    private int isDownload;
    private String creatdate;
    private  int rank;
    private String localpath;
    /**
     * percent is a String, not a number; arithmetic on it needs parsing first, which fails on
     * non-numeric text.
     */
    private String percent;
    private int statue;
    /**
     * breakpoint is stored exactly as given and is null until setBreakpoint runs.
     */
    private String breakpoint;
    /**
     * checked starts false by Java's default, and only setChecked changes it.
     */
    private boolean checked;
    /**
     * The explicit false matches the default for boolean fields, so a new object reports
     * isBeUseless as false either way.
     */
    private boolean beUseless=false;
    /**
     * time and remainDays are Strings whose format is left entirely to whoever sets them.
     */
    private String time;
    private String remainDays;

    public String getFromLanguage() {
        return fromLanguage;
    }

    public boolean isBeUseless() {
        return beUseless;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getBreakpoint() {
        return breakpoint;
    }

    public String getCreatdate() {
        return creatdate;
    }

    public String getDocType() {
        return docType;
    }

    public int getId() {
        return id;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public String getLocalpath() {
        return localpath;
    }

    public String getPercent() {
        return percent;
    }

    public int getRank() {
        return rank;
    }

    public int getStatue() {
        return statue;
    }

    public String getTitle() {
        return title;
    }

    public String getToLanguage() {
        return toLanguage;
    }

    public void setFromLanguage(String fromLanguage) {
        this.fromLanguage = fromLanguage;
    }

    public void setBeUseless(boolean beUseless) {
        this.beUseless = beUseless;
    }

    public void setBreakpoint(String breakpoint) {

        this.breakpoint = breakpoint;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreatdate(String creatdate) {
        this.creatdate = creatdate;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToLanguage(String toLanguage) {
        this.toLanguage = toLanguage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemainDays() {
        return remainDays;
    }

    public void setRemainDays(String remainDays) {
        this.remainDays = remainDays;
    }
}
