package com.wiyun.engine.actions;

/** Stand-in for the WiEngine engine's action that turns a node by an angle over a duration. */
public class RotateBy extends Action<RotateBy> {
	private RotateBy(String text) {
		super(text);
	}

	public static RotateBy make(float duration, float angle) {
		return new RotateBy("RotateBy(" + duration + ", " + angle + ")");
	}
}
