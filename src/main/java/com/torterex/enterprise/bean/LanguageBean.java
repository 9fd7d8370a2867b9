/*
 * Models a response that carries a code string and a nested tree of language entries: LanguageBean
 * holds DataBean, which holds a flat fromHot list plus a FromlistBean whose seven lists each hold
 * their own entry class. All eight entry classes share the same eight fields, yet each is a
 * separate type, so an entry cannot be moved between lists without copying it field by field.
 * Every level is a mutable holder whose getters return the stored references and whose setters
 * keep what they receive, so callers share list instances rather than owning copies.
 */
package com.torterex.enterprise.bean;

import java.util.List;

public class LanguageBean {

    /**
     * code is never read or checked in this class, and it stays null until setCode is called.
     */
    private String code;
    /**
     * data is null until setData is called, so a chain such as getData().getFromHot() throws
     * NullPointerException on a fresh LanguageBean.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean itself, so changes made through it are seen by every holder of
     * this LanguageBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the given reference without copying; passing null clears the whole nested tree.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds two collections of entries: fromHot as one list of FromHotBean, and fromlist as a
     * FromlistBean that splits entries across seven separately typed lists.
     */
    public static class DataBean {
        /**
         * Both fields start null; an empty list and a null list are different states to a reader,
         * since only the first can be iterated safely.
         */
        private List<FromHotBean> fromHot;
        private FromlistBean fromlist;

        /**
         * Returns the live list, so adding or removing items through it changes what this DataBean
         * holds.
         */
        public List<FromHotBean> getFromHot() {
            return fromHot;
        }

        public FromlistBean getFromlist() {
            return fromlist;
        }

        /**
         * Keeps the caller's list, so later changes to that list by the caller show through
         * getFromHot.
         */
        public void setFromHot(List<FromHotBean> fromHot) {
            this.fromHot = fromHot;
        }

        public void setFromlist(FromlistBean fromlist) {
            this.fromlist = fromlist;
        }

        /**
         * One entry of fromHot, with the same eight fields as each FromlistBean entry class;
         * because it is a distinct type, a FromHotBean cannot be placed in a List<ABean> or any
         * other FromlistBean list.
         */
        public static class FromHotBean {

            /**
             * firstLetter has no length or character check, so it may hold more than one character
             * or be null.
             */
            private String firstLetter;
            /**
             * The four popularity and state counters and isImg are ints defaulting to 0, so an
             * unset value cannot be told apart from an explicit 0.
             */
            private int fromPopular;
            private int fromState;
            private int isImg;
            private String languageCode;
            private String languageName;
            private int toPopular;
            /**
             * toState, like fromState, is a raw int; no set of allowed values is enforced.
             */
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

            /**
             * isImg is an int rather than a boolean, so any integer is stored and returned
             * unchanged; callers decide which values count as set.
             */
            public int getIsImg() {
                return isImg;
            }

            /**
             * languageCode and languageName are independent Strings; nothing ties one to the other
             * or rejects null.
             */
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

            /**
             * Accepts any int, negative values included.
             */
            public void setFromPopular(int fromPopular) {
                this.fromPopular = fromPopular;
            }

            public void setFromState(int fromState) {
                this.fromState = fromState;
            }

            public void setIsImg(int isImg) {
                this.isImg = isImg;
            }

            /**
             * Takes the code as given, so two entries with the same languageCode can sit in one
             * list without conflict.
             */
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

        /**
         * Holds seven lists, each typed to its own entry class, so a List<ABean> can only go
         * through setA and getA; all seven start null until their setters run.
         */
        public static class FromlistBean {
            // field names match the JSON keys used for deserialization
            private List<ABean> a;
            /**
             * b, d, e, f, g and h follow the same pattern as a, each paired with its own entry
             * class.
             */
            private List<BBean> b;
            private List<DBean> d;
            private List<EBean> e;
            private List<FBean> f;
            private List<GBean> g;
            private List<HBean> h;

            /**
             * Returns the stored list itself rather than a copy; a null result means setA was
             * never called or was given null.
             */
            public List<ABean> getA() {
                return a;
            }

            public List<BBean> getB() {
                return b;
            }

            public List<DBean> getD() {
                return d;
            }

            public List<EBean> getE() {
                return e;
            }

            public List<FBean> getF() {
                return f;
            }

            public List<GBean> getG() {
                return g;
            }

            /**
             * getH, like the other six getters, hands back null rather than an empty list when its
             * field was never set.
             */
            public List<HBean> getH() {
                return h;
            }

            /**
             * Stores the caller's list reference, so the caller and this FromlistBean then share
             * one list.
             */
            public void setA(List<ABean> a) {
                this.a = a;
            }

            public void setB(List<BBean> b) {
                this.b = b;
            }

            public void setD(List<DBean> d) {
                this.d = d;
            }

            public void setE(List<EBean> e) {
                this.e = e;
            }

            public void setF(List<FBean> f) {
                this.f = f;
            }

            public void setG(List<GBean> g) {
                this.g = g;
            }

            /**
             * Replaces the whole list reference; items in the previous list are not merged or
             * moved.
             */
            public void setH(List<HBean> h) {
                this.h = h;
            }

            /**
             * Entry type for list a; its fields and accessors match FromHotBean one for one, so
             * copying an entry between the two means reading each getter and calling the matching
             * setter.
             */
            public static class ABean {

                /**
                 * firstLetter is stored as given; nothing here derives it from languageName or
                 * forces upper case.
                 */
                private String firstLetter;
                /**
                 * The int fields start at 0 on a new ABean.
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

                /**
                 * Returns whatever int was set, 0 by default; no mapping to true or false happens
                 * here.
                 */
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

                /**
                 * Returns the value last passed to setToState, or 0 if none was.
                 */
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

                /**
                 * No format check is made on the code, so any text, or null, is kept as is.
                 */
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

            /**
             * Entry type for list b, field for field the same as ABean; the separate class keeps
             * List<BBean> and List<ABean> from being mixed at compile time.
             */
            public static class BBean {

                private String firstLetter;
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

            /**
             * Entry type for list d, with the same eight fields and plain accessors as the other
             * entry classes.
             */
            public static class DBean {

                /**
                 * As in every entry class, the two String fields start null and the six int fields
                 * start at 0.
                 */
                private String firstLetter;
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

            /**
             * Entry type for list e; like its siblings it performs no validation in any setter.
             */
            public static class EBean {

                private String firstLetter;
                private int fromPopular;
                private int fromState;
                private int isImg;
                private String languageCode;
                private String languageName;
                private int toPopular;
                private int toState;

                /**
                 * Returns the stored String, null when setFirstLetter was never called.
                 */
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

                /**
                 * Reads the field directly; the value is whatever the last setToPopular call
                 * stored.
                 */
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

            /**
             * Entry type for list f, identical in shape to ABean.
             */
            public static class FBean {

                private String firstLetter;
                private int fromPopular;
                private int fromState;
                private int isImg;
                private String languageCode;
                private String languageName;
                private int toPopular;
                private int toState;

                /**
                 * Each getter here reads its field directly, so values change only through the
                 * matching setter.
                 */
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

                /**
                 * Accepts null, after which getLanguageName returns null.
                 */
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

            /**
             * Entry type for list g; the same field set appears again, so a change to the entry
             * shape has to be made in all eight entry classes to keep them matching.
             */
            public static class GBean {

                private String firstLetter;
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

                /**
                 * Overwrites the name with no trimming or length limit.
                 */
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

            /**
             * Entry type for list h, the last of the seven typed lists held by FromlistBean.
             */
            public static class HBean {

                private String firstLetter;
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

                /**
                 * Stores the letter as given; sorting or grouping by it is left to callers.
                 */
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

                /**
                 * As in each entry class, the setter overwrites the previous value with no range
                 * check.
                 */
                public void setToPopular(int toPopular) {
                    this.toPopular = toPopular;
                }

                public void setToState(int toState) {
                    this.toState = toState;
                }
            }
        }
    }
}
