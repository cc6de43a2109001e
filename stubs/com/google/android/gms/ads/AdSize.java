// Stand-in for Google Mobile Ads' AdSize: a banner's size in dp.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Only BANNER and a private constructor, unlike Google Mobile Ads, whose constructor is public.
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int mWidth;
	private final int mHeight;

	private AdSize(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidthInPixels(final Context pContext) {
		return Math.round(this.mWidth * pContext.getResources().getDisplayMetrics().density);
	}

	public int getHeightInPixels(final Context pContext) {
		return Math.round(this.mHeight * pContext.getResources().getDisplayMetrics().density);
	}
}
