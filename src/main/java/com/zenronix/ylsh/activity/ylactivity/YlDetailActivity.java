/*
 * Shows one promotion in a WebView and can save files from it and open them. onCreate chooses the
 * source from the launching Intent: a "url" extra, an external link from "out_url", or the HTML
 * content of a serialized YlActivityVo. Page downloads go to DetailDownloadListener, and
 * FileDownloadTask calls showProgressDialog, saveStreamToSdCard, dismissProgressDialog and
 * createOpenFileIntent in that order. progressDialog is shared with YlDetailDismissListener, which
 * sets it to null when the dialog closes.
 */
package com.zenronix.ylsh.activity.ylactivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.YlActivityVo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class YlDetailActivity extends BaseActivity {

	/**
	 * Set from the "url" extra; when present it takes priority over the other two sources.
	 */
	private String url;
	
	private Boolean isExternalLink; //是否为外部链接
	
	private YlActivityVo activityVo;
	
	ProgressDialog progressDialog;

	private String getMimeType(File file) {
        String mimeType = "*/*";
        String fName = file.getName();
        //获取后缀名前的分隔符"."在fName中的位置。
        int dotIndex = fName.lastIndexOf(".");
        /* 获取文件的后缀名 */
        String end = fName.substring(dotIndex + 1,fName.length()).toLowerCase();
        if(end.equals("pdf")){
            mimeType = "application/pdf";
        }else if(end.equals("m4a") || end.equals("mp3") || end.equals("mid") ||
                end.equals("xmf") || end.equals("ogg") || end.equals("wav")){
            mimeType = "audio/*";
        }else if(end.equals("3gp") || end.equals("mp4")){
            mimeType = "video/*";
        }else if(end.equals("jpg") || end.equals("gif") || end.equals("png") ||
                end.equals("jpeg") || end.equals("bmp")){
            mimeType = "image/*";
        }else if(end.equals("apk")){
            mimeType = "application/vnd.android.package-archive";
        }
        return mimeType;
    }
	
	final void showProgressDialog() {
		// The null check stops a second dialog from opening while one is showing. The field is
		// reset by dismissProgressDialog or by the dismiss listener.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(YlDetailActivity.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("正在下载，请等待...");
			progressDialog.setIndeterminate(false);
			// The back key can cancel the dialog but a touch outside cannot; a cancel also
			// dismisses it, so the listener still clears the field.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnDismissListener(new YlDetailDismissListener(this));
			progressDialog.show();
		}
	}
	
	final void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Dismissing also fires YlDetailDismissListener, which sets this same field to null.
			progressDialog = null;
		}
	}
	
	public Intent createOpenFileIntent(File f) {
		// Builds a file URI for the saved file with the guessed type. The Intent is flagged
		// NEW_TASK so any app that handles that type can open it.
		Uri uri = Uri.fromFile(f);  
        String mimeType = getMimeType(f);
        Log.i("tag", "type=" + mimeType);
        /* 设置intent的VIEW动作 */  
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        /* 设置intent所要打开的uri和type */  
        intent.setDataAndType(uri, mimeType); 
        return intent;
	}
	
	public void saveStreamToSdCard(String fileName, InputStream is) {
		// Writes only when external storage is mounted; otherwise it logs and returns without
		// writing.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File dir = Environment.getExternalStorageDirectory();
			File file = new File(dir, fileName);
			FileOutputStream fos = null;
			try {
				// Creates the file or overwrites an existing one, then copies the stream in 2 KB
				// chunks until read returns -1. The input stream is left for the caller to close.
				fos = new FileOutputStream(file);
				byte[] buf = new byte[2048];
				int len;
				while ((len = is.read(buf)) != -1) {
					fos.write(buf, 0, len);
				}
				fos.flush();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			Log.i("tag", "NO SDCard.");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ylactivity_detail);
		TextView title = (TextView)findViewById(R.id.header_txtview_title);
		title.setSelected(true);
		WebView  webView=(WebView)findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setBuiltInZoomControls(true);	
		webView.setWebViewClient(new DetailWebViewClient(YlDetailActivity.this));				
		webView.setDownloadListener(new DetailDownloadListener(YlDetailActivity.this));
		
		Intent intent =  getIntent();
		this.url = intent.getStringExtra("url");
		// The flag defaults to false when the extra is missing.
		isExternalLink = intent.getExtras().getBoolean("out_ulr_flag", false);
		
		// Checks the sources in order: the "url" extra first, then the external-link flag, then
		// the serialized item.
		if (null == url) {
			if (isExternalLink) {
				title.setText(intent.getExtras().getString("out_ulr_name"));
				String externalLink = intent.getExtras().getString("out_url");
				if (-1 == externalLink.toLowerCase().indexOf("http://") && -1 == externalLink.toLowerCase().indexOf("https://")) {
					externalLink = "http://" + externalLink;
				}
				webView.loadUrl(externalLink);
			} else {
				activityVo = (YlActivityVo)intent.getExtras().get("YlActivityVo");
				title.setText(activityVo.getTitle());
				Log.i("html", activityVo.getContent());
				// The content is rendered as HTML with a null base URL.
				webView.loadDataWithBaseURL(null, activityVo.getContent(), "text/html", "utf-8", null);
			}			
		} else {
			title.setText("手机流量充值");
			webView.loadUrl(url);
		}	
	}
	
	public void topClick(View v){
		// Only the header's back item finishes the page.
		if(v.getId()==R.id.header_txtview_back){
			finish();
		}
	}

}
