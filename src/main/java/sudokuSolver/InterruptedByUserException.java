/*
 * Checked exception with a message, thrown when a solver run is cancelled.
 */
package sudokuSolver;

public class InterruptedByUserException extends Exception {
		public InterruptedByUserException(String msg){
			super(msg);
		}	
	}
