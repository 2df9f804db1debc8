/*
 * Lists the five tabs whose current and previous selection MainActivity tracks.
 */
package com.zenronix.ylsh.activity.main;

public enum Tab {
	Store, Home,  Tg, Center,  Menu;
}
