package com.torterex.enterprise.bean;

/**
 * Entry of the fromHot list. It has the same eight fields as the ABean to HBean classes but no
 * shared type, so a field added to one must be added to each.
 */
public class LanguageBean$DataBean$FromHotBean {

        private String firstLetter;
        /**
         * All five int fields read 0 when never set, and the three Strings read null.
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
