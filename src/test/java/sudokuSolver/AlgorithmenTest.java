/*
 * Checks two solver rules the window relies on: both algorithms count every solution of an empty
 * 4×4 board but keep only nine, and plain backtracking reports success by throwing.
 */
package sudokuSolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

/**
 * Regeln der Lösungsalgorithmen, auf denen das Fenster aufbaut
 */
public class AlgorithmenTest {

	@Test
	public void leeres4mal4Hat288LoesungenUndBehaeltHoechstens9() throws Exception {
		SudokuAlgorithmus[] algorithmen = { new SudokuAll(2, new int[4][4], true),
				new DoubleLinkAlgorithm(2, new int[4][4], true) };
		for (SudokuAlgorithmus algorithmus : algorithmen) {
			algorithmus.solveSudoku();
			assertEquals(288, algorithmus.getAnzahlLösungen());
			assertEquals(9, algorithmus.getSolutions().size());
		}
	}

	@Test
	public void sudokuBacktrackingEndetMitLoesung() {
		Sudoku sudoku = new Sudoku(2);
		try {
			// solveBacktracking signals a found solution by throwing an exception with the message
			// "Lösung!!!" and leaves the filled board in sudoku_array.
			sudoku.solveBacktracking(0, 0);
			fail("keine Lösung gemeldet");
		} catch (Exception e) {
			assertEquals("Lösung!!!", e.getMessage());
		}
		assertEquals("[[1, 2, 3, 4], [3, 4, 1, 2], [2, 1, 4, 3], [4, 3, 2, 1]]", Arrays.deepToString(sudoku.sudoku_array));
	}
}
