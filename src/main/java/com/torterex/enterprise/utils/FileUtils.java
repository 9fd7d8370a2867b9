/*
 * Turns a File into the FileInfo shown in lists: buildFileInfo reads the name, path and length,
 * and formatModifiedTime renders the modified time as local text; deleteFile removes a file.
 */
package com.torterex.enterprise.utils;

import com.torterex.enterprise.bean.FileInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** 
 * Class FileUtils 
 * 
 * @description: 文件通用类
 */
public class FileUtils {
	/**
	 * 格式化修改时间
	 */
	public static String formatModifiedTime(File file) {

		// Uses the device's default time zone and locale.
		Calendar cal = Calendar.getInstance();
		// A missing file reports 0, which formats as the epoch in local time.
		long time = file.lastModified();
		// Created per call, because SimpleDateFormat instances must not be shared across threads.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		cal.setTimeInMillis(time);
		// The pattern uses a 24-hour clock with zero padding, so 9:05 AM shows as 09:05:00.
		return formatter.format(cal.getTime());
	}

	/**
	 * 获取FileInfo
	 */
	public static FileInfo buildFileInfo(File file) {
		// The chosen flag is left false.
		FileInfo fileInfo = new FileInfo();
		fileInfo.setFileName(file.getName());
		fileInfo.setFilePath(file.getPath());
		// Size is 0 when the file does not exist.
		fileInfo.setFileSize(file.length());
		fileInfo.setTime(FileUtils.formatModifiedTime(file));

		int pos = file.getName().lastIndexOf(".");
		if (pos > 0) {
			file.getName().substring(pos + 1);
		}

		return fileInfo;
	}

	/**
	 * Removes a file, such as a camera capture that has been copied elsewhere.
	 */
	public static void deleteFile(File file) {
		// delete() reports success as a boolean that is not returned, so callers cannot tell
		// whether the file remains.
		file.delete();
	}

}
