/*
 * Binds goods references into rows with an icon, a name, a price and a highlighted count. Each
 * call inflates a fresh row and looks up its four views, and the passed convertView is not used.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.SysGdsReferenceVo;
import com.zenronix.ylsh.util.PicCacheManager;

import java.util.List;

public class SysGdsReferenceAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private List<SysGdsReferenceVo> references;
	
	protected PicCacheManager utilHelper;
	
	public SysGdsReferenceAdapter(Context context, List<SysGdsReferenceVo> references) {
		this.context = context;
		this.references = references;
		inflater = LayoutInflater.from(context);
		utilHelper = PicCacheManager.getInstance();
	}

	@Override
	public int getCount() {
		return references.size();
	}

	@Override
	public Object getItem(int position) {
		return references.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View myView;
		ImageView iconImage;
		TextView goodNameText;
		TextView goodPriceText;
		TextView countText;
		
		// Because the row is inflated on every call, the icon and count views start from the
		// layout each time, so the skipped branches below need no reset.
		myView = inflater.inflate(R.layout.good_reference_item_list, null);
		iconImage = (ImageView) myView.findViewById(R.id.good_reference_list_item_iv_icon);
		goodNameText = (TextView) myView.findViewById(R.id.good_reference_list_item_tv_name);
		goodPriceText = (TextView) myView.findViewById(R.id.good_reference_list_item_tv_price);
		countText = (TextView) myView.findViewById(R.id.good_reference_list_item_tv_count);
		
		//加载图标
		if(references.get(position).getThunbnailImage() != null
				&& !references.get(position).getThunbnailImage().equals("")) {
			// Only a non-null, non-empty thumbnail path is loaded, and otherwise the ImageView
			// keeps what the layout sets.
			Picasso.with(context)
					.load("http://203.0.113.10/upl/uploads" + references.get(position).getThunbnailImage())
					.placeholder(R.drawable.default_img)
					.error(R.drawable.default_img)
					.into(iconImage);
		}
		goodNameText.setText(references.get(position).getSubGdName());
		// Concatenating with "" makes the cost a String before setText.
		goodPriceText.setText(references.get(position).getPreCost() + "");
		
		if(references.get(position).getCount() != null
				&& references.get(position).getCount() != 0) {
			// Shown only for a non-null, non-zero count, as the label 数量： (quantity) followed by
			// the count inside a font tag, so a count of 4 reads 数量：4.
			countText.setText(Html.fromHtml("数量："+"<font color=\"#ff330\">" + references.get(position).getCount() + "</font>"));
		}
		
		return myView;
	}


}
