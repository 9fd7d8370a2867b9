/*
 * A background thread streams the app package from ApiUrls.appDownloadUrl into external storage.
 * It reports progress to both a ProgressDialog and a DownloadListener. The target File is stored
 * in homeFragment.apkFile, and the listener's onFinish or onError then receives that same field.
 * All listener callbacks run on this worker thread, not on the UI thread.
 */
package com.torterex.enterprise.fragment;

import android.app.ProgressDialog;
import android.os.Environment;

import com.torterex.enterprise.listener.DownloadListener;
import com.torterex.enterprise.api.ApiUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * 线程请求下载
 */
class DownloadThread extends Thread {
	final HomeFragment homeFragment;
	final ProgressDialog progressDialog;
	final DownloadListener downloadListener;
	DownloadThread(HomeFragment homeFragment,ProgressDialog progressDialog,DownloadListener downloadListener){
		this.homeFragment=homeFragment;
		this.progressDialog=progressDialog;
		this.downloadListener=downloadListener;
	}
	@Override
	public void run() {
		InputStream stream = null;
		FileOutputStream fos = null;
		int current = 0;
		String apkUrl = "";
		try {
			apkUrl = ApiUrls.appDownloadUrl;
			URL url = new URL(apkUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		HttpClient httpClient = new DefaultHttpClient();
		HttpParams httpParams = httpClient.getParams();
		httpParams.setParameter("http.connection.timeout", 5000);
		httpParams.setParameter("http.socket.timeout", 5000);
		HttpGet httpGet = new HttpGet(apkUrl);
		try {
			HttpResponse mHttpResponse = httpClient.execute(httpGet);
			HttpEntity httpEntity = mHttpResponse.getEntity();
			// The length is cast to int, and it becomes both the dialog maximum and the divisor
			// for the percentage below.
			int fileSize = (int) httpEntity.getContentLength();
			progressDialog.setMax(fileSize);
			stream = httpEntity.getContent();
			int percent = 0;
			int oldPercent = 0;
			// The local file name is the URL's last path segment; for example, a URL ending in
			// /files/app.apk is saved as app.apk in the external storage root.
			String fileName = ApiUrls.appDownloadUrl.substring(ApiUrls.appDownloadUrl.lastIndexOf("/") + 1);
			if (stream != null) {
				homeFragment.apkFile = new File(Environment.getExternalStorageDirectory(), fileName);
				fos = new FileOutputStream(homeFragment.apkFile);
				byte[] buf = new byte[1024 * 4];
				while (true) {
					int numread = stream.read(buf);
					if (numread == -1) {
						break;
					}
					fos.write(buf, 0, numread);
					current += numread;
					progressDialog.setProgress(current);
					// current is widened to long before multiplying, so large byte counts do not
					// overflow; for example, 409600 of 1024000 bytes gives 40.
					percent = Math.abs((int)(current * 100L / fileSize));
					// A percentage is reported only when it changed and is divisible by 10, 4 or
					// 7; for example, 20, 21 and 24 are reported while 22 and 23 are skipped.
					if (oldPercent != percent && (percent % 10 == 0 || percent % 4 == 0 || percent % 7 == 0)) {
						oldPercent = percent;
						downloadListener.onProgress(oldPercent);
					}
				}
			}
			fos.flush();
			if (fos != null) {
				fos.close();
			}
			// Runs only after the read loop ends, and it passes the file object assigned above.
			downloadListener.onFinish(homeFragment.apkFile);
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure in the request, read or write lands here, and onError receives whatever
			// homeFragment.apkFile holds at that moment.
			downloadListener.onError(homeFragment.apkFile);
		}
	}
}
