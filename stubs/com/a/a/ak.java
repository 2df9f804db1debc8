/*
 * Stand-in for com.a.a.ak, the app's obfuscated image loader (a repackaged Picasso): every call is
 * handed on to Picasso 2.5.2. Called as ak.a(context).a(url).a(placeholderRes).b(errorRes).a(imageView).
 */
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ak {

	private final Picasso picasso;

	private ak(Picasso picasso) {
		this.picasso = picasso;
	}

	/** Picasso.with(context): the shared loader of the application. */
	public static ak a(Context context) {
		return new ak(Picasso.with(context));
	}

	/** Picasso.load(url). */
	public Request a(String url) {
		return new Request(picasso.load(url));
	}

	/** One image request (Picasso's RequestCreator). */
	public static class Request {

		private final RequestCreator creator;

		Request(RequestCreator creator) {
			this.creator = creator;
		}

		/** placeholder(res): shown while the image loads. */
		public Request a(int placeholderResId) {
			creator.placeholder(placeholderResId);
			return this;
		}

		/** error(res): shown when the image cannot be loaded. */
		public Request b(int errorResId) {
			creator.error(errorResId);
			return this;
		}

		/** into(imageView): starts the request. */
		public void a(ImageView target) {
			creator.into(target);
		}
	}
}
