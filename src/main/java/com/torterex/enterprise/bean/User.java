/*
 * Sorts users by the pinyin of their name, grouping names whose pinyin does not start with a
 * letter A to Z under # after all others.
 */
package com.torterex.enterprise.bean;

import com.torterex.enterprise.utils.PinyinUtil;

public class User implements Comparable<User> {
    private String name;
    private String languageCode;
    private String pinyin;

    public String getFirstLetter() {
        return firstLetter;
    }

    private String firstLetter;

    public User(String name) {
        this.name = name;
        // substring(0, 1) throws StringIndexOutOfBoundsException if the pinyin is empty.
        pinyin = PinyinUtil.toPinyin(name);
        firstLetter = pinyin.substring(0, 1).toUpperCase();
        if (!firstLetter.matches("[A-Z]")) {
            firstLetter = "#";
        }
    }

    /**
     * Leaves pinyin and firstLetter null, so compareTo involving such a User throws
     * NullPointerException.
     */
    public User() {
    }

    @Override
    public int compareTo(User user) {
        //根据拼音排序，#永远在最下面
        if (firstLetter.equals("#") && !user.getFirstLetter().equals("#")) {
            return 1;
        } else if (!firstLetter.equals("#") && user.getFirstLetter().equals("#")) {
            return -1;
        } else {
            // Example: pinyin zhang against Li gives a positive value, so Li sorts first.
            return pinyin.compareToIgnoreCase(user.getPinyin());
        }
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

}
