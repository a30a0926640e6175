package com.game.mljs;

/**
 * Does the engine's part for a few board cells: makes a GameManager with ten colours and a cell
 * for each piece given, then prints what the cell shows plain, selected and deselected.
 */
public class CellExample {
	public static void main(String[] args) {
		GameManager manager = new GameManager(10);
		for (String arg : args) {
			int piece = Integer.parseInt(arg);
			Sprit cell = new Sprit(piece, null, manager);
			cell.setBox(48);
			cell.setPiece(piece);
			cell.addDaoju();
			System.out.println(piece + ": " + cell.getDj() + ", colour " + cell.getPicBaseId()
					+ ", die " + cell.isDie() + ", magic " + cell.isMagic());
			System.out.println("  plain      " + cell);
			cell.setSelect(true);
			System.out.println("  selected " + cell.getIndex() + " " + cell);
			cell.setSelect(false);
			System.out.println("  deselected " + cell);
		}
	}
}
