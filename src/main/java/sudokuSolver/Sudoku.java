/*
 * Holds a square grid with block_size squared rows and columns, and solves it by plain
 * backtracking. solveBacktracking walks the cells in row-major order and keeps prefilled cells.
 * For an empty cell it tries 1 to n, accepting a value only if check finds it nowhere in the
 * cell's row, column or box, and then recurses through solveNext. Reaching past the last row means
 * every cell is filled, which is signalled by throwing an Exception that unwinds the whole
 * recursion. Every step prints the grid.
 */
package sudokuSolver;

public class Sudoku {
	
	int[][] sudoku_array;
	int block_size; // blockgroeße 3 entspricht 9x9 sudoku; blockgroeße 4 entspricht 16x16 sudoku
	public Sudoku(int groeße){
		block_size = groeße;
		sudoku_array = new int[groeße*groeße][groeße*groeße];
	}
	//Setzt Sudokuarray, size ist zeilen bzw spalten laenge des feldes
	public void setSudokuArray(int[][] array){
		// Copies only when the row count and first-row length match; otherwise the old grid stays
		// and a message is printed.
		if(array.length == sudoku_array.length && array[0].length == sudoku_array[0].length){
			for(int i = 0;i< array.length; i++){
				for (int j= 0; j< array.length; j++){
					this.sudoku_array[i][j] = array[i][j];
				}
			}
		}
		else
			System.out.println("Arraygroeßen stimmen nicht überein: sudoku, setSudokuArray");
	}
	
	/* prueft spalte auf sudokukonformitaet
	 *
	 */
	public boolean checkColumn(int value, int column){
		boolean geht = true;
		int i = 0;
		while(i<sudoku_array.length && geht){
			if(sudoku_array[i][column] == value)
				geht = false;
			else
				i++;
		}
		return geht;
	}
	
	/* prueft zeile auf sudokukonformitaet
	 * 
	 */
	public boolean checkLine(int value, int line){
		boolean geht = true;
		int i = 0;
		while(i<sudoku_array.length && geht){
			if (sudoku_array[line][i] == value)
				geht = false;
			else
				i++;
		}
 		return geht;
	}
	
	/* prueft block auf sudokukonformitaet
	 *
	 */
	public boolean checkBox(int value, int i, int j){
		// Integer division rounds down to the box's top-left corner; e.g. with block_size 3, cell
		// (4,7) gives a box starting at (3,6).
		int line = i / block_size * block_size;
		int column = j / block_size * block_size;
		boolean geht = true;
		int row = line;
		while(row < line + block_size && geht){
			int col = column;
			while (col < column + block_size && geht){
				if(sudoku_array[row][col] == value)
					geht = false;
				else
					col++;
			}
			row++;
		}		
		return geht;		
	}
	
	public boolean check(int value, int line, int column){
		if (checkBox(value, line, column) && checkLine(value, line) && checkColumn(value, column))
			return true;
		else
			return false;
	}
	
	/*	Loesen von Sudoku mit Backtracking
	 * 
	 * 
	 */
	public void solveBacktracking(int line, int column) throws Exception{
		int n = block_size * block_size;
		// A row index of n means all rows were filled, so a solution has been found.
		if(line > n-1){
			System.out.println("Exception");
			throw new Exception("Lösung!!!");
		}
		if(sudoku_array[line][column] != 0){
			ausgabe(sudoku_array);
			solveNext(line, column);
		}			
		else{
			for(int i = 1 ; i< n+1 ; i++){
				if(check(i, line, column)){
					sudoku_array[line][column] = i;
					ausgabe(sudoku_array);
					solveNext(line, column);
				}
			}
			// Resets the cell after every value failed, so earlier cells can try new values
			// without a stale entry blocking them.
			sudoku_array[line][column] = 0;			
		}
		
	}
	
	public static void ausgabe(int[][] grid) {
		for (int i = 0; i < grid.length; i++) {
			for (int j = 0; j < grid[0].length; j++) {
				System.out.print(grid[i][j] + " ");
			}
			System.out.println(" ");
		}
		System.out.println(" ");
	}
	
	public void solveNext(int line, int column) throws Exception{
		int n = block_size * block_size;
		// Moves right, and wraps to column 0 of the next row after the last column.
		if(column < n - 1)
			solveBacktracking(line, column+1);
		else
			solveBacktracking(line+1, 0);
	}
}
