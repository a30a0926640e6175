package com.game.mljs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.wiyun.engine.nodes.Animation;

public class SpritTest {
	/**
	 * Selected look: scale 1.0 to 1.1 and back, half a second each way, repeated.
	 */
	private static final String PULSE = "RepeatForever(Sequence(ScaleTo(0.5, 1.0 to 1.1), ScaleTo(0.5, 1.1 to 1.0)))";
	/**
	 * The child of the heng and su props turns 180 degrees a second without end.
	 */
	private static final String ROTATING = "[pic_action.png [RepeatForever(RotateBy(1.0, 180.0))]]";

	/** A cell of a ten-colour board holding piece. */
	private Sprit cell(int piece) {
		Sprit.colorcount = 10;
		Sprit cell = new Sprit(piece, null, new GameManager(10));
		cell.setPiece(piece);
		return cell;
	}

	@Test
	public void cellTakesItsTextureByColourAndSharesTheColourCount() {
		Sprit.colorcount = 10;
		// Piece 23 has colour 3, hence pic_3, and the constructor overwrites the static count 10
		// with the manager's 6.
		Sprit cell = new Sprit(23, null, new GameManager(6));
		assertSame(PubTexture2D.make("pic_3"), cell.getTexture());
		assertEquals(6, Sprit.colorcount);
		cell.setRow(2);
		cell.setCol(5);
		// Column first: col 5 and row 2 give 5,2.
		assertEquals("5,2", cell.toXy());
	}

	@Test
	public void pieceRules() {
		Sprit cell = cell(0);
		assertTrue(cell.isDie());
		assertEquals(0, cell.getPicBaseId());
		// Each band is tested at both ends: 20 is still heng, 21 is su.
		int[] pieces = { 1, 10, 11, 20, 21, 30, 31, 40, 41, 50, 51, 60, 61 };
		String bands = "normal normal heng heng su su ice ice shi shi samecolor samecolor addtime";
		String[] names = bands.split(" ");
		for (int i = 0; i < pieces.length; i++) {
			cell.setPiece(pieces[i]);
			assertEquals(names[i], cell.getDj().name());
			assertEquals(names[i].equals("samecolor"), cell.isMagic());
			assertFalse(cell.isDie());
		}
		cell.setPiece(20);
		// (20-1)%10+1 = 10 and (23-1)%10+1 = 3.
		assertEquals(10, cell.getPicBaseId());
		cell.setPiece(23);
		assertEquals(3, cell.getPicBaseId());
	}

	@Test
	public void onlyAChangedPieceIsRedrawn() {
		Sprit cell = cell(33);
		cell.setSelect(false);
		assertEquals("pic_3.png [] [bingdong.png []]", cell.toString());
		// The ice child is added only on the first draw; after the children are cleared, setting
		// the same piece 33 again adds nothing.
		cell.removeAllChildren(true);
		cell.setPiece(33);
		cell.setSelect(false);
		assertEquals("pic_3.png []", cell.toString());
	}

	@Test
	public void newPieceIsAColourInPlay() {
		Sprit cell = new Sprit(1, null, new GameManager(4));
		boolean[] seen = new boolean[5];
		// Any one colour is missed in 200 draws with chance (3/4)^200, and 0 never appears because
		// prucdureElement adds 1.
		for (int i = 0; i < 200; i++) {
			cell.randomBorthPic();
			seen[cell.getPiece()] = true;
		}
		assertFalse(seen[0]);
		for (int colour = 1; colour <= 4; colour++) {
			assertTrue(seen[colour]);
		}
	}

	@Test
	public void selectAndDeselect() {
		// selectCount is static and shared by every cell, so it is reset to give orders 1 and 2.
		GameManager.selectCount = 0;
		Sprit a = cell(15);
		Sprit b = cell(3);
		a.setSelect(true);
		b.setSelect(true);
		assertEquals(1, a.getIndex());
		assertEquals(2, b.getIndex());
		assertEquals("pic_5.png [" + PULSE + "] [select.png []]", a.toString());
		a.setSelect(false);
		assertEquals("heng_5.png [] " + ROTATING, a.toString());
		a.setSelect(true);
		a.setSelect(false);
		// A second select and deselect still leaves one rotating child, not two.
		assertEquals("heng_5.png [] " + ROTATING, a.toString());
		a.resetIndex();
		assertEquals(0, a.getIndex());
	}

	@Test
	public void propLooks() {
		// 62 comes before 52 so that the last cell is the magic one, whose animation is checked
		// below.
		int[] pieces = { 12, 22, 32, 42, 62, 52 };
		String[] looks = { "heng_2.png [] " + ROTATING, "su_2.png [] " + ROTATING,
				"pic_2.png [] [bingdong.png []]",
				"shi_2.png [] [pic_action.png [RepeatForever(Sequence(ScaleBy(1.0, 1.2), ScaleBy(1.0, 0.8333333)))]]",
				"pic_2.png [] [pic_time.png x0.5 []]",
				"pic_magic.png [RepeatForever(Animate(Animation[pic_magic.png, pic_magic_1.png, pic_magic_2.png, pic_magic_3.png, pic_magic_4.png]))]" };
		Sprit cell = null;
		for (int i = 0; i < pieces.length; i++) {
			cell = cell(pieces[i]);
			cell.addDaoju();
			assertEquals(looks[i], cell.toString());
		}
		Animation magic = cell.aMagic;
		cell.addDaoju();
		// A second addDaoju reuses the same Animation object.
		assertSame(magic, cell.aMagic);
	}
}
