/*
 * Scrolls the merchant list to the row that the adapter's section lookup gives for the letter
 * picked on the side bar.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import com.zenronix.ylsh.sortList.SortListener;

class SideBarListener implements SortListener{
    final AddCollectionOrgActivity activity;

    SideBarListener(AddCollectionOrgActivity activityIn) {
        activity = activityIn;

    }

    @Override
    public void onSelect(String keyWord) {
        // The first character's code is the section number; for example, "A" gives 65.
        int section = keyWord.charAt(0);
        int position = activity.adapter.getPositionForSection(section);
        // A position of -1 is skipped, and the list stays where it is.
        if (position != -1) {
            activity.merchantList.setSelection(position);
        }
    }
}
