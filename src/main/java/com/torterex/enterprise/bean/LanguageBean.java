package com.torterex.enterprise.bean;

/**
 * Top of the language response: a code string and a data payload, both null until set.
 */
public class LanguageBean {

    private String code;
    private LanguageBean$DataBean data;

    public String getCode() {
        return code;
    }

    public LanguageBean$DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(LanguageBean$DataBean data) {
        this.data = data;
    }
}
