/*
 * Stand-in for ShareSDK's OnekeyShare (the app's modified one-key share panel). show(context)
 * hands the title, text and link to Android's own share chooser (Intent.ACTION_SEND through
 * Intent.createChooser) and reports to the callback set with setShareCallback:
 * onIndexSelected(1) once the chooser is started, onIndexSelected(2) when it cannot be started.
 * (3 is the app's "cancelled" code; the system chooser does not tell a cancel apart.)
 * As with the real panel, the answer comes later on the main thread, not from inside show().
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zenronix.ylsh.callback.IndexCallback;

public class OnekeyShare {

	/** Callback codes, as the app's handlers read them. */
	private static final int SHARE_COMPLETE = 1;
	private static final int SHARE_ERROR = 2;

	private String notificationTitle;
	private String title;
	private String titleUrl;
	private String text;
	private String url;
	private IndexCallback callback;

	/** The chooser's title is the notification text (the app passes its name). */
	public void setNotification(int iconResId, String title) {
		this.notificationTitle = title;
	}

	/** Recipient for SMS / e-mail platforms: the system chooser lets the user pick it. */
	public void setAddress(String address) {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** Network image for some platforms: a plain-text share carries no image. */
	public void setImageUrl(String imageUrl) {
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** Comment for QZone-style platforms: not part of a plain-text share. */
	public void setComment(String comment) {
	}

	/** Site name for QZone-style platforms: not part of a plain-text share. */
	public void setSite(String site) {
	}

	/** Site link for QZone-style platforms: not part of a plain-text share. */
	public void setSiteUrl(String siteUrl) {
	}

	/** Silent share (no edit page): the system chooser always asks. */
	public void setSilent(boolean silent) {
	}

	public void setShareCallback(IndexCallback callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		if (title != null) {
			send.putExtra(Intent.EXTRA_SUBJECT, title);
		}
		send.putExtra(Intent.EXTRA_TEXT, shareText());
		Intent chooser = Intent.createChooser(send,
				notificationTitle != null ? notificationTitle : "分享");
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		int code;
		try {
			context.startActivity(chooser);
			code = SHARE_COMPLETE;
		} catch (ActivityNotFoundException e) {
			code = SHARE_ERROR;
		}
		if (callback != null) {
			final IndexCallback to = callback;
			final int answer = code;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					to.onIndexSelected(answer);
				}
			});
		}
	}

	/** The text, followed by the link (url, else titleUrl) when the text does not hold it yet. */
	private String shareText() {
		String body = text != null ? text : (title != null ? title : "");
		String link = url != null && url.trim().length() > 0 ? url.trim()
				: (titleUrl != null ? titleUrl.trim() : "");
		if (link.length() > 0 && !body.contains(link)) {
			body = body.length() > 0 ? body + "\n" + link : link;
		}
		return body;
	}
}
