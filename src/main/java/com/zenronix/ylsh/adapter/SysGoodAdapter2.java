/*
 * Binds goods into rows with an icon, name, price, count and minus and plus buttons. A fresh row
 * is inflated on every call. Each row's buttons get count listeners that hold the row's count text
 * and position. The listeners change the shown count and write it into goods, which getView reads
 * again on the next bind.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.util.PicCacheManager;

import java.util.List;

public class SysGoodAdapter2 extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-private so the count listeners can update an item's count in place.
     */
    List<SysGoodVo> goods;

    protected PicCacheManager utilHelper;

    public SysGoodAdapter2(Context context, List<SysGoodVo> goods) {
        this.context = context;
        this.goods = goods;
        inflater = LayoutInflater.from(context);
        utilHelper = PicCacheManager.getInstance();
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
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

        myView = inflater.inflate(R.layout.good_item, null);
        iconImage = (ImageView) myView.findViewById(R.id.good_item_iv_icon);
        goodNameText = (TextView) myView.findViewById(R.id.good_item_tv_name);
        goodPriceText = (TextView) myView.findViewById(R.id.good_item_tv_price);
        countText = (TextView) myView.findViewById(R.id.good_item_tv_count);

        //加载图标
        if (goods.get(position).getGdImgPath1() != null
                && !goods.get(position).getGdImgPath1().equals("")) {
            // Only a non-null, non-empty image path is loaded, and rows without one keep the
            // layout's icon.
            Picasso.with(context)
                    .load("http://203.0.113.10/upl/uploads" + goods.get(position).getGdImgPath1())
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .into(iconImage);
        }
        goodNameText.setText(goods.get(position).getGdName());
        // The price is shown after a yen sign and a space.
        goodPriceText.setText("\u00a5 " + goods.get(position).getGdPreCost());
        // Reading the stored count keeps button changes across rebinding, and concatenating with
        // "" turns the value into text.
        countText.setText(goods.get(position).getCount() + "");

        Button subButton = (Button) myView.findViewById(R.id.good_item_btn_sub);
        Button addButton = (Button) myView.findViewById(R.id.good_item_btn_add);
        // Each row gets new listeners bound to its own countText and position, so a press changes
        // only this item.
        subButton.setOnClickListener(new DecreaseCountListener(this, countText, position));
        addButton.setOnClickListener(new IncreaseCountListener(this, countText, position));

        return myView;
    }

}
