/*
 * Handles the list of service types offered by the store shown in StoreInfoActivity. Each returned
 * code switches on one slot of activity.menuItems by setting "type" to true and putting a new
 * value under "icon". After all rows are applied, the grid adapter is refreshed and setListeners()
 * is called. StoreGridItemClickListener ignores taps on slots whose "type" is not true, so this
 * reply decides which grid entries respond. An exception or non-200 status only shows a toast and
 * leaves every slot as it was; no progress dialog is dismissed here.
 */
package com.zenronix.ylsh.activity.store;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.AdminServerTypeVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class StoreTypeCallback implements ResultCallback<JsonResults<List<AdminServerTypeVo>>> {
    final StoreInfoActivity activity;

    StoreTypeCallback(StoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<AdminServerTypeVo>>> requestTask,
                         JsonResults<List<AdminServerTypeVo>> result, Exception e) {
        if (e != null) {
            Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } else if (result == null) {
            Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
        } else {
            if (result.getStatus() == 200) {
                // enable the menu item of each service type the store offers
                for (AdminServerTypeVo asVo : result.getRows()) {
                    // Codes with no case below change nothing, and a code repeated in the rows
                    // just sets the same slot again.
                    switch (asVo.getCode()) {

                        // Mapping to grid slots: 1001 enables slot 8 (StoreIntroActivity), 1002
                        // slot 0 (PhonePayActivity), 1003 slot 2 (StoreOrderActivity), 1004 slot
                        // 4, 1005 slot 3, 1006 slot 7, 1008 slot 5 and 1009 slot 6
                        // (StoreBranchActivity).
                        case 1001:
                            // Index 8 is written, so menuItems must hold at least nine entries
                            // before this reply arrives.
                            activity.menuItems.get(8).put("type", true);
                            activity.menuItems.get(8).put(
                                    "icon", 2130837668);
                            break;
                        case 1002:
                            activity.menuItems.get(0).put("type", true);
                            activity.menuItems.get(0).put(
                                    "icon", 2130837704);
                            break;
                        case 1003:
                            activity.menuItems.get(2).put("type", true);
                            activity.menuItems.get(2).put(
                                    "icon", 2130837555);
                            break;
                        case 1004:
                            activity.menuItems.get(4).put("type", true);
                            activity.menuItems.get(4).put(
                                    "icon", 2130837776);
                            break;
                        case 1005:
                            activity.menuItems.get(3).put("type", true);
                            activity.menuItems.get(3).put(
                                    "icon", 2130837791);
                            break;
                        case 1006:
                            activity.menuItems.get(7).put("type", true);
                            activity.menuItems.get(7).put(
                                    "icon", 2130837592);
                            break;
                        case 1008:
                            activity.menuItems.get(5).put("type", true);
                            activity.menuItems.get(5).put(
                                    "icon", 2130837748);
                            break;
                        case 1009:
                            activity.menuItems.get(6).put("type", true);
                            activity.menuItems.get(6).put(
                                    "icon", 2130837567);
                            break;
                        default:
                            break;
                    }
                }
                // The adapter is notified once after every row is applied, and this refresh and
                // setListeners() are both skipped on any failure.
                activity.adapter.notifyDataSetChanged();
                activity.setListeners();
            } else {
                Toast.makeText(activity, result.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
