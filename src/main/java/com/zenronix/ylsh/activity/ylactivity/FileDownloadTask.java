/*
 * Downloads a file from a URL off the main thread into external storage, then opens it.
 * onPreExecute shows the activity's progress dialog, and doInBackground calls downloadFile.
 * onPostExecute passes the resulting name to showResult, which dismisses the dialog and then
 * either shows an error toast or starts a view Intent for the file. The only value handed from the
 * background step to the UI step is the file name, or null on failure.
 */
package com.zenronix.ylsh.activity.ylactivity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProxySelector;
import java.net.URLDecoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;

class FileDownloadTask extends AsyncTask {

	final YlDetailActivity activity;
	
	FileDownloadTask(YlDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
	 * test. Appending the separator stops a sibling such as "/sdcard2" from matching the base
	 * "/sdcard". Any IOException counts as outside.
	 */
	private static boolean isInsideDirectory(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			String path = file.getCanonicalPath();
			return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	
	
	protected String downloadFile(String... params) {
		String url = params[0];
		// The name is the URL-decoded text after the last slash, so ".../b%20c.pdf" gives "b
		// c.pdf".
		String fileName =  url.substring(url.lastIndexOf("/") + 1);
		fileName = URLDecoder.decode(fileName);  
		Log.i("tag", "fileName=" + fileName);
		File dir = Environment.getExternalStorageDirectory();         
        File file = new File(dir, fileName);
        // A decoded name such as "../x" resolves outside the storage root and is refused with
        // null.
        if (!isInsideDirectory(dir, file)) {
        	Log.i("tag", "Invalid file name.");
        	return null;
        }
        // An existing file is not downloaded again, but its name is still returned so it gets
        // opened.
        if (file.exists()) {
        	Log.i("tag", "The file has already exists.");
        } else {
        	DefaultHttpClient httpclient = new DefaultHttpClient();	
        	// Connections follow the system's default ProxySelector.
        	httpclient.setRoutePlanner(new ProxySelectorRoutePlanner(httpclient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
    		HttpGet httpget = new HttpGet(url); 
    		HttpResponse response;
    		try {
    			response = httpclient.execute(httpget);
    			// Only a 200 reply writes the file; any other status or any exception makes the
    			// result null.
    			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
    				InputStream is = response.getEntity().getContent();
    				try {
    					activity.saveStreamToSdCard(fileName, is);
    				} finally {
    					is.close();
    				}
    			} else {
    				fileName = null;
    			}
    		} catch (Exception e) {
    			e.printStackTrace();
    			fileName = null;
    		} finally {
    			// Runs on success and failure alike, releasing the client's connections.
    			httpclient.getConnectionManager().shutdown();
    		}
        }	
        return fileName;
	}

	
	protected void showResult(String result) {
		super.onPostExecute(result);
		activity.dismissProgressDialog();
		// A null result covers a refused name, a non-200 reply and any exception.
		if (null == result) {
			Toast.makeText(activity, "连接错误！请稍后再试！", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, "已保存到/storage/emulated/0/目录下", Toast.LENGTH_LONG).show();
			File dir = Environment.getExternalStorageDirectory();     
			File file = new File(dir, result);
			Log.i("tag", "Path=" + file.getAbsolutePath());
			Intent intent = activity.createOpenFileIntent(file);
			activity.startActivity(intent);
		}
	}
	
	
	protected void handleProgress(Void... values) {
		super.onProgressUpdate(values);
	}

	
	@Override
	protected Object doInBackground(Object... params) {
		return downloadFile((String[])params);
	}

	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}


	@Override
	protected void onPostExecute(Object result) {
		showResult((String)result);
	}


	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showProgressDialog();
	}


	@Override
	protected void onProgressUpdate(Object... values) {
		handleProgress((Void[])values);
	}
	
}
