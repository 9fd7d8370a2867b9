/*
 * Holds one user's profile, company, VIP and account values as plain fields, with a getter and
 * setter for each and no logic beyond one default. BaseFragment reads an instance from DataCache
 * under AppConstants.userKeyName on every resume. FeedBackFragment sends its id and ticket with
 * each list request. Unset String fields read as null and unset int fields as 0, so callers must
 * handle both.
 */
package com.torterex.enterprise.bean;

public class UserBean {

    private String phone;
    private String username;
    private String head_img;
    private String nickname;
    /**
     * The int fields here and below (empiric, diffrenceCount, shareStatus, empiricFuture,
     * upgradeBoxStatus) stay 0 until a setter runs, so 0 cannot tell an unset value from a real
     * one.
     */
    private int empiric;
    private int diffrenceCount;
    /**
     * Part of the request identity, together with ticket: FeedBackFragment sends it as the userid
     * parameter.
     */
    private String id;
    private String companyName;
    private String companyHeadpath;
    private String companyPhone;
    private String companyAdminPhone;
    private String vipLevel;
    private String vipIdentify;
    private int shareStatus;//是否可以分享
    private int empiricFuture;
    private String vipLevelIdentifyFuture;
    private int upgradeBoxStatus;//是否提示升级宝箱
    /**
     * Held as text, like the counts below. It is the only field given a starting value, so
     * getTransalteNum returns "0" rather than null until it is set, though setTransalteNum(null)
     * can still make it null.
     */
    private String transalteNum="0";
    /**
     * Counts and the score are kept as Strings, so callers must parse them and may get null when
     * they are unset.
     */
    private String redPaperCount;
    /**
     * FeedBackFragment sends this as the ticket parameter with every list request.
     */
    private String ticket;
    private String inviteCode;
    private String score;

    /**
     * Returns couponCount, whose field is declared further down; a Java field is visible to every
     * method whatever its position in the class.
     */
    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    private String couponCount;


    public String getRedPaperCount() {
        return redPaperCount;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setRedPaperCount(String redPaperCount) {
        this.redPaperCount = redPaperCount;
    }

    public String getTransalteNum() {
        return transalteNum;
    }

    public void setTransalteNum(String transalteNum) {
        this.transalteNum = transalteNum;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public int getUpgradeBoxStatus() {
        return upgradeBoxStatus;
    }

    public void setUpgradeBoxStatus(int upgradeBoxStatus) {
        this.upgradeBoxStatus = upgradeBoxStatus;
    }

    public String getVipLevelIdentifyFuture() {
        return vipLevelIdentifyFuture;
    }

    public void setVipLevelIdentifyFuture(String vipLevelIdentifyFuture) {
        this.vipLevelIdentifyFuture = vipLevelIdentifyFuture;
    }

    public int getEmpiricFuture() {
        return empiricFuture;
    }

    public void setEmpiricFuture(int empiricFuture) {
        this.empiricFuture = empiricFuture;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyHeadpath() {
        return companyHeadpath;
    }

    public void setCompanyHeadpath(String companyHeadpath) {
        this.companyHeadpath = companyHeadpath;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyAdminPhone() {
        return companyAdminPhone;
    }

    public void setCompanyAdminPhone(String companyAdminPhone) {
        this.companyAdminPhone = companyAdminPhone;
    }

    public String getVipIdentify() {
        return vipIdentify;
    }

    public void setVipIdentify(String vipIdentify) {
        this.vipIdentify = vipIdentify;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getDiffrenceCount() {
        return diffrenceCount;
    }

    public void setDiffrenceCount(int diffrenceCount) {
        this.diffrenceCount = diffrenceCount;
    }

    public int getEmpiric() {
        return empiric;
    }

    public void setEmpiric(int empiric) {
        this.empiric = empiric;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Kept as text like the counts, and null until setScore is called.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
