/*
 * Displays web content in a WebView, either a remote page or an HTML string, and hands images back
 * to the page when it asks for a file. The fromActivity extra picks both the title and how the
 * content is loaded. Picked images arrive in onActivityResult: request 2 handles a camera shot and
 * request 3 a gallery pick. The resulting Uri, or null, goes to uploadCallback. GroupWebViewClient
 * and AlertChromeClient receive this activity as the WebView's client and chrome client.
 */
package com.zenronix.ylsh.activity.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.util.ImageUtil;

import java.io.File;

@SuppressLint("SetJavaScriptEnabled")
public class GroupImagesActivity extends Activity {

	private WebView webView;//分组图片webview
	private String imageUrl;//url或html内容
	private String goodName;
	
	/**
	 * Pending WebView file callback; onActivityResult ignores results while it is null and clears
	 * it after one delivery.
	 */
	private ValueCallback<Uri> uploadCallback;
    private boolean uploadPending = false;
    
	Uri imageUri;
	String imagePath;
	String cacheDir = "";

	private Uri resolveImageUri(Intent intent) {
        Uri uri = null;
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        // Looks up the file system path of the picked content through the MediaStore DATA column;
        // a null cursor gets the same format toast and a null result.
        Cursor cursor = this.managedQuery(intent.getData(),
                filePathColumn, null, null, null);
        if (cursor == null) {
            Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
        } else {
            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
            cursor.moveToFirst();
            String picturePath = cursor.getString(columnIndex);
            // The suffix test only knows these four spellings: "a.png" and "a.JPG" pass, while
            // "a.Png" or "a.jpeg" fall through to the toast and a null result.
            if(null != picturePath 
        			&& (picturePath.endsWith(".png") || picturePath.endsWith(".PNG") || picturePath.endsWith(".jpg") || picturePath.endsWith(".JPG"))) {
        		uri = Uri.fromFile(ImageUtil.compressAndSave(picturePath, cacheDir));
        	}else {
        		Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
        	}
        }
		return uri;
    }
    
    private void saveCameraImage() {
		// imagePath must already name the captured photo; it is registered with the media store,
		// and a compressed copy is written to cacheDir whose returned file is not kept.
		File file = new File(imagePath);
		insertIntoGallery(file);
		ImageUtil.compressAndSave(file.getPath(), cacheDir);
	}
    
	/**
     * insert image info. into system database
     * 
     */
    private void insertIntoGallery(File file) {
    	ContentValues cv = new ContentValues();
		cv.put(Media.DATA, file.getAbsolutePath());
		cv.put(Media.MIME_TYPE, "image/jpeg");
		getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, cv);
    }
    
	@Override
    protected void onActivityResult(int requestCode, int resultCode,
    		Intent intent) {
    	if(uploadCallback != null) {
    		Uri result = null;
        	if (requestCode == 2){// 拍照
        		if (resultCode == RESULT_OK) {
        			// Any exception while saving leaves result null, so the callback is still
        			// answered.
        			try{
        				saveCameraImage();
        				result = imageUri;
        			}catch (Exception e){
        				e.printStackTrace();
        			}
        		}
        	}else if (requestCode == 3){// 相册选择
        		if (intent != null) {
        			result = resolveImageUri(intent);
        		}
        	}
        	//将选择结果返回给WebView
        	uploadCallback.onReceiveValue(result);
        	uploadCallback = null;
        	super.onActivityResult(requestCode, resultCode, intent);
    	}
    }
	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_images);
		this.imageUrl = getIntent().getStringExtra("groupImages");
		this.goodName = getIntent().getStringExtra("goodName");
		TextView titleTv = (TextView)findViewById(R.id.windowTitle);
		String fromActivity = getIntent().getStringExtra("fromActivity");
		// The three known source tags set a fixed title; any other value, including none, gives
		// the generic detail title.
		if (fromActivity!=null && "RegisterActivity".equals(fromActivity)) {
			titleTv.setText("银联用户服务协议");
		}else
			if (fromActivity!=null && "PersonalInformationActivity".equals(fromActivity)) {
				titleTv.setText("支付帮助");
		}else if (fromActivity!=null && "晒单有奖".equals(fromActivity)) {
			titleTv.setText("晒单有奖");
		}else{
			titleTv.setText("图文详情");
		}
		webView = (WebView)findViewById(R.id.webview);
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setBuiltInZoomControls(true);//启用内置缩放
		ws.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);// 只有一列，所有文字纵向显示
		//根据来源加载页面
		if (fromActivity!=null && "RegisterActivity".equals(fromActivity)
				||fromActivity!=null && "PersonalInformationActivity".equals(fromActivity)) {
			webView.loadUrl(imageUrl);
		}else if (fromActivity!=null && "晒单有奖".equals(fromActivity)) {
			//增加mobile参数
			if (MainApplication.currentCustomer!=null) {
				webView.loadUrl(imageUrl+"?mobile="+ MainApplication.currentCustomer.getUserName());
			}else
				webView.loadUrl(imageUrl);
		}else{
			// Default path: imageUrl holds HTML markup and is loaded with no base URL.
			webView.loadDataWithBaseURL(null, imageUrl, "text/html", "utf-8", null);
		}
		
		webView.setWebViewClient(new GroupWebViewClient(this));
		//设置WebChromeClient类
        webView.setWebChromeClient(new AlertChromeClient(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back first steps through the WebView's history; only when there is no page to return to
		// does it finish the activity, still passing the key on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
			webView.goBack();
			return true;
		}else{
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
			}
			return super.onKeyDown(keyCode, event);
		}
	}
	
	public void topClick(View view){
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
}
