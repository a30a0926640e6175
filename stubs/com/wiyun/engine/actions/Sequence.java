package com.wiyun.engine.actions;

/** Stand-in for the WiEngine engine's action that runs two others one after the other. */
public class Sequence extends Action<Sequence> {
	private Sequence(String text) {
		super(text);
	}

	public static Sequence make(Action<?> first, Action<?> second) {
		return new Sequence("Sequence(" + first + ", " + second + ")");
	}
}
