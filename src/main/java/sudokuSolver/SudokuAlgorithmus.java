package sudokuSolver;

import java.util.Vector;

/**
 * Common contract for solvers: solve, cancel, and read the time taken, the solution count and the
 * stored solutions.
 */
public interface SudokuAlgorithmus {
	public abstract long getTime();
	public abstract long getAnzahlLösungen();
	public abstract void solveSudoku() throws InterruptedByUserException;
	public abstract void algorithmusAbbrechen();
	public abstract Vector getSolutions();
	
}
