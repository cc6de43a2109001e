// Stand-in for AndEngine GLES1's Entity: position, visibility and alpha, and an update hook. No
// drawing.
package org.anddev.andengine.entity;

public class Entity {
	private float mX;
	private float mY;
	private boolean mVisible = true;
	private float mAlpha = 1;

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	/**
	 * Empty in this stub, unlike AndEngine's Entity, whose update runs its registered update
	 * handlers and then its children.
	 */
	public void onUpdate(final float pSecondsElapsed) {
	}
}
