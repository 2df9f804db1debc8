/*
 * Shows a swipeable gallery of images whose relative paths come in the "imagesList" extra, and
 * saves the current one to external storage. onCreate builds one ImageView per path and loads each
 * with Picasso from a fixed upload host. It then creates ImagePagerAdapter and a matching row of
 * dots, the first marked focused. currentPosition selects which image uploadImage writes out.
 */
package com.zenronix.ylsh.activity.store;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.util.PicCacheManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageShowActivity extends BaseActivity{
	
	private ViewPager viewPager;//图片容器
	private LinearLayout dotContainer;//小圆点容器
	protected PicCacheManager imageHelper;//图片缓存

	List<ImageView> imageViews;//图片集合
	List<View> dotViews;//小圆点集合
	
	int currentPosition = 0;//当前显示第几张图片
	private List<String> imageUrls = new ArrayList<String>();//图片地址集合
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_show);
		imageHelper = PicCacheManager.getInstance();
		Bundle data = getIntent().getExtras();
		imageUrls = (List<String>)data.get("imagesList");
		viewPager = (ViewPager)this.findViewById(R.id.viewpager_imageshow);
		viewPager.removeAllViews();
		dotContainer = (LinearLayout)findViewById(R.id.dot_container);
		dotContainer.removeAllViews();
		// Filled completely before the pager adapter is created, and the dot loop runs once per
		// entry, so dots and pages match in number.
		imageViews = new ArrayList<ImageView>();
		viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
		
		
		for(String item : imageUrls) {
			ImageView imageView = new ImageView(this);
            // Each path is appended directly to the base; the loading drawable serves as both
            // placeholder and error image.
            Picasso.with(this).load("http://203.0.113.10/upl/uploads" + item).placeholder(R.drawable.img_loading).error(R.drawable.img_loading).into(imageView);
            imageViews.add(imageView);
		}
		
		ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);

		//添加小圆点
		dotViews = new ArrayList<View>();
		for(int i=0; i<imageViews.size(); i++) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View dotView = inflater.inflate(R.layout.common_dot, null);
			View dotSmall = dotView.findViewById(R.id.dot_small);
			if(i == 0) dotSmall.setBackgroundResource(R.drawable.dot_focused);
			dotContainer.addView(dotView);
			dotViews.add(dotView);
		}
	}

	
	/**
	 * 保存当前图片到本地
	 */
	public void uploadImage(View view) {

		Log.i("image下载", currentPosition+"");
		// The file name is the last "/" segment: "/goods/12/a.png" saves as "/sdcard/ylsh/a.png",
		// written as JPEG at quality 80 whatever the extension says.
		String[]item = imageUrls.get(currentPosition).split("/");
		imageViews.get(currentPosition).setDrawingCacheEnabled(true);
		// Captures what the ImageView currently draws, so an image still loading saves the
		// placeholder.
		Bitmap bitmap = imageViews.get(currentPosition).getDrawingCache(true);
		File appDir = new File("/sdcard/ylsh/");
		if (!appDir.exists()) {
        	// mkdir creates only this last directory level.
        	appDir.mkdir();
		}
		File file = new File("/sdcard/ylsh/"+item[item.length-1]);
		BufferedOutputStream bos = null;
		try {
			bos = new BufferedOutputStream(new FileOutputStream(file));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
			bos.close();
			showLongToast("图片保存至:/sdcard/ylsh/"+item[item.length-1]);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					// On success the stream was already closed; this second close covers the
					// failure path, and its error is ignored.
					bos.close();
				} catch (Exception ignored) {
				}
			}
		}
	}
}
