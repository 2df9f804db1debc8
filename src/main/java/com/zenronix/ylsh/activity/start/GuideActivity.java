/*
 * Shows the first-run guide as five swipeable pages with full-screen drawable backgrounds, plus a
 * row of dots that marks the current page. onCreate records that the guide has been shown.
 * initViewPager then creates the shared page list and adapter, and initData fills the list, sets
 * the adapter and page-change listener, and prepares the dots. The last page holds the action
 * button, whose SkipClickListener either opens the main screen or, for a KEY launch, only closes
 * the guide.
 */
package com.zenronix.ylsh.activity.start;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.GuidePagerAdapter;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.util.AppUtil;
import com.zenronix.ylsh.util.DensityUtil;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
	
	// 定义ViewPager对象
	private ViewPager viewPager;

	// 定义ViewPager适配器
	private GuidePagerAdapter pagerAdapter;

	// 定义一个ArrayList来存放View
	private ArrayList<View> pageViews;

	// 记录当前选中位置
	private int currentPage;

	/**
	 * Package-visible so that SkipClickListener can read the button's label and choose between
	 * closing the guide and opening the main screen.
	 */
	Button actionButton;

	private int pageIndex = 0;

	/**
	 * 设置当前page的小圆点
	 * 
	 * @param position
	 */
	void selectDot(int position) {
		// Ignores positions outside the page list and a repeat of the current page, so only a real
		// change swaps dots. A disabled dot marks the selected page: moving from 0 to 2 disables
		// dot 2 and re-enables dot 0.
		if (position < 0 || position > pageViews.size() - 1
				|| currentPage == position) {
			return;
		}

		dotViews[position].setEnabled(false);
		dotViews[currentPage].setEnabled(true);

		currentPage = position;
	}

	// 小圆点
	private ImageView[] dotViews;

	/**
	 * 初始化所有小圆点
	 */
	private void initDots() {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dotsPanel);
		// Must run after the pages are added, since the array is sized from pageViews. The
		// dotsPanel layout needs at least one child ImageView per page.
		dotViews = new ImageView[pageViews.size()];

		for (int i = 0; i < pageViews.size(); i++) {
			// 获得当前小圆点ImageView的引用
			dotViews[i] = (ImageView) linearLayout.getChildAt(i);

			// 默认都设为Off
			dotViews[i].setEnabled(true);

			// 设置位置tag，方便取出与当前位置对应
			dotViews[i].setTag(i);
		}

		// 设置当面默认的小圆点
		currentPage = 0;
		// Page 0 starts selected, matching the ViewPager's first page.
		dotViews[currentPage].setEnabled(false);
	}

	/**
	 * Must run before initData. The adapter keeps this same list, and the pages are added
	 * to it afterwards, before setAdapter.
	 */
	public void initViewPager() {

		pageViews = new ArrayList<View>();
		viewPager = (ViewPager) findViewById(R.id.guidePages);
		pagerAdapter = new GuidePagerAdapter(pageViews);
	}

	@Override
	@SuppressLint("NewApi")
	public void initData() {
		// Each page is inflated without a parent and gets a BitmapDrawable background from
		// DensityUtil.readBitmap. View.setBackground needs API 16, hence the NewApi suppression.
		LayoutInflater inflater = getLayoutInflater();

		// 引导页1
		View page1 = inflater.inflate(R.layout.guide_page_1, null);
		page1.setBackground(new BitmapDrawable(DensityUtil.readBitmap(
				appContext, R.drawable.guide_1)));
		pageViews.add(page1);

		// 引导页2
		View page2 = inflater.inflate(R.layout.guide_page_2, null);
		page2.setBackground(new BitmapDrawable(DensityUtil.readBitmap(
				appContext, R.drawable.guide_2)));
		pageViews.add(page2);

		// 引导页3
		View page3 = inflater.inflate(R.layout.guide_page_3, null);
		page3.setBackground(new BitmapDrawable(DensityUtil.readBitmap(
				appContext, R.drawable.guide_3)));
		pageViews.add(page3);

		// 引导页4
		View page4 = inflater.inflate(R.layout.guide_page_4, null);
		page4.setBackground(new BitmapDrawable(DensityUtil.readBitmap(
				appContext, R.drawable.guide_4)));

		pageViews.add(page4);

		// 引导页5
		View page5 = inflater.inflate(R.layout.guide_page_5, null);
		page5.setBackground(new BitmapDrawable(DensityUtil.readBitmap(
				appContext, R.drawable.guide_5)));

		// Only the fifth page's skip button is looked up and made visible. It becomes the action
		// button shared with SkipClickListener.
		actionButton = (Button) page5.findViewById(R.id.skip);
		actionButton.setVisibility(View.VISIBLE);
		pageViews.add(page5);

		actionButton.setOnClickListener(new SkipClickListener(this));

		// When the intent carries a "KEY" extra (opened from About), the button reads "返回" and only
		// closes the guide (SkipClickListener); About shows the versionName itself.
		if (getIntent().getStringExtra("KEY") != null) {
			try {
				PackageInfo packageInfo = getPackageManager().getPackageInfo(
						getPackageName(), 0);
				String version = packageInfo.versionName;
				actionButton.setText("返回");
			} catch (PackageManager.NameNotFoundException e) {

				e.printStackTrace();
			}
		}

		// The adapter is set only after all five pages are in the shared list.
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		// 初始化小圆点
		initDots();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		// Recorded at creation, so later splash launches skip the guide even if the user leaves it
		// early.
		AppUtil.setGuideShown(getApplicationContext());

		initViewPager();

		initData();
		
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Asks the VM for a collection once the activity and its page bitmaps are torn down.
		// System.gc is only a hint.
		System.gc();
	}
}
