/*
 * Runs the user's scratch cards: it counts the available cards, spends one per start tap and shows
 * the prize outcome. onResume clears fetchedCards and queries the card list, and refreshCards
 * copies fetchedCards into cards and resets the counters. A start tap sends UseLotteryCardRequest
 * for the card at cardIndex, with LotteryResultCallback receiving the reply. showResult opens a
 * dialog with request code 2 for a win or 3 otherwise, and confirming a win calls the
 * RetryCallback.
 */
package com.zenronix.ylsh.activity.center;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.LotteryCardsQuery;
import com.zenronix.ylsh.api.UseLotteryCardRequest;
import com.zenronix.ylsh.bean.entity.MyLottery;
import com.zenronix.ylsh.bean.entity.SysLotteryUserVo;
import com.zenronix.ylsh.callback.RefreshCallback;
import com.zenronix.ylsh.callback.RetryCallback;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.GuaGuaKa;
import com.zenronix.ylsh.widget.MyAlertDialog;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户刮刮卡列表
 */
@SuppressLint("ValidFragment")
public class ScratchCardFragment extends Fragment implements View.OnClickListener,
		RefreshCallback {
	private View rootView;
	private GuaGuaKa scratchCard;
	private Button startButton;
	Button closeButton;
	private TextView countText;
	/**
	 * The list that start taps draw card ids from.
	 */
	private List<SysLotteryUserVo> cards;
	MyLottery currentLottery;
	/**
	 * Package-visible and cleared before each query. After refreshCards it is the same object as
	 * cards.
	 */
	List<SysLotteryUserVo> fetchedCards;
	private RetryCallback callback;
	/**
	 * The count shown in countText, lowered once per start tap.
	 */
	private int remaining;
	/**
	 * The position in cards of the card that a start tap uses; a negative value means no card is
	 * available.
	 */
	private int cardIndex;

	public ScratchCardFragment() {
		this.cards = new ArrayList<SysLotteryUserVo>();
		this.fetchedCards = new ArrayList<SysLotteryUserVo>();
		this.remaining = 0;
		this.cardIndex = -1;
	}

	public ScratchCardFragment(List<SysLotteryUserVo> cards) {
		this.cards = new ArrayList<SysLotteryUserVo>();
		this.fetchedCards = new ArrayList<SysLotteryUserVo>();
		this.remaining = 0;
		this.cardIndex = -1;
		// A null list here makes updateCardCount disable the start button.
		this.cards = cards;
	}

	/**
	 * 显示刮刮卡结果
	 */
	void showResult(MyLottery lottery) {
		if (lottery != null) {
			try {
				// A win opens a dialog with a cancel button and request code 2. A loss uses code
				// 3, which onActivityResult ignores.
				if (lottery.isWon()) {
					startActivityForResult(
							(new Intent(getActivity(), MyAlertDialog.class))
									.putExtra("titleIsCancel", true)
									.putExtra("cancel", true)
									.putExtra(
											"msg",
											(new StringBuilder("恭喜您中得:"))
													.append(lottery
															.getPrize_name())
													.append(" 是否查看详情?")
													.toString())
									.putExtra("forwardImage", "2130837609"), 2);
				} else {
					startActivityForResult(
							(new Intent(getActivity(), MyAlertDialog.class))
									.putExtra("titleIsCancel", true).putExtra(
											"msg", lottery.getPrize_name())
									.putExtra("forwardImage", "2130837629"), 3);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 重置刮刮卡
	 */
	void resetCard(String s) {
		cardIndex -= cardIndex;
		// Gives the scratch view its result text, resets it and makes it scratchable again, then
		// hides the start button.
		scratchCard.setResult(s);
		scratchCard.restView();
		scratchCard.setViewOn();
		startButton.setVisibility(View.GONE);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		startButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		scratchCard.setOnFinishDoneListener(this);
	}

	/**
	 * 使用一张刮刮卡
	 */
	private void requestCard(String cardId) {
		MyProgressDialog.show(getActivity(), "正在加载中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("lottery_card_id", cardId);
		// The sign is the salted MD5 of the card id alone.
		params.put("sign", Md5Util.md5WithSalt(cardId));
		UseLotteryCardRequest req = new UseLotteryCardRequest(params);
		req.addEntry("", new LotteryResultCallback(this));
		CommandService.enqueueFirst(req);
	}

	/**
	 * 更新刮刮卡数量
	 */
	private void updateCardCount() {
		// Null and empty lists both disable the start button. Otherwise the index points at the
		// last card; for example, 3 cards give cardIndex 2 and remaining 3.
		if (cards != null) {
			if (cards.size() < 1) {
				startButton.setText("没有刮刮卡可用");
				startButton.setEnabled(false);
			} else {
				cardIndex = cards.size() - 1;
				remaining = cards.size();
				countText.setText(new StringBuilder("你还有").append(remaining)
						.append("刮刮卡可用").toString());
				startButton.setText("开始");
				startButton.setEnabled(true);
			}
		} else {
			startButton.setText("没有刮刮卡可用");
			startButton.setEnabled(false);
		}
	}

	/**
	 * 刷新刮刮卡列表
	 */
	final void refreshCards() {
		// Works like updateCardCount but reads fetchedCards. Because cards now shares that list,
		// the clear in loadCards also empties cards.
		cards = fetchedCards;
		if (fetchedCards != null) {
			if (fetchedCards.size() < 1) {
				startButton.setText("没有刮刮卡可用");
				startButton.setEnabled(false);
			} else {
				cardIndex = fetchedCards.size() - 1;
				remaining = fetchedCards.size();
				countText.setText(new StringBuilder("你还有").append(remaining)
						.append("刮刮卡可用").toString());
				startButton.setText("开始");
				startButton.setEnabled(true);
			}
		} else {
			startButton.setText("没有刮刮卡可用");
			startButton.setEnabled(false);
		}
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		countText = (TextView) rootView.findViewById(R.id.count);
		scratchCard = (GuaGuaKa) rootView.findViewById(R.id.guaguaka);
		startButton = (Button) rootView.findViewById(R.id.lottry_start);
		closeButton = (Button) rootView.findViewById(R.id.close);
	}

	/**
	 * 加载刮刮卡列表
	 */
	private void loadCards() {
		// The list is reused, so it is cleared before the new query runs.
		fetchedCards.clear();
		MyProgressDialog.show(getActivity());
		LotteryCardsQuery req = new LotteryCardsQuery();
		req.addEntry("", new LotteryCardsCallback(this));
		CommandService.enqueueFirst(req);
	}

	@Override
	public void onRefresh() {
		if (cardIndex >= 0) {
			// Reached through setOnFinishDoneListener when the scratch view finishes. Message 1
			// goes to ScratchCardHandler only while a card index remains.
			handler.sendEmptyMessage(1);
		} else {
			closeButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 添加listener
	 */
	public void setCallback(RetryCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only confirming the win dialog with code 2 calls onRetry; cancelling it or closing the
		// loss dialog does nothing.
		if (resultCode == Activity.RESULT_OK && requestCode == 2
				&& callback != null) {
			callback.onRetry();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * 按钮监听器
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			closeButton.setVisibility(View.GONE);
			startButton.setVisibility(View.VISIBLE);
			break;
		case R.id.lottry_start:
			if (cardIndex >= 0) {
				requestCard((new StringBuilder())
						.append(cards.get(cardIndex).getId()).toString());
				// When the count drops to zero the close button is hidden. For example, 1
				// remaining becomes 0 after a tap.
				remaining--;
				if (remaining <= 0) {
					closeButton.setVisibility(View.GONE);
				}
				countText.setText(new StringBuilder("你还有").append(remaining)
						.append("刮刮卡可用").toString());
			} else {
				// With no card index left, the button is disabled instead of sending a request.
				startButton.setEnabled(false);
				startButton.setText("没有刮刮卡可用");
			}
			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.scratch_card_layout, null);
		// initViews must run first, because updateCardCount and bindListeners use the views it
		// finds.
		initViews();
		updateCardCount();
		bindListeners();
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the cards every time the fragment resumes, including when a result dialog
		// closes.
		loadCards();
	}

	/**
	 * Created with the fragment, so onRefresh can post to it at any time after construction.
	 */
	private Handler handler = new ScratchCardHandler(this);
}
