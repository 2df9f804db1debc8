/*
 * Opens GoodsInfoActivity for the tapped row of ReferenceVosActivity's list. The bundle carries
 * the reference at that position and the activity's merchant and goods item. The intent also gets
 * the mid and a "key" naming ReferenceVosActivity as the caller.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ReferenceItemClickListener implements AdapterView.OnItemClickListener {
    final ReferenceVosActivity referenceVosActivity;

    ReferenceItemClickListener(ReferenceVosActivity referenceVosActivity) {
        this.referenceVosActivity = referenceVosActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        Intent intent = new Intent(referenceVosActivity,
                GoodsInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SysGdsReferenceVo",
                (Serializable) referenceVosActivity.references.get(position));
        bundle.putSerializable("MerchantMobileVo",
                referenceVosActivity.merchant);
        bundle.putSerializable("SysGoodVo", referenceVosActivity.goodVo);
        intent.putExtra("mid", referenceVosActivity.mid);
        // putExtras copies the bundle's entries into the intent alongside the extras put
        // separately.
        intent.putExtras(bundle);
        intent.putExtra("key", "ReferenceVosActivity");
        referenceVosActivity.startActivity(intent);
    }
}
