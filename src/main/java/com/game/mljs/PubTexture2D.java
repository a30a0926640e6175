package com.game.mljs;

import java.util.HashMap;

import com.wiyun.engine.opengl.Texture2D;

/**
 * The engine textures of the assets, by name (name.png in assets/); each is made once and reused.
 */
public class PubTexture2D {
	private static HashMap<String, Texture2D> textures = new HashMap<String, Texture2D>();

	public static Texture2D make(String name) {
		Texture2D texture = textures.get(name);
		if (texture == null) {
			texture = Texture2D.make(name + ".png");
			textures.put(name, texture);
		}
		return texture;
	}
}
