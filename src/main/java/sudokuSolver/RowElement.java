/*
 * Row header of the exact-cover matrix; its cells form a circular horizontal list that starts and
 * ends at the header, and add appends to it.
 */
package sudokuSolver;

public class RowElement extends DoubleListElement {
	
	int zeilenNummer;
	boolean gelöscht = false;
	public RowElement(Object Inhalt, int row) {
		super(Inhalt, row ,null);
	}
// fügt ein neues Element ans Ende der reihe an [rechts]	
	public void add(DoubleListElement e){
		// The header's left neighbour is the current last cell, so the new cell is linked in
		// between it and the header.
		DoubleListElement last = this.getLeft();
		e.setRight(this);
		e.setLeft(last);
		last.setRight(e);
		this.setLeft(e);
	}
// Ausgabe
	public void showElements(){
		DoubleListElement zeiger = this;
		while(zeiger.getRight() != this){
			zeiger = zeiger.getRight();
			System.out.println("Zeile: " + this.zeilenNummer + " Spalte: " + zeiger.getColumLink().getColumn() );
		}
	}
}
