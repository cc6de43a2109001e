// Stand-in for AndEngine GLES1's TextureOptions: with no OpenGL, only the named constant.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
