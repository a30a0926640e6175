/*
 * Board tile sprite whose integer piece code carries both a colour and a prop kind: the colour
 * picture is piece modulo colorcount, and the prop is chosen by which band of multiples of
 * colorcount the code lies in. setPiece stores the code, marks the tile dead at 0 and due for a
 * refresh when the code changes; setSelect and addDaoju then rebuild the texture and overlay
 * children from it. Selection bumps the shared GameManager.selectCount and records the tile's
 * place in that order. colorcount is static, so all tiles share the value the most recently
 * constructed one copied from its GameManager.
 */
package com.game.mljs;

import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprit extends Sprite {
	private int piece;
	private int row;
	private int col;
	private int background;
	private int id;

	private boolean isdie;
	private boolean isRefresh;

	/**
	 * Width of one prop band in piece codes; starts at 10 and is overwritten by each constructor.
	 */
	static int colorcount = 10;
	GameManager g;
	/**
	 * Side length of the tile, used to centre and size every overlay child.
	 */
	float boxlength;
	/**
	 * Built lazily on the first samecolor decoration and reused afterwards.
	 */
	Animation aMagic;

	//选择的顺序
	private int selectIndex;
	

	/**
	 * Goes through setPiece, so the refresh and dead flags follow the new code.
	 */
	public void randomBorthPic() {
		setPiece(g.prucdureElement());

	}

	public void setSelect(boolean isSelect) {
		if (isSelect) {
			// Bumped before updateIndex, so the tile records the counter value right after its own
			// increment.
			GameManager.selectCount = GameManager.selectCount + 1;
			updateIndex();
			// 打勾
			Sprite selectSprite = Sprite.make(PubTexture2D
					.make(PubTextureManager.selectPic));
			selectSprite.setPosition(boxlength / 2, boxlength / 2);
			selectSprite.setContentSize(boxlength, boxlength);
			selectSprite.setAutoFit(true);
			selectSprite.autoRelease();
			addChild(selectSprite, 1);
			
			// The scale and its reverse repeat forever, giving a pulse until deselection removes
			// it.
			ScaleTo st1 = ScaleTo.make(0.5f, 1.0f, 1.1f).autoRelease();
			ScaleTo st2 = st1.reverse().autoRelease();
			RepeatForever rf = RepeatForever.make(
					Sequence.make(st1, st2).autoRelease()).autoRelease();
			runAction(rf);// 执行动画
		} else {
			// A changed piece code forces a full rebuild even if the tile was not selected; the
			// flag is then cleared so it is used once.
			if (isRefresh) {
				cleanup();
				removeAllChildren(true);
				setTexture(PubTexture2D
						.make(PubTextureManager.pictures[getPicBaseId()]));
				addDaoju();
				isRefresh = false;
			} else {
				// Otherwise only a tile that was selected is rebuilt, which drops the check mark
				// and pulse.
				if (this.isSelect != isSelect) {
					cleanup();
					removeAllChildren(true);
					setTexture(PubTexture2D
							.make(PubTextureManager.pictures[getPicBaseId()]));
					addDaoju();
				}
			}
		}
		this.isSelect = isSelect;
	}

	public GameManager.Daoju getDj() {
		GameManager.Daoju dj;
		// Bands are strict: with colorcount 10, piece 10 is normal, 11 to 20 is heng, 23 is su,
		// and anything above 60 is addtime.
		if (getPiece() > colorcount * 6) {
			dj = GameManager.Daoju.addtime;
		} else if (getPiece() > colorcount * 5) {
			dj = GameManager.Daoju.samecolor;
		} else if (getPiece() > colorcount * 4) {
			dj = GameManager.Daoju.shi;
		} else if (getPiece() > colorcount * 3) {
			dj = GameManager.Daoju.ice;
		} else if (getPiece() > colorcount * 2) {
			dj = GameManager.Daoju.su;
		} else if (getPiece() > colorcount * 1) {
			dj = GameManager.Daoju.heng;
		} else {
			dj = GameManager.Daoju.normal;
		}
		return dj;
	}

	public void addDaoju() {
		// Clears old overlays first so repeated calls don't stack them.
		removeAllChildren(true);
		switch (getDj().getIndex()) {
		// The action sprite sits at z -1, behind the tile, spinning 180 degrees per repeat while
		// the tile takes its su picture.
		case 3: // su
			Sprite i5 = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
			i5.setPosition(boxlength / 2, boxlength / 2);
			i5.setContentSize(boxlength, boxlength);
			i5.setAutoFit(true);
			i5.autoRelease();
			addChild(i5, -1);
			RotateBy rotateBy = RotateBy.make(1, 180).autoRelease();
			RepeatForever rf = RepeatForever.make(rotateBy)
					.autoRelease();
			i5.runAction(rf);

			this.setTexture(PubTexture2D
					.make(PubTextureManager.su_pictures[getPicBaseId()]));
			break;
		case 4: // ice
			// Ice and addtime keep the current tile texture and only add an overlay on top.
			Sprite i3 = Sprite.make(PubTexture2D.make(PubTextureManager.bingdong));
			i3.setContentSize(boxlength, boxlength);
			i3.setPosition(boxlength / 2, boxlength / 2);
			i3.setAutoFit(true);
			i3.autoRelease();
			addChild(i3);
			break;
		case 5: // shi
			Sprite i4 = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
			i4.setPosition(boxlength / 2, boxlength / 2);
			i4.setContentSize(boxlength, boxlength);
			i4.setAutoFit(true);
			i4.autoRelease();
			addChild(i4, -1);

			ScaleBy s1 = ScaleBy.make(1, 1.2f).autoRelease();
			ScaleBy s2 = s1.reverse().autoRelease();
			RepeatForever rf1 = RepeatForever.make(
					Sequence.make(s1, s2).autoRelease()).autoRelease();
			i4.runAction(rf1);
			this.setTexture(PubTexture2D
					.make(PubTextureManager.shi_pictures[getPicBaseId()]));
			break;
		case 2: // heng
			Sprite i = Sprite.make(PubTexture2D.make(PubTextureManager.pic_action));
			i.setPosition(boxlength / 2, boxlength / 2);
			i.setContentSize(boxlength, boxlength);
			i.setAutoFit(true);
			i.autoRelease();
			addChild(i, -1);
			RotateBy rotateBy2 = RotateBy.make(1, 180).autoRelease();
			RepeatForever rf2 = RepeatForever.make(rotateBy2)
					.autoRelease();
			i.runAction(rf2);

			this.setTexture(PubTexture2D
					.make(PubTextureManager.heng_pictures[getPicBaseId()]));
			break;
		case 7: // addtime
			Sprite s = Sprite.make(PubTexture2D.make("pic_time"));
			s.setPosition(boxlength / 2, boxlength / 2);
			s.setScale(0.5f);
			s.autoRelease();
			addChild(s);
			break;
		case 6: // samecolor
			// The animation's five frames each stay 0.16 and play forever on the tile itself.
			if (aMagic == null) {
				aMagic = new Animation(0, 0.08f);
				// 定义精灵播放的关键帧及停留的时间
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_1"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_2"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_3"));
				aMagic.addFrame(0.16f, PubTexture2D.make("pic_magic_4"));
			}
			this.setTexture(PubTexture2D.make(PubTextureManager.pic_magic));

			// 使精灵循环遍历关键帧动作
			runAction(RepeatForever.make(Animate.make(aMagic).autoRelease())
					.autoRelease());
			break;
		default:
			break;
		}
	}

	protected Sprit(Texture2D image) {
		super(image);
		autoRelease(true);
	}

	protected Sprit(Texture2D image, WYRect rect) {
		super(image, rect);
		autoRelease(true);
	}

	protected Sprit(int pointer) {
		super(pointer);
		autoRelease(true);
	}

	protected Sprit(int piece, Texture2D texture,GameManager pgm) {
		// The picture is chosen with the colorcount in effect before this constructor copies
		// pgm.colorcount; piece itself is not stored, so the tile reads as dead until setPiece
		// runs.
		super(PubTexture2D.make(PubTextureManager.pictures[getPicBaseId(piece)]));
		colorcount = pgm.colorcount;
		g=pgm;
		autoRelease(true);
	}
	/**
	 * With colorcount 10: piece 23 gives 3, piece 20 gives 10 instead of 0, and only piece 0 gives
	 * 0.
	 */
	private static int getPicBaseId(int piece) {
		int result = piece % colorcount;
		if (piece != 0) {
			if (result == 0){
				result = colorcount;
			}
		}
		return result;
	}

	public boolean isDie() {
		// Piece 0 counts as dead even if the flag was never set.
		return isdie||piece==0;
	}

	public boolean isMagic() {
		return getDj() == GameManager.Daoju.samecolor;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void setCol(int col) {
		this.col = col;
	}

	public void setBox(float length) {
		boxlength = length;
	}

	public int getPiece() {
		return piece;
	}

	public int getPicBaseId() {
		int result = piece % colorcount;
		if (piece != 0) {
			if (result == 0)
				result = colorcount;
		}
		return result;
	}

	public void setPiece(int piece) {
		// Marks the tile for a rebuild only when the code actually changes; setting the same code
		// clears the mark.
		if (this.piece != piece) {
			isRefresh = true;
		} else {
			isRefresh = false;
		}
		this.piece = piece;
		if (piece == 0) {
			isdie = true;
		} else {
			isdie = false;
		}
	}

	public void setBackground(int background) {
		this.background = background;
	}

	public int getRow() {
		return row;
	}

	public int getCol() {
		return col;
	}

	/**
	 * Column first, so col 3, row 5 gives "3,5".
	 */
	public String toXy() {
		return "" + col + "," + row;
	}

	void resetIndex() {
		selectIndex = 0;
	}

	void updateIndex() {
		selectIndex = GameManager.selectCount;
	}

	int getIndex() {
		return selectIndex;
	}

	private boolean isSelect;
}
