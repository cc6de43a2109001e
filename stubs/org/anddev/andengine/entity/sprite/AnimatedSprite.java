// Stand-in for AndEngine GLES1's AnimatedSprite: while animating, it steps through its tiles at
// the given rate on the scene's updates.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {
	private TimerHandler mFrameTimer;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	public void animate(final long pFrameDurationEach) {
		// Unlike AndEngine, which restarts the animation from the first tile, this stub keeps
		// stepping on from the current tile.
		this.mFrameTimer = new TimerHandler(pFrameDurationEach / 1000f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				AnimatedSprite.this.setCurrentTileIndex((AnimatedSprite.this.getCurrentTileIndex() + 1) % AnimatedSprite.this.getTileCount());
			}
		});
	}

	public void stopAnimation() {
		this.mFrameTimer = null;
	}

	public boolean isAnimationRunning() {
		return this.mFrameTimer != null;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mFrameTimer != null) {
			this.mFrameTimer.onUpdate(pSecondsElapsed);
		}
	}
}
