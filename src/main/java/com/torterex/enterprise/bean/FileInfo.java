/*
 * Plain holder that FileUtils.buildFileInfo fills from a File; the Home tab reads back the name,
 * path and chosen flag, while size and time have setters only.
 */
package com.torterex.enterprise.bean;

/**
 * A local document or picture offered on the Home tab: its name, path, size and modified time,
 * and whether it is the one picked for translation.
 */
public class FileInfo {
    private String fileName;
    private String filePath;
    private long fileSize;
    private String time;
    /**
     * False on a new instance, so nothing counts as picked until setBeChoosen(true) is called.
     */
    private boolean beChoosen;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isBeChoosen() {
        return beChoosen;
    }

    public void setBeChoosen(boolean beChoosen) {
        this.beChoosen = beChoosen;
    }
}
