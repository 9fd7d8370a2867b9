package com.torterex.enterprise.bean;

import java.util.List;

/**
 * Carries fromHot as a flat list and fromlist as a nested object of lists; either stays null until
 * set.
 */
public class LanguageBean$DataBean {
        private List<LanguageBean$DataBean$FromHotBean> fromHot;
        private LanguageBean$DataBean$FromlistBean fromlist;

        public List<LanguageBean$DataBean$FromHotBean> getFromHot() {
            return fromHot;
        }

        public LanguageBean$DataBean$FromlistBean getFromlist() {
            return fromlist;
        }

        public void setFromHot(List<LanguageBean$DataBean$FromHotBean> fromHot) {
            this.fromHot = fromHot;
        }

        public void setFromlist(LanguageBean$DataBean$FromlistBean fromlist) {
            this.fromlist = fromlist;
        }
    }
