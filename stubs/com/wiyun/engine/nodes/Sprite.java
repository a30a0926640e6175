package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * Stand-in for the WiEngine engine's sprite node (a whole engine and renderer, not rebuilt here).
 * It draws nothing; it keeps its texture, scale, children and running actions, which cleanup
 * stops. Position, size and auto-fit only matter to drawing and are not kept.
 */
public class Sprite {
	private Texture2D texture;
	private float scale = 1;
	private List<Sprite> children = new ArrayList<Sprite>();
	private List<Action<?>> actions = new ArrayList<Action<?>>();

	protected Sprite(Texture2D texture) {
		this.texture = texture;
	}

	protected Sprite(Texture2D texture, WYRect rect) {
		this(texture);
	}

	/** The engine wraps an existing native node here; the stand-in has none. */
	protected Sprite(int pointer) {
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture);
	}

	public void setPosition(float x, float y) {
	}

	public void setContentSize(float width, float height) {
	}

	public void setAutoFit(boolean autoFit) {
	}

	public void autoRelease() {
	}

	public void autoRelease(boolean autoRelease) {
	}

	public void addChild(Sprite child) {
		children.add(child);
	}

	public void addChild(Sprite child, int z) {
		children.add(child);
	}

	public void runAction(Action<?> action) {
		actions.add(action);
	}

	public void cleanup() {
		actions.clear();
	}

	public void removeAllChildren(boolean cleanup) {
		if (cleanup) {
			for (Sprite child : children) {
				child.cleanup();
			}
		}
		children.clear();
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public Texture2D getTexture() {
		return texture;
	}

	/** texture, scale when not 1, running actions, then the children */
	@Override
	public String toString() {
		return texture + (scale == 1 ? "" : " x" + scale) + " " + actions
				+ (children.isEmpty() ? "" : " " + children);
	}
}
