package sudokuSolver;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Sudokuloeser mit Algorithmus X und DoublyLinkedList
 * konvertiert einen Sudokueingabe array in eine ExactCover Matrix. die ganze Klasse ist statisch gehalten!!!
 *
 */
public class ConvertSudoku {
	/**
	 * Static roots: every instance and every call of ConvertSudoku builds on the same two lists.
	 */
	static ColumnElement root = new ColumnElement( null, -1 );							//spaltenwurzel
	static RowElement rowRoot = new RowElement ( null, -1 );							//zeilenwurzel	
	static int[][] sudoku;
// Testausgabe
	//TODO: Auslagern in eigene Methode toString()
	public static void createArray(int size){
		int s = size*size;
		// One row per (value, cell) and four blocks of s*s columns. For size 3 that is 729 rows by
		// 324 columns.
		int[][] sudokuArray = new int[s*s*s][4*s*s];									// [zeile][spalte]
		
		DoubleListElement zeiger = rowRoot;	
		for(int i=0;i<s*s*s;i++){
			zeiger = zeiger.getDown();
			DoubleListElement zeiger2 = zeiger;
			
			// Every row has exactly four entries, one in each constraint block.
			for(int j=0;j<4;j++){
				zeiger2 = zeiger2.getRight();
				int neuColumn = zeiger2.getColumLink().getColumn();
				sudokuArray[i][neuColumn] = 1;
				
			}
			
		}
		
		Writer fw = null;
		try{
			fw = new FileWriter("c:/fileWriter2.rtf");
			fw.write("            ");
			for (int i = 1; i < 82; i++) {
				if (i < 9) {
					fw.write(i + "  ");
				}
				if (i == 9) {
					fw.write(i + " ");
				}
				if (i > 9) {
					fw.write(i + " ");
				}
			}
			fw.write(" ");
			for (int i = 0; i < 9; i++) {
				for (int j = 1; j < 10; j++) {
					if (j == 9) {
						fw.write(j + "| ");
					} else
						fw.write(j + "  ");
				}
			}

			for (int i = 0; i < 9; i++) {
				for (int j = 1; j < 10; j++) {
					if (j == 9) {
						fw.write(j + "| ");
					} else
						fw.write(j + "  ");
				}
			}

			for (int i = 0; i < 9; i++) {
				for (int j = 1; j < 10; j++) {
					if (j == 9) {
						fw.write(j + "| ");
					} else
						fw.write(j + "  ");
				}
			}

			fw.write("\n");
			for (int i = 0; i < s*s*s; i++) {
				// Decodes row i = (value-1)*s*s + row*s + col. With s=9 and i=100 this prints "2
				// in (3/2)".
				int zahl = (i / (s*s)) % (s*s) + 1;
				int zeileS =  (i / s) % s + 1;
				int spalteS = i % s + 1;
				fw.write(zahl + " in ("+ zeileS +"/"+spalteS+"): ");
				for (int j = 0; j < 4 * s*s; j++) {
					fw.write(sudokuArray[i][j] + "  ");
				}
				fw.write('\n');
			}
		}
		catch(IOException e){
			System.err.println("Konnte Datei nicht erstellen");
		}
		finally{
			if(fw != null){
				try{
					fw.close();
				}
				catch(IOException e){
				}
			}
		}
	}

// einfügen der eins-elemente
	public static void connectRows(int size){
		int s = size*size;
		ColumnElement spaltenKopf = root;
		// Row heads are only created here, so this must run after all four constraint blocks are
		// filled.
		createRowColumn(size);
		RowElement zeilenWurzel = rowRoot;									//muss am anfang initialisirt werden sonst dann alles mit Spaltenkopfen und nicht mit rows gemacht
		
		
		for(int i=0;i<s*s*s;i++){
			spaltenKopf = root;
			zeilenWurzel = (RowElement) zeilenWurzel.getDown();
			DoubleListElement gefunden = null;
			// Columns are visited in ascending order, so each row's elements are linked left to
			// right by column number.
			for(int j=0;j<s*s*4;j++){
				spaltenKopf = (ColumnElement) spaltenKopf.getRight();
				DoubleListElement zeiger = spaltenKopf;
				while(zeiger.getDown() != spaltenKopf){
					zeiger = zeiger.getDown();
					if(zeiger.getRowNumber() == i){
						zeilenWurzel.add( zeiger);						
					}				
				}
			}
		}
	}
// Anlegen der Cell-Constraint : In einem Feld dürfen nicht mehrere Werte stehen
	public static void addCellConstraint(int size){
		int s = size*size;
		int counter = s*s;
		for (int i=0; i< s*s*s;i++){						// i = zeilen counter
			// Column = i mod s*s, which is the cell index row*s+col. With s=9, i=100 goes to
			// column 19.
			if(counter > s*s-1)								// counter = spalten counter [anzahl Spalten zaehlt von 0 bis s*s-1 hoch]
				counter = 0;
			addElementToColumn(counter, i);
			counter++;
		}

	}	
// Anlegen der Row-Constraint : In einer Zeile dürfen nicht mehrere Werte stehen
	public static void addRowConstraint(int size){
		int s = size*size;
		
		int counter=0;
		int column=0;
		
		for(int i=0;i<s*s*s;i++){
			if(counter > s-1){
				counter = 0;
				column++;		
			}
			// column equals i/s = (value-1)*s + sudoku row. With s=9, i=100 goes to column
			// 11+81=92.
			int columnToAdd = column + s*s;						// + s*s wegen der Spalten der Cell-Constraint
			addElementToColumn(columnToAdd, i);
			counter++;
		}
	}
// Anlegen der Column-Constraint : In einer Spalte dürfen nicht mehrere Werte stehen
	public static void addColumnConstraint(int size){
		int s = size*size;
	
		int counter = 0;
		int counter2 = 0;
		int column=0;
				
		for(int i=0;i<s*s*s;i++){
			if(counter > s-1 )
				counter = 0;
			if(counter2 > s*s-1){						//counter2 um mehr als s*s-1 mal hoch geht
				counter2 = 0;
				column++;
			}
			
			// counter is i mod s (sudoku column) and column is i/(s*s) (value-1). With s=9, i=100
			// gives 162+1+9=172.
			int columnToAdd = 2*s*s + counter + column*s;			// + 2*s*s wegen der 2 vorhergehenden Constraint-Bloecke
			addElementToColumn(columnToAdd, i);
			counter++;
			counter2++;
		}
		
	}
// Anlegen der Box-Constraint : In einem Block dürfen nicht mehrere Werte stehen
	public static void addBoxConstraint(int size) {
		int s = size * size;
		int counter = 0;
		int column = 0;		
		int column2 = 0;
		int counter2 = 0;
		
		for(int i = 0; i < s*s *s; i++){
			if(counter > size-1){
				counter = 0;
				column2++;
			}
			if (column2 > size-1){
				column2 =0;
			}
			if(counter2 > size*size*size-1){
				counter2 = 0;
				column++;					
			}	
			// column2 is the box column, (i/size) mod size. column is i/size^3, which equals
			// (value-1)*size + box row. With size 3, i=100 gives 243+0+9=252.
			int columnToAdd = 3*s*s + column2 + size*column;
			addElementToColumn(columnToAdd, i);
			counter++;
			counter2++;			
		}			
	}

	
	
// Hinzufügen eines Inhalts in eine Spalte	
	public static void addElementToColumn(int column, int row){
		// Takes column+1 steps right from root, so column must lie in 0..4*s*s-1.
		DoubleListElement zeiger = root;
		for(int i=0;i<=column;i++)
			zeiger = zeiger.getRight();
		ColumnElement c = (ColumnElement) zeiger;
		DoubleListElement n = new DoubleListElement( 1, row, c);								// neues Element mit dem Inhalt 1
		c.add(n);
	}
	
//	Anlegen der Spaltenwurzel
	public static void createColumnRow(int size){
		DoubleListElement aktuellesElement = root;
		int s = size*size;
		for(int i=0; i<s*s*4; i++){														
			// Header content and column number are both i, in ascending order around root.
			ColumnElement n = new ColumnElement(i , i);						
			aktuellesElement.setRight(n);
			root.setLeft(n);
			n.setLeft(aktuellesElement);
			n.setRight(root);
			aktuellesElement = n;
		}
	}
// Anlegen der Zeilen Wurzel	
	public static void createRowColumn(int size){
		RowElement aktuellesElement = rowRoot;
		int s = size*size;
		for(int i=0; i<s*s*s; i++){
			RowElement n = new RowElement(i,i);						
			aktuellesElement.setDown(n);
			rowRoot.setTop(n);
			n.setTop(aktuellesElement);
			n.setDown(rowRoot);
			aktuellesElement = n;
		}			
	}

// Startet die Eintragung der Submatrizen	
	public static void convertSudoku(int size){
		// Headers must exist before the constraint blocks, and those before connectRows. The block
		// order fixes the column ranges.
		createColumnRow(size);																						// erzeuen/fuellen der Spaltenwurzeln
		addCellConstraint(size);
		addRowConstraint(size);
		addColumnConstraint(size);
		addBoxConstraint(size);
		connectRows(size);
	}
}
