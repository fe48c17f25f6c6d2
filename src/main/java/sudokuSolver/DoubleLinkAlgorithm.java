package sudokuSolver;

import java.util.ArrayList;
import java.util.Vector;

public class DoubleLinkAlgorithm implements SudokuAlgorithmus {
	/**
	 * Row numbers of the current partial solution, givens included, as Integer objects.
	 */
	private Vector solutions = new Vector();
	public Vector<int[][]> allSolutions = new Vector<int[][]>();
	private ColumnElement root;															//root aus ConvertSudoku uebernommen
	private RowElement rowRoot;															//rootElement
	private long anzahlLösungen = 0;											// zum zaehlen, wieviele lösungen vorhanden sind
	private int[][] model;
	//	Laufzeitennmessung	
	private long startTime;
	private long endTime;
	private boolean loesung = true;
	private boolean abbrechen = false;
	private int limit = 10;
	private int size = 0;
	private int[][] sudoku = null;
	private boolean findAllSolutions = false;
	
	public long getTime(){
		return endTime-startTime;
	}
	public DoubleLinkAlgorithm(int size, int[][] sudoku, boolean all){
		this.size = size;
		this.sudoku = sudoku;
		this.findAllSolutions = all;
	}
	
	public long getAnzahlLösungen(){
		return anzahlLösungen;
	}
	
	public void solveSudoku() throws InterruptedByUserException{
		ConvertSudoku cs = new ConvertSudoku();
		// convertSudoku works on the static roots, so root and rowRoot below are the shared lists.
		cs.convertSudoku(size);
		this.model = sudoku;
		root = cs.root;
		rowRoot = cs.rowRoot;
		createInitialMatrix(size);
		createSudokuFromSolution(size);
		
		// Lösen des Sudoku mit Dancing Links mithilfe Algoritmus X
		if (loesung) {
			try {
				startTime = System.currentTimeMillis();
				dancingLink2(size, findAllSolutions);
				endTime = System.currentTimeMillis();
				
			}
			catch(InterruptedByUserException ibue){
				throw ibue;	
			}
			catch(Exception e){
				endTime = System.currentTimeMillis();
			}
		}		
	}
	public void algorithmusAbbrechen(){
		setAbbrechen();
	}
	public Vector getSolutions(){
		return this.allSolutions;
	}
	/**
	 * Picks the column with the fewest entries, the first one on ties. A column of size 0 makes
	 * the caller's loop empty, which backtracks.
	 */
	private ColumnElement selectColumn(){											// welche spalte, die zu untersuchende ist
		int min = Integer.MAX_VALUE;
		ColumnElement zeiger = (ColumnElement)root.getRight();
		ColumnElement selectedColumn = null;
		while (zeiger != root){
			if ( zeiger.size < min ){
				min = zeiger.size;
				selectedColumn = zeiger;
			}
			zeiger = (ColumnElement)zeiger.getRight();
		}
		return selectedColumn;	
	}		
	/**
	 * This must exactly reverse specialDelete: bottom to top and right to left. Only then do the
	 * kept pointers of removed nodes still lead to valid neighbours.
	 */
	private void returnSpecialDelete( ColumnElement c ){							//geloeschte Spalte wird mit allen elementen wieder eingefuegt
															//erst nach oben dann nach links der weitere oben drueber, dann weiter nach links
		DoubleListElement i = c;
		DoubleListElement j = null;
		while (i.getTop() != c){								//0. Zeile
			i = i.getTop();
			j = i;
			while (j.getLeft() != i){									//erste Spalte
				j = j.getLeft();
				j.getDown().setTop(j);
				j.getTop().setDown(j);
				if ( !(j instanceof RowElement) )
					j.getColumLink().size = j.getColumLink().size + 1;
			}
		}
		// zu guter letzt wird der Spaltenkopf wieder eingefuegt
		c.getLeft().setRight(c);
		c.getRight().setLeft(c);
	}
	/**
	 * Unlinks the header horizontally. For every row of the column it unlinks the other nodes
	 * vertically. Nodes in column c keep their links so that column can still be walked.
	 */
	private void specialDelete( ColumnElement c ){									//loescht ganze Spalten aus der Tabelle
		c.getRight().setLeft(c.getLeft());
		c.getLeft().setRight(c.getRight());
		DoubleListElement zeiger = c;														//zeiger auf die aktuelle Zeile
		DoubleListElement zeiger2 = c;														// geht in der Zeile nach rechts
		while (zeiger.getDown() != c){													//solange bis er beim spaltenkopf ist
			zeiger = zeiger.getDown();
			zeiger2 = zeiger;
			while (zeiger2.getRight() != zeiger){
				zeiger2 = zeiger2.getRight();
				zeiger2.getTop().setDown(zeiger2.getDown());
				zeiger2.getDown().setTop(zeiger2.getTop());									//Ausschneiden des Feldes
				// Row heads have no column link and no counter.
				if ( !(zeiger2 instanceof RowElement) )
					zeiger2.getColumLink().size = zeiger2.getColumLink().size - 1;	// und Verringern des zaehlers
			}			
		}
	}
	private void setAbbrechen(){
		abbrechen = true;
	}
	private void dancingLink2( int size, boolean alle ) throws Exception{
		if(abbrechen){
			throw new InterruptedByUserException("DancingLink-Algorthmus wurde vom Benutzer unterbrochen");
		}
		
		if ( root.getRight() == root ){											// loesung gefunden, man ist wieder am Spaltenkopf angekommen
			anzahlLösungen++;
			int[][] solution = createSudokuFromSolution(size);
			// The counter keeps growing, but only solutions 1 to limit-1 are stored.
			if(anzahlLösungen < limit)
				allSolutions.add(solution);
			// The exception unwinds the whole recursion after the first solution.
			if (!alle)				
				throw new Exception("fertig!");
		}else{
			ColumnElement c = selectColumn();
			if ( c == null )
				throw new Exception("Ich glaub, ich stehe im Wald");
			specialDelete( c );
			DoubleListElement r = c;
			while (r.getDown() != c){
				r = r.getDown();
				solutions.add( new Integer( r.getRowNumber() ) );		
				DoubleListElement j = r;
				while (j.getRight() != r){
					j = j.getRight();
					if ( !( j instanceof RowElement) )								//Zeilenkopf ueberspringen
					specialDelete( j.getColumLink() );
				}
				dancingLink2(size, alle);

				// remove(Object) drops the first equal Integer. Row numbers are unique within one
				// partial solution.
				solutions.remove(new Integer( r.getRowNumber() ) );

				// r lies in column c, so this is the same column.
				c = r.getColumLink();
						j = r;
				// Restores going left, the reverse of the rightward covering above.
				while (j.getLeft() != r){
					j = j.getLeft();
					if ( !( j instanceof RowElement) )
						returnSpecialDelete( j.getColumLink() );
				}
			}
			returnSpecialDelete( c );
		}						
	}
	private int[][] createSudokuFromSolution(int size) {
		int s = size*size;
		int[][] sudoku = new int[s][s];
		for (int i = 0;i < solutions.size(); i++){
			int zeile = (Integer) solutions.elementAt(i);
			// Same decoding as in ConvertSudoku, but row and column come out 0-based.
			int zahl = (zeile / (s*s)) % (s*s) + 1;
			int zeileS = zeile / s % s;
			int spalteS = zeile % s;
			sudoku[zeileS][spalteS] = zahl;
		}		
		return sudoku;
	}	
	private void createInitialMatrix(int size) {
		int s = size*size;
		// finde alle initialen Elemente und loesche eine row und column aus den Links
		ArrayList<ArrayList<Integer>> cols = new ArrayList<ArrayList<Integer>>();
		for (int i= 0; i < model.length; i++){
			for(int j=0; j <model.length; j++){
				if(model[i][j] != 0){
					int zahl = model[i][j];
					// aus den  Zeilen ohne Anzeige bekomm ich die zeilen and den bezueglichen Stellen

					int zeileS = i; //Zeile im Sudoku
					int spalteS = j; //Spalte im Sudoku
					// With s=9, value 5 at (0,2) gives row 4*81+0+2=326.
					int matrixZeile = (zahl-1)*s*s + zeileS *s + spalteS; //Zeile in der Matrix

					// finde nun die Zeile in der Matrix
					RowElement zeilenWurzel = rowRoot;
					DoubleListElement zeiger = rowRoot;
					DoubleListElement zeiger3 = rowRoot;
					boolean repeat = true;
					boolean gefunden = false;
					zeiger = zeiger.getDown();
					while (zeiger != zeiger3 && repeat ){
												if ( zeiger.getRowNumber() == matrixZeile ){ //findet zeile in der Initialmatrix 
													repeat = false; gefunden = true; 
												}
						zeiger = zeiger.getDown();
						// zeilenWurzel trails zeiger by one step. After the match it is the
						// matched row head.
						zeilenWurzel = (RowElement)zeilenWurzel.getDown();					//Zeile mit 1 gefunden
					}
					if(gefunden){
						solutions.add(new Integer(matrixZeile));	//speichere AdressZeile mit dem Wert in der Loesung
						zeiger = zeilenWurzel;
						zeiger = zeiger.getRight();
						while(zeiger != zeilenWurzel){		// finde Element in dieser Zeile
							DoubleListElement zeiger2 = zeiger;
							zeiger2 = zeiger2.getDown();
							while (zeiger2 != zeiger){		// diese Zeile wird nicht geloescht
								if ( !( zeiger2 instanceof ColumnElement ) ){					//spaltenkoepfe werden nicht als zeilen entfernt
									// A row removed by an earlier given is no longer reachable
									// from rowRoot. A conflicting given therefore sets loesung to
									// false.
									deleteRow(zeiger2.getRowNumber());
								}
								zeiger2 = zeiger2.getDown();
							}
							deleteColumn(zeiger.getColumLink().getColumn());

							zeiger = zeiger.getRight();
						}
					}
					else
						loesung = false; 
				}
			}
		}				
	}
	private void deleteColumn(int column) {
		DoubleListElement spaltenWurzel = root;
		DoubleListElement zeiger = root;

		// Starts at root, whose link is root itself with column -1.
		while(zeiger.getColumLink().getColumn() != column){
			zeiger = zeiger.getRight();
			spaltenWurzel = spaltenWurzel.getRight();
		}
		do{
			zeiger.getLeft().setRight(zeiger.getRight());
			zeiger.getRight().setLeft(zeiger.getLeft());
			// Walks down the column and unlinks header and nodes horizontally. Column sizes stay
			// unchanged here.
			zeiger = zeiger.getDown();				//rowspalte
		}while(zeiger != spaltenWurzel);
	}
	private void deleteRow(int row){
		RowElement zeilenWurzel = rowRoot;
		DoubleListElement zeiger = rowRoot; 
		
		while(zeiger.getRowNumber() != row){
			zeiger = zeiger.getDown();
			zeilenWurzel = (RowElement) zeilenWurzel.getDown();
		}
		do{
			zeiger.getTop().setDown(zeiger.getDown());
			zeiger.getDown().setTop(zeiger.getTop());
			// Only matrix nodes decrement their column size.
			if( !(zeiger instanceof RowElement) ) 
				zeiger.getColumLink().size = zeiger.getColumLink().size - 1;
			zeiger = zeiger.getRight();
		}while(zeiger != zeilenWurzel);			
	}
}
