/*
 * Only texture names live here, as string constants; PubTexture2D.make turns each name into the
 * asset name.png and caches it, so the same name always yields the same Texture2D.
 */
package com.game.mljs;

/**
 * Texture names of the board's cells. The arrays are indexed by colour 1..10; pictures[0] is the
 * empty cell.
 */
public class PubTextureManager {
	public static final String selectPic = "select";
	public static final String pic_action = "pic_action";
	public static final String bingdong = "bingdong";
	public static final String pic_magic = "pic_magic";
	public static final String[] pictures = { "pic_0", "pic_1", "pic_2", "pic_3",
			"pic_4", "pic_5", "pic_6", "pic_7", "pic_8", "pic_9", "pic_10" };
	/**
	 * Slot 0 is null so that each prop array is indexed by colour exactly as pictures is.
	 */
	public static final String[] heng_pictures = { null, "heng_1", "heng_2",
			"heng_3", "heng_4", "heng_5", "heng_6", "heng_7", "heng_8", "heng_9",
			"heng_10" };
	public static final String[] su_pictures = { null, "su_1", "su_2", "su_3",
			"su_4", "su_5", "su_6", "su_7", "su_8", "su_9", "su_10" };
	public static final String[] shi_pictures = { null, "shi_1", "shi_2", "shi_3",
			"shi_4", "shi_5", "shi_6", "shi_7", "shi_8", "shi_9", "shi_10" };
}
