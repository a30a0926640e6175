package com.wiyun.engine.actions;

/** Stand-in for the WiEngine engine's action that repeats another without end. */
public class RepeatForever extends Action<RepeatForever> {
	private RepeatForever(String text) {
		super(text);
	}

	public static RepeatForever make(Action<?> action) {
		return new RepeatForever("RepeatForever(" + action + ")");
	}
}
