package com.wiyun.engine.actions;

/** Stand-in for the WiEngine engine's action that multiplies a node's scale over a duration. */
public class ScaleBy extends Action<ScaleBy> {
	private float duration;
	private float scale;

	private ScaleBy(float duration, float scale) {
		super("ScaleBy(" + duration + ", " + scale + ")");
		this.duration = duration;
		this.scale = scale;
	}

	public static ScaleBy make(float duration, float scale) {
		return new ScaleBy(duration, scale);
	}

	/** scales back by the inverse */
	public ScaleBy reverse() {
		return make(duration, 1 / scale);
	}
}
