package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

import com.wiyun.engine.opengl.Texture2D;

/**
 * Stand-in for the WiEngine engine's frame animation (the engine is not rebuilt here): it keeps
 * its frames and plays nothing.
 */
public class Animation {
	private List<Texture2D> frames = new ArrayList<Texture2D>();

	public Animation(int id, float duration) {
	}

	public void addFrame(float duration, Texture2D frame) {
		frames.add(frame);
	}

	@Override
	public String toString() {
		return "Animation" + frames;
	}
}
