package com.game.mljs;

import java.util.Random;

/**
 * What the board's cells share: the number of colours in play, how many cells have been selected,
 * and the new pieces.
 */
public class GameManager {
	/** Counted up by each selected cell; the count is the cell's selection order. */
	public static int selectCount = 0;
	int colorcount;
	private Random random = new Random();

	public GameManager(int colorcount) {
		this.colorcount = colorcount;
	}

	/** A new plain piece, one of the colours 1..colorcount. */
	public int prucdureElement() {
		return random.nextInt(colorcount) + 1;
	}

	/** The props a piece can carry; getIndex() is 1..7 in this order. */
	public enum Daoju {
		normal, heng, su, ice, shi, samecolor, addtime;

		public int getIndex() {
			return ordinal() + 1;
		}
	}
}
