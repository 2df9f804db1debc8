package com.zenronix.ylsh.sortList;

/**
 * Told which index letter the finger is on in a SideBar.
 */
public interface SortListener {
	void onSelect(String letter);
}
