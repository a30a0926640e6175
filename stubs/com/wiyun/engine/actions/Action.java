package com.wiyun.engine.actions;

/**
 * Stand-in for the base of the WiEngine engine's actions (the engine is not rebuilt here): an
 * action runs nothing; it only says what it was made with.
 */
public abstract class Action<T extends Action<T>> {
	private String text;

	protected Action(String text) {
		this.text = text;
	}

	@SuppressWarnings("unchecked")
	public T autoRelease() {
		return (T) this;
	}

	@Override
	public String toString() {
		return text;
	}
}
