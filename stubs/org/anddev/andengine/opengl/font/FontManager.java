// Stand-in for AndEngine GLES1's FontManager: with no OpenGL there is no font to load.
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
