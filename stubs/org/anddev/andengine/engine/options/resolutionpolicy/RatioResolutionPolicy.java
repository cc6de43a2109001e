// Stand-in for AndEngine GLES1's RatioResolutionPolicy. With no GL surface to size it does
// nothing: the RenderSurfaceView fills its parent.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
