/*
 * Stand-in for com.image.loader.ImageLoader (an image loader library): hands every call on to
 * Picasso 2.5.2. Called as ImageLoader.with(context).load(url).placeholder(res).error(res).into(view).
 */
package com.image.loader;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageLoader {

	private final Picasso picasso;

	private ImageLoader(Picasso picasso) {
		this.picasso = picasso;
	}

	public static ImageLoader with(Context context) {
		return new ImageLoader(Picasso.with(context));
	}

	/** The request is Picasso's own: placeholder(int), error(int), into(ImageView). */
	public RequestCreator load(String url) {
		return picasso.load(url);
	}
}
