package com.torterex.enterprise.bean;

import java.util.List;

/**
 * Holds seven lists named a, b, d, e, f, g and h, each typed to its own bean class, though all
 * those classes have identical fields.
 */
public class LanguageBean$DataBean$FromlistBean {
        // field names match the JSON keys used for deserialization
        private List<LanguageBean$DataBean$FromlistBean$ABean> a;
        private List<LanguageBean$DataBean$FromlistBean$BBean> b;
        private List<LanguageBean$DataBean$FromlistBean$DBean> d;
        private List<LanguageBean$DataBean$FromlistBean$EBean> e;
        private List<LanguageBean$DataBean$FromlistBean$FBean> f;
        private List<LanguageBean$DataBean$FromlistBean$GBean> g;
        private List<LanguageBean$DataBean$FromlistBean$HBean> h;

        /**
         * Getters return the stored list itself and setters keep the passed list, so changes
         * through either reference change this bean. A list that was never set stays null, which
         * is not the same as an empty list.
         */
        public List<LanguageBean$DataBean$FromlistBean$ABean> getA() {
            return a;
        }

        public List<LanguageBean$DataBean$FromlistBean$BBean> getB() {
            return b;
        }

        public List<LanguageBean$DataBean$FromlistBean$DBean> getD() {
            return d;
        }

        public List<LanguageBean$DataBean$FromlistBean$EBean> getE() {
            return e;
        }

        public List<LanguageBean$DataBean$FromlistBean$FBean> getF() {
            return f;
        }

        public List<LanguageBean$DataBean$FromlistBean$GBean> getG() {
            return g;
        }

        public List<LanguageBean$DataBean$FromlistBean$HBean> getH() {
            return h;
        }

        public void setA(List<LanguageBean$DataBean$FromlistBean$ABean> a) {
            this.a = a;
        }

        public void setB(List<LanguageBean$DataBean$FromlistBean$BBean> b) {
            this.b = b;
        }

        public void setD(List<LanguageBean$DataBean$FromlistBean$DBean> d) {
            this.d = d;
        }

        public void setE(List<LanguageBean$DataBean$FromlistBean$EBean> e) {
            this.e = e;
        }

        public void setF(List<LanguageBean$DataBean$FromlistBean$FBean> f) {
            this.f = f;
        }

        public void setG(List<LanguageBean$DataBean$FromlistBean$GBean> g) {
            this.g = g;
        }

        public void setH(List<LanguageBean$DataBean$FromlistBean$HBean> h) {
            this.h = h;
        }
    }
