package com.wiyun.engine.opengl;

/**
 * Stand-in for the WiEngine engine's texture (a whole engine and renderer, not rebuilt here): it
 * loads and draws nothing and only keeps the asset it is made from.
 */
public class Texture2D {
	private String path;

	private Texture2D(String path) {
		this.path = path;
	}

	public static Texture2D make(String path) {
		return new Texture2D(path);
	}

	@Override
	public String toString() {
		return path;
	}
}
