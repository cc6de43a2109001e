// Stand-in for Google Mobile Ads' AdView. There is no ad service here: nothing is fetched or
// shown. It is an empty View the size of its AdSize that keeps the last request it was given and
// whether it is paused or destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize mAdSize;
	private AdRequest mAdRequest;
	private boolean mPaused;
	private boolean mDestroyed;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdUnitId(final String pAdUnitId) {
	}

	public void setAdSize(final AdSize pAdSize) {
		this.mAdSize = pAdSize;
		this.requestLayout();
	}

	public void loadAd(final AdRequest pAdRequest) {
		this.mAdRequest = pAdRequest;
	}

	/** The request last given to loadAd, or null. */
	public AdRequest getAdRequest() {
		return this.mAdRequest;
	}

	public void resume() {
		this.mPaused = false;
	}

	public void pause() {
		this.mPaused = true;
	}

	public void destroy() {
		this.mDestroyed = true;
	}

	public boolean isPaused() {
		return this.mPaused;
	}

	public boolean isDestroyed() {
		return this.mDestroyed;
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		if (this.mAdSize == null) {
			super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
		} else {
			this.setMeasuredDimension(this.mAdSize.getWidthInPixels(this.getContext()), this.mAdSize.getHeightInPixels(this.getContext()));
		}
	}
}
