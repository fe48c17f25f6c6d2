package sudokuSolver;

/**
 * diese Klasse ist als doublelinked list..hat also mindestens liks und rechts zeiger 
 *
 */
public class DoubleListElement {

	Object Inhalt;									//var inhalt
	/**
	 * -1 for column headers.
	 */
	int rowNumber;									//welche zeile des tests
	DoubleListElement right;						//naechster rechts
	DoubleListElement left;							//naechster links
	DoubleListElement top;							//naechster ueber
	DoubleListElement down;							//naechster unter
	/**
	 * Stays null for row heads. Headers link to themselves.
	 */
	ColumnElement columnLink;						//spaltenkopf des eintrages
	
	//	getter/setter		
	public ColumnElement getColumLink() {
		return columnLink;
	}
	//	konstruktor	
	public DoubleListElement(Object inhalt, int nr, ColumnElement column) {	

		Inhalt = inhalt;					//wert, bei Matrixelementen 1
		columnLink = column;				//zur uebersicht
		rowNumber = nr;
		// All four directions point to the node itself, so one node is a valid empty circular
		// list. The add methods rely on this.
		setDown(this);
		setTop(this);
		setLeft(this);
		setRight(this);
	}
	
	//	getter/setter
	public Object getInhalt() {
		return Inhalt;
	}
	public void setInhalt(Object inhalt) {
		Inhalt = inhalt;
	}
	public DoubleListElement getRight() {
		return right;
	}
	public void setRight(DoubleListElement right) {
		this.right = right;
	}
	public DoubleListElement getLeft() {
		return left;
	}
	public void setLeft(DoubleListElement left) {
		this.left = left;
	}
	public DoubleListElement getTop() {
		return top;
	}
	public void setTop(DoubleListElement top) {
		this.top = top;
	}
	public DoubleListElement getDown() {
		return down;
	}
	public void setDown(DoubleListElement down) {
		this.down = down;
	}
	public int getRowNumber(){
		return rowNumber;
	}
	public void setRowNumber(int rowNumber){
		this.rowNumber = rowNumber;
	}
	public void setColumnLink(ColumnElement columnLink) {
		this.columnLink = columnLink;
	}
}
