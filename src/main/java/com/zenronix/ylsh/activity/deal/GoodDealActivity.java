/*
 * Deal list screen that pages deals from the server ten at a time into a pull-to-refresh list,
 * where each row can open its merchant's store page or be shared. State sits in package-private
 * fields that the companion classes read and write: RefreshListener sets refreshMode and calls
 * loadDeals, loadDeals turns it into a page number and queues the request, and DealListCallback
 * fills deals and calls setupAdapter or refreshAdapter. Sharing runs from ArrangeSelectListener
 * through the share dialog to onIndexSelected, which reports through the handler.
 */
package com.zenronix.ylsh.activity.deal;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.ArrangeDealAdapter;
import com.zenronix.ylsh.api.ArrangeDealsRequest;
import com.zenronix.ylsh.api.ArrangeDealsShareQuery;
import com.zenronix.ylsh.api.MerchantListQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.ArrangeDealVo;
import com.zenronix.ylsh.callback.IndexCallback;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;

/**
 * 撮合交易列表页面
 */
public class GoodDealActivity extends BaseActivity implements IndexCallback{
  private TextView backButton;//回退按钮
  private TextView titleText;//标题头
  private TextView rightText;
  private TextView emptyText;//无数据展示信息
  private View emptyView;//无数据展示页面
  PullToRefreshListView dealList;//拼团数据列表
  private ArrangeDealAdapter adapter;//适配器
  /**
   * Only ever cleared and refilled, never reassigned, so the reference handed to the adapter in
   * setupAdapter stays the one DealListCallback changes.
   */
  List<ArrangeDealVo> deals = new ArrayList<ArrangeDealVo>();//拼团数据集合
  /**
   * Page last requested, starting at 1; loadDeals raises it on pull-up and DealListCallback lowers
   * it again when that page fails.
   */
  int page = 1;//连续加载计数
  /**
   * Null until the first pull, so the initial load keeps page 1; afterwards it holds the last
   * gesture, "PullDown" or "PullUp".
   */
  String refreshMode;

  /**
   * Set by ArrangeSelectListener; requestShare reads its id, so it must be set before a platform 1
   * result arrives.
   */
  ArrangeDealVo selectedDeal;
  /**
   * Created along with the activity, so it is bound to the main looper and the share-result toasts
   * it posts run on the UI thread.
   */
  private Handler handler = new MessageHandler(this);

  void showShareDialog(boolean silent, String platform) {
    OnekeyShare oks = new OnekeyShare();
    // 分享时Notification的图标和文字
    oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
    oks.setAddress("12345678901");
    oks.setTitle("分享内容的标题");
    oks.setTitleUrl("http://slide.sports.sina.com.cn/k/slide_2_786_72102.html/d/1#p=1");
    // text是分享文本
    oks.setText("分享的文本内容");
    // 分享网络图片
    oks.setImageUrl("http://slide.sports.sina.com.cn/k/slide_2_786_72102.html/d/1#p=1");
    oks.setComment("comment");
    oks.setSite("site");
    oks.setSilent(false);
    oks.setShareCallback(this);
    // 启动分享GUI
    oks.show(this);
  }

  /**
   * 首次加载数据时设置适配器
   */
  final void setupAdapter(){
    dealList.setMode(Mode.BOTH);
    adapter = new ArrangeDealAdapter(selfActivity,this.deals);
    adapter.setFirstListener(new CustomerClickListener(this));
    adapter.setSecondListener(new ArrangeSelectListener(this));
    dealList.setAdapter(adapter);
    if(this.deals != null && this.deals.size() > 0){
        emptyView.setVisibility(View.GONE);
    }else{
        emptyView.setVisibility(View.VISIBLE);
    }
  }
  /**
   * 刷新数据的时候适配器
   */
  final void refreshAdapter(){
    dealList.setMode(Mode.BOTH);
    adapter.notifyDataSetChanged();
    emptyView.setVisibility(this.deals.size() > 0 ? View.GONE : View.VISIBLE);
  }
  /**
   * 初始化页面控件
   */
  @Override
  public void findViews() {
    // 初始化页面视图
    super.findViews();
    dealList = (PullToRefreshListView)this.findViewById(R.id.deal_list);
    //返回按钮
    backButton = (TextView) this.findViewById(R.id.backButton);
    //标题
    titleText = (TextView) this.findViewById(R.id.titleText);
    rightText = (TextView) this.findViewById(R.id.rightText);
    rightText.setVisibility(View.INVISIBLE);
    titleText.setText("撮合交易");

    //无数据页面
    emptyView = this.findViewById(R.id.empty_view);
    emptyText = (TextView) this.findViewById(R.id.empty_text);
    emptyText.setText("暂无撮合交易信息");
  }

  /**
   * 分享后调用
   */
  @Override
	public void onIndexSelected(int platform) {
		// Codes 1, 2 and 3 become success, error and cancel toasts via MessageHandler; only 1 also
		// records the share on the server, and other values are ignored.
		if(platform == 1) {
      requestShare();
			handler.sendEmptyMessage(1);
		} else if(platform == 2){
			handler.sendEmptyMessage(2);
		} else if(platform == 3){
			handler.sendEmptyMessage(3);
		}
	}

  /**
   * 分享后调用
   */
	public void requestShare(){
		Map<String,String> data = new HashMap<String, String>();
		data.put("share_position","1");
		data.put("share_id",""+this.selectedDeal.getId());
		// Locale.US keeps the digits and separators of the day string independent of the device
		// language.
		data.put("share_time",new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
		ArrangeDealsShareQuery query = new ArrangeDealsShareQuery(data);
		query.addEntry("", new ShareCallback(this));
		CommandService.enqueueFirst(query);
	}

  /**
   * 获取商家信息
   */
	public void requestMerchantInfo(String custId){
	  MyProgressDialog.show(this);
		Map<String,String> data = new HashMap<String, String>();
		data.put("mercId",custId);
		// Asks for a single row of page 1 filtered by this merchant id; MerchantCallback uses only
		// the first row.
		data.put("count","1");
		data.put("page","1");
		data.put("followed","0");
		MerchantListQuery query = new MerchantListQuery(data);
		query.addEntry("", new MerchantCallback(this));
		CommandService.enqueueFirst(query);
	}
  /**
   * 页面加载完成后
   */
  @Override
  public void initData() {
    super.initData();
    MyProgressDialog.show(this);
    loadDeals();
  }

  /**
   * 页面加载中的动作
   */
  @Override
  public void bindListeners() {
    super.bindListeners();
    //返回按钮的逻辑
    backButton.setOnClickListener(new ButtonClickListener(this));
    //刷新控件的逻辑
    dealList.setOnRefreshListener(new RefreshListener(this));
  }
  /**
   * 获取拼团数据
   */
  public void loadDeals(){
    // Example: after two pull-ups page is 3 and a pull-down sets it back to 1; with refreshMode
    // still null, as on the first load from initData, page stays 1.
    if("PullDown".equals(refreshMode)){
      page = 1;
    }else if("PullUp".equals(refreshMode)){
      page ++;
    }
    Map<String,String> data = new HashMap<String, String>();
    data.put("count","10");
    data.put("page",""+this.page);
    ArrangeDealsRequest request = new ArrangeDealsRequest(data);
    request.addEntry("", new DealListCallback(this));
    CommandService.enqueueFirst(request);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before findViews looks up views, and findViews must run before
    // initData and bindListeners, which use the views it found.
    this.setContentView(R.layout.activity_good_deal);
    findViews();
    initData();
    bindListeners();
  }
}
