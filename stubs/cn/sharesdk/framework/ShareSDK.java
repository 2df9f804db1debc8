/*
 * Stand-in for ShareSDK's ShareSDK (social sharing service). There is no service to start: the
 * shares go through Android's own share chooser (see OnekeyShare), so initSDK has nothing to do.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
