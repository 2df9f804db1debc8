/*
 * Feeds a list view with deal rows showing creation time, name, title plus memo, reward points and
 * end date, plus two buttons. Rows are built once and then recycled through a holder kept in the
 * view tag. The right button passes the row's deal to the picked callback and the left button to
 * the updated callback. If a callback is unset, its button does nothing.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.ArrangeDealVo;
import com.zenronix.ylsh.callback.ArrangeDealCallback;
import com.zenronix.ylsh.callback.ArrangeDealChangeCallback;
import com.zenronix.ylsh.util.DateFormatUtil;

import java.util.List;

public class ArrangeDealAdapter extends BaseAdapter {
   private Context context;
   /**
    * Shared with the caller by reference; getCount, getView and the click handlers all read it at
    * the moment they run.
    */
   List<ArrangeDealVo> deals;
   private ArrangeDealCallback firstListener;
   private ArrangeDealChangeCallback  secondListener;
   public ArrangeDealAdapter(Context context, List<ArrangeDealVo> deals) {
      this.context = context;
      this.deals = deals;
   }
   /**
    * The null check lets the adapter run before setFirstListener is called; clicks made before
    * then are dropped.
    */
   private void dispatchFirst(ArrangeDealVo arrangeDealVo){
		if(firstListener!=null){
			firstListener.onArrangeDealPicked(arrangeDealVo); 
		}
	}
	
	final void dispatchSecond(ArrangeDealVo arrangeDealVo){  
		if(secondListener!=null){
			secondListener.onArrangeDealUpdated(arrangeDealVo); 
		}
	}
	/**
	 * Replaces any earlier listener; passing null turns the right-button action off.
	 */
	public void setFirstListener(ArrangeDealCallback firstListener) {
		this.firstListener = firstListener;
	}
	public void setSecondListener(ArrangeDealChangeCallback  secondListener) {
		this.secondListener = secondListener;
	}
      
   
   @Override
   public int getCount() {
      return deals.size();
   }

   @Override
   public Object getItem(int position) {
      return deals.get(position);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(final int position, View view, ViewGroup parent) {
      ArrangeDealVo deal = deals.get(position);
      ButtonViewHolder buttonViewHolder;
      // A new row gets its inner item layout inflated and added once here; doing this on reuse
      // would stack duplicate inner views in the same container.
      if (view == null) {
         buttonViewHolder = new ButtonViewHolder();
         buttonViewHolder.selectedIndex = position;
         view = LayoutInflater.from(this.context).inflate(R.layout.item_daijiejiao, null);
         buttonViewHolder.tagView = (TextView) view.findViewById(R.id.tv_order_week);
         ImageView v = (ImageView) view.findViewById(R.id.img_coffee);
         LinearLayout linearLayout = (LinearLayout) view
               .findViewById(R.id.linearlayout_drawer_daijiejiaoinside);
       
         v.setVisibility(View.VISIBLE);
         View nomView = LayoutInflater.from(this.context).inflate(R.layout.item_daijiejiao_inside2, null);
         buttonViewHolder.oldPriceView = (TextView) nomView.findViewById(R.id.old_price);
         buttonViewHolder.typeView = (TextView) nomView.findViewById(R.id.type);
         buttonViewHolder.priceView = (TextView) nomView.findViewById(R.id.price2);
         buttonViewHolder.activityView = (TextView) nomView.findViewById(R.id.activity);
         buttonViewHolder.rightButton = (Button) nomView.findViewById(R.id.btn_right);
         buttonViewHolder.leftButton = (Button) nomView.findViewById(R.id.btn_left);
         linearLayout.addView(nomView);
         // The else branch reads this holder back, so the tag must be set before the view is
         // returned.
         view.setTag(buttonViewHolder);
      } else {
         buttonViewHolder = (ButtonViewHolder) view.getTag();
      }
      
      buttonViewHolder.tagView.setText(DateFormatUtil.formatDateTime(deal.getCreateTime()));
      
      buttonViewHolder.activityView.setText(deal.getGdName());
      buttonViewHolder.oldPriceView.setText(deal.getFloorTradTitle() + deal.getMemo());
      buttonViewHolder.priceView.setText("奖励积分：" + (deal.getPoints())+"分");
      buttonViewHolder.typeView.setText("活动结束时间：" + DateFormatUtil.formatDate(deal.getEndTime()));

      
      // Listeners are replaced on every bind because a recycled row may now show another position.
      // The deal is looked up again at click time, so it is whatever the list holds at that index
      // then.
      buttonViewHolder.rightButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
        	dispatchFirst(deals.get(position));
         }
      });
      
      buttonViewHolder.leftButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
        	  dispatchSecond(deals.get(position));
        	  
          }
       });
      return view;

   }

}
