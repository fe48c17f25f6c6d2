package sudokuSolver;

/**
 * Dient als Spaltenkopf. die Inhalte der Spaltenkoepfe sind Ganze Zahlen von 0 bis Spaltenanzahl-1 um jede Spalte eindeutig zu kennzeichnen
 */
public class ColumnElement extends DoubleListElement {

	int size;		//zaehler, wieviele Elemente in der Spalte sind
	int column;		//welche Spaltennummer
	boolean gelöscht;	//Flag, ob der Spaltenkopf gerade geloescht wurde.
// konstruktor
	public ColumnElement(Object Inhalt, int columnnr){
		// Headers get row number -1, so the row-number matches in connectRows (0 and up) never hit
		// a header. The column link points to the header itself.
		super(Inhalt, -1, null);	//keine rownumber und noch kein Spaltenkopf
		setColumnLink(this); 
		size = 0;
		column = columnnr;
		gelöscht = false;
	}	
// fügt ein neues Element ans ende der liste ein [unten]
	public void add(DoubleListElement e){
		// The list is circular, so the header's top is the current last element. The new element
		// goes between it and the header.
		DoubleListElement last = this.getTop();
		e.setDown(this);
		e.setTop(last);
		last.setDown(e);
		this.setTop(e);
		size++;
	}
// Ausgabe
	public void showElements(){
		DoubleListElement zeiger = this;
		while(zeiger.getDown() != this){
			zeiger = zeiger.getDown();
			System.out.println(getInhalt() + " Element/Zeile: " + zeiger.getRowNumber());
		}
	}
// getter/setter
	public int getColumn() {
		return column;
	}
	public void setColumn(int column) {
		this.column = column;
	}
}
