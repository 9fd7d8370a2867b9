/*
 * Picks PDF, Word, Excel and PowerPoint files out of a directory listing by extension, appending a
 * MyTranslationInfo record to the constructor's list for each file it accepts. A record is added
 * exactly when accept returns true, so the listing result and the list match.
 */
package com.torterex.enterprise.fragment;

import com.torterex.enterprise.bean.MyTranslationInfo;
import com.torterex.enterprise.utils.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

/**
 * Collects supported document files into the given list while filtering.
 */
class LocalFileFilter implements FileFilter {

    final LocalTransFileFragment fragment;

    /**
     * Raw list owned by the caller; accept appends to it as the listing runs.
     */
    final ArrayList files;

    LocalFileFilter(LocalTransFileFragment fragment, ArrayList list) {
        this.fragment = fragment;
        files = list;
    }

    @Override
    public boolean accept(File pathname) {
        String fileName = pathname.getName();
        // Uses the last dot, so 'report.v2.DOCX' gives '.DOCX', which matches case-insensitively
        // below.
        int i = fileName.lastIndexOf(".");
        if (i != -1) {
            String substring = fileName.substring(i);
            if (substring.equalsIgnoreCase(".pdf") || substring.equalsIgnoreCase(".doc") || substring.equalsIgnoreCase(".docx") || substring.equalsIgnoreCase(".xls") || substring.equalsIgnoreCase(".xlsx") || substring.equalsIgnoreCase(".ppt") || substring.equalsIgnoreCase(".pptx")) {
                MyTranslationInfo myTranslationInfo = new MyTranslationInfo();
                myTranslationInfo.setTitle(pathname.getName());
                myTranslationInfo.setLocalpath(pathname.getAbsolutePath());
                myTranslationInfo.setTime(FileUtils.formatModifiedTime(pathname));
                // Old and new formats share one type: '.docx' is stored as '.doc', '.xlsx' as
                // '.xls' and '.pptx' as '.ppt'.
                if (substring.equalsIgnoreCase(".pdf")) {
                    myTranslationInfo.setDocType(".pdf");
                } else if (substring.equalsIgnoreCase(".doc") || substring.equalsIgnoreCase(".docx")) {
                    myTranslationInfo.setDocType(".doc");
                } else if (substring.equalsIgnoreCase(".xls") || substring.equalsIgnoreCase(".xlsx")) {
                    myTranslationInfo.setDocType(".xls");
                } else if (substring.equalsIgnoreCase(".ppt") || substring.equalsIgnoreCase(".pptx")) {
                    myTranslationInfo.setDocType(".ppt");
                }
                files.add(myTranslationInfo);
                return true;
            }

            return false;
        } else if (pathname.isDirectory()) {
            return false;
        } else {
            return false;
        }
    }
}
