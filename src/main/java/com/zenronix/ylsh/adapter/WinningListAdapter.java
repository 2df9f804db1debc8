/*
 * Binds won prizes to rows. getView reuses rows through a WinningHolder kept as the view's tag. It
 * fills the name, the merchant, a validity range built by formatDate, a collected or uncollected
 * status, and an image loaded with Picasso. removeItem edits the caller's list in place and then
 * redraws, so the caller's list shrinks too.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.SysLotteryWinVo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Won prizes: image, prize name, merchant, validity and whether the prize was collected
 * (isDraw 1).
 */
public class WinningListAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows and as the Picasso context.
	 */
	private Context context;
	/**
	 * May be null; getCount then reports 0, so no row is ever requested.
	 */
	private List<SysLotteryWinVo> winnings;
	/**
	 * One formatter per adapter, reused for every row through formatDate.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

	public WinningListAdapter(Context context, List<SysLotteryWinVo> winnings) {
		this.context = context;
		this.winnings = winnings;
	}

	/**
	 * Removes one row (a deleted prize) and redraws.
	 */
	public void removeItem(int position) {
		// position must lie within the list, because List.remove(int) throws
		// IndexOutOfBoundsException otherwise; with a null list nothing is removed, but the redraw
		// still happens.
		if (winnings != null) {
			winnings.remove(position);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return winnings == null ? 0 : winnings.size();
	}

	@Override
	public Object getItem(int position) {
		return winnings.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift after removeItem.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SysLotteryWinVo winning = winnings.get(position);
		WinningHolder holder;
		// A null convertView means a new row, so child lookups happen once here; a recycled row
		// reuses its holder.
		if (convertView == null) {
			holder = new WinningHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_winning_list, parent, false);
			holder.imageView = (ImageView) convertView.findViewById(R.id.winning_item_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.winning_item_name);
			holder.merchantView = (TextView) convertView.findViewById(R.id.winning_item_merchant);
			holder.validityView = (TextView) convertView.findViewById(R.id.winning_item_validity);
			holder.statusView = (TextView) convertView.findViewById(R.id.winning_item_status);
			convertView.setTag(holder);
		} else {
			holder = (WinningHolder) convertView.getTag();
		}

		holder.nameView.setText(winning.getlName());
		holder.merchantView.setText(winning.getMercName());
		// Each missing date becomes "", so a prize with neither date shows "有效期：~".
		holder.validityView.setText("有效期：" + formatDate(winning.getLotterystartime()) + "~"
				+ formatDate(winning.getLotteryendime()));
		// getIsDraw is boxed and is checked for null before unboxing; null, 0 or any value other
		// than 1 shows "未兑奖".
		if (winning.getIsDraw() != null && winning.getIsDraw() == 1) {
			holder.statusView.setText("已兑奖");
		} else {
			holder.statusView.setText("未兑奖");
		}
		// A null or empty path shows default_image, which also clears an image left on a recycled
		// row; Picasso shows the same drawable while loading and on failure.
		if (winning.getImgPath() != null && !winning.getImgPath().equals("")) {
			Picasso.with(context).load("http://203.0.113.10/upl/uploads" + winning.getImgPath())
					.placeholder(R.drawable.default_image)
					.error(R.drawable.default_image)
					.into(holder.imageView);
		} else {
			holder.imageView.setImageResource(R.drawable.default_image);
		}
		return convertView;
	}

	/**
	 * Returns "" for a null date instead of throwing.
	 */
	private String formatDate(Date date) {
		return date == null ? "" : dateFormat.format(date);
	}

	static class WinningHolder {
		ImageView imageView;
		TextView nameView;
		TextView merchantView;
		TextView validityView;
		TextView statusView;
	}
}
