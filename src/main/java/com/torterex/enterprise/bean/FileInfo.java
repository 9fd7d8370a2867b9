package com.torterex.enterprise.bean;

/**
 * A document file on the device: name, path, size and modified time.
 */
public class FileInfo {
    private String fileName;
    private String filePath;
    private long fileSize;
    private String time;

    public void setFileName(String fileName) {
        this.fileName = fileName;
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
}
