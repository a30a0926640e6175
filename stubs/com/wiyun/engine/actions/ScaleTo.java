package com.wiyun.engine.actions;

/** Stand-in for the WiEngine engine's action that takes a node's scale from one value to another. */
public class ScaleTo extends Action<ScaleTo> {
	private float duration;
	private float from;
	private float to;

	private ScaleTo(float duration, float from, float to) {
		super("ScaleTo(" + duration + ", " + from + " to " + to + ")");
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, to);
	}

	/** goes back from to to from */
	public ScaleTo reverse() {
		return make(duration, to, from);
	}
}
