package com.wiyun.engine.types;

/**
 * Stand-in for the WiEngine engine's rectangle (the engine is not rebuilt here); the cell only
 * passes it on, so it holds nothing.
 */
public class WYRect {
}
