package com.torterex.enterprise.bean;

/**
 * One entry of the a list in the fromlist data. Its fields match FromHotBean and the other letter
 * beans exactly, yet none extends another, so code handling several of them has to repeat itself
 * per class.
 */
public class LanguageBean$DataBean$FromlistBean$ABean {

            private String firstLetter;
            /**
             * Each int here stays 0 and each String null until its setter is called; nothing is
             * validated on set.
             */
            private int fromPopular;
            private int fromState;
            private int isImg;
            private String languageCode;
            private String languageName;
            private int toPopular;
            private int toState;

            public String getFirstLetter() {
                return firstLetter;
            }

            public int getFromPopular() {
                return fromPopular;
            }

            public int getFromState() {
                return fromState;
            }

            public int getIsImg() {
                return isImg;
            }

            public String getLanguageCode() {
                return languageCode;
            }

            public String getLanguageName() {
                return languageName;
            }

            public int getToPopular() {
                return toPopular;
            }

            public int getToState() {
                return toState;
            }

            public void setFirstLetter(String firstLetter) {
                this.firstLetter = firstLetter;
            }

            public void setFromPopular(int fromPopular) {
                this.fromPopular = fromPopular;
            }

            public void setFromState(int fromState) {
                this.fromState = fromState;
            }

            public void setIsImg(int isImg) {
                this.isImg = isImg;
            }

            public void setLanguageCode(String languageCode) {
                this.languageCode = languageCode;
            }

            public void setLanguageName(String languageName) {
                this.languageName = languageName;
            }

            public void setToPopular(int toPopular) {
                this.toPopular = toPopular;
            }

            public void setToState(int toState) {
                this.toState = toState;
            }
        }
