package com.torterex.enterprise.activity.trans;

import com.torterex.enterprise.bean.MyTranslationInfo;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

/**
 * Accepts PDF, Word, Excel and PowerPoint files by extension, ignoring case. As a side effect, it
 * adds those whose name contains activity.fileName to files.
 */
class PicReadFileFilter implements FileFilter {

    final PicReadActivity activity;
    final ArrayList files;

    PicReadFileFilter(PicReadActivity activity, ArrayList files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        int i = name.lastIndexOf(".");
        String str;
        if (i != -1) {
            str = name.substring(i);
            if (str.equalsIgnoreCase(".pdf") || str.equalsIgnoreCase(".doc") || str.equalsIgnoreCase(".docx") ||
                    str.equalsIgnoreCase(".xls") || str.equalsIgnoreCase(".xlsx") || str.equalsIgnoreCase(".ppt") ||
                    str.equalsIgnoreCase(".pptx")) {
                // The return value ignores this name check: "x.PDF" is accepted even when it is
                // not added to files. Names without a dot, directories included, are rejected.
                if (name.contains(activity.fileName)) {
                    MyTranslationInfo info = new MyTranslationInfo();
                    info.setTitle(file.getName());
                    info.setLocalpath(file.getAbsolutePath());
                    files.add(info);
                }
                return true;
            }
        } else if (file.isDirectory()) {
        }
        return false;
    }
}
