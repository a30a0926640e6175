package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;

/** Stand-in for the WiEngine engine's action that plays an Animation's frames. */
public class Animate extends Action<Animate> {
	private Animate(String text) {
		super(text);
	}

	public static Animate make(Animation animation) {
		return new Animate("Animate(" + animation + ")");
	}
}
