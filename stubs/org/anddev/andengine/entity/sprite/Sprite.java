// Stand-in for AndEngine GLES1's Sprite: a rectangle with a texture region, scaled about its
// centre, that can collide and take touches. No drawing.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
	private final float mWidth;
	private final float mHeight;
	private float mScale = 1;

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getScaleX() {
		return this.mScale;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	private float getLeft() {
		return this.getX() + this.mWidth * (1 - this.mScale) / 2;
	}

	private float getTop() {
		return this.getY() + this.mHeight * (1 - this.mScale) / 2;
	}

	private float getRight() {
		return this.getLeft() + this.mWidth * this.mScale;
	}

	private float getBottom() {
		return this.getTop() + this.mHeight * this.mScale;
	}

	/** Whether the point lies in the bounds, scaled about the centre. */
	public boolean contains(final float pX, final float pY) {
		return pX >= this.getLeft() && pX <= this.getRight() && pY >= this.getTop() && pY <= this.getBottom();
	}

	/** Whether the two scaled bounds overlap. */
	public boolean collidesWith(final Sprite pOther) {
		return this.getLeft() < pOther.getRight() && pOther.getLeft() < this.getRight()
				&& this.getTop() < pOther.getBottom() && pOther.getTop() < this.getBottom();
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
