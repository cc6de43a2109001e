// Stand-in for AndEngine GLES1's BitmapTextureAtlas: the texture that regions are placed in. No
// pixels are uploaded, so nothing of it is kept.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
