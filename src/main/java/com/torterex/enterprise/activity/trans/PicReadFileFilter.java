/*
 * FileFilter that accepts office-document files and, as a side effect, collects some of them into
 * the shared files list. A file is accepted when the text from its last dot matches one of seven
 * document extensions, compared case-insensitively. It is added to the list as a MyTranslationInfo
 * with its name and absolute path only if its name also contains activity.fileName.
 */
package com.torterex.enterprise.activity.trans;

import com.torterex.enterprise.bean.MyTranslationInfo;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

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
        // A name with no dot is never accepted, whether it is a file or a directory; "report.PDF"
        // yields ".PDF", which matches.
        int dot = name.lastIndexOf(".");
        String suffix;
        if (dot != -1) {
            suffix = name.substring(dot);
            if (suffix.equalsIgnoreCase(".pdf") || suffix.equalsIgnoreCase(".doc") || suffix.equalsIgnoreCase(".docx") ||
                    suffix.equalsIgnoreCase(".xls") || suffix.equalsIgnoreCase(".xlsx") || suffix.equalsIgnoreCase(".ppt") ||
                    suffix.equalsIgnoreCase(".pptx")) {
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
