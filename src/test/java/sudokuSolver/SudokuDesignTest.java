/*
 * Drives the running window the way a user would and checks what it shows. Before each test the
 * application is started through main, the visible window is located and its private widgets are
 * reached by reflection. Widget changes run on the event thread via invokeAndWait, clicks are
 * posted as mouse events to the system queue, and warning dialogs are answered by clicking their
 * buttons. Solving runs on another thread, so tests poll until that thread has left
 * SudokuDesign.run before reading labels and cells.
 */
package sudokuSolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Testet die Aufgaben des Fensters so, wie ein Benutzer sie auslöst:
 * Knöpfe werden angeklickt, Einträge gewählt, Zellen beschrieben.
 */
public class SudokuDesignTest {

	private SudokuDesign fenster;

	@Before
	public void starten() throws Exception {
		// The window may appear only after main returns, so it is polled for.
		SudokuDesign.main(new String[0]);
		warte(() -> offenesFenster() != null);
		fenster = offenesFenster();
	}

	@After
	public void schliessen() throws Exception {
		// Disposing the window makes sure the next test's lookup does not find this one still
		// showing.
		aufEdt(() -> fenster.dispose());
	}

	@Test
	public void startZeigtLeeres9mal9Brett() {
		assertEquals("Lenas SudokuSolver", fenster.getTitle());
		assertEquals(9, zellen().length);
		for (int i = 0; i < 9; i++) {
			assertEquals(". . . . . . . . .", zeile(i));
		}
	}

	@Test
	public void groesseZeichntBrettNeu() throws Exception {
		waehle("sudokuAuswahl", "4*4");
		assertEquals(4, zellen().length);
		assertEquals(". . . .", zeile(3));
		waehle("sudokuAuswahl", "16*16");
		assertEquals(16, zellen().length);
		// 256 components prove the old cells were replaced; had the 16 cells of the 4×4 board
		// stayed, there would be 272.
		assertEquals(16 * 16, ((Container) feld("squarePanel")).getComponentCount());
	}

	@Test
	public void beispielZeigtVorgaben() throws Exception {
		waehle("beispielAuswahl", "9*9 Beispiel 1");
		assertEquals(9, zellen().length);
		assertEquals(". . . . . . . 1 .", zeile(0));
		assertEquals(". . . 8 . 6 . . .", zeile(8));
		waehle("beispielAuswahl", "16*16 Beispiel");
		assertEquals(16, zellen().length);
		assertEquals(". 16 . 3 1 7 . 10 5 9 12 . . . 6 14", zeile(0));
		waehle("beispielAuswahl", "4*4 Beispiel");
		assertEquals(Arrays.asList(". . . 3", ". . 4 .", ". 1 . .", ". . . 2"), zeilen());
	}

	@Test
	public void backtrackingLoestBeispiel2() throws Exception {
		loeseBeispiel2("Backtracking");
	}

	@Test
	public void dancingLinksLoestBeispiel2() throws Exception {
		loeseBeispiel2("Dancing-Links");
	}

	@Test
	public void alleLoesungenUndAuswahl() throws Exception {
		waehle("sudokuAuswahl", "4*4");
		tippe(0, 0, "1");
		aufEdt(() -> ((JCheckBox) feld("alleLoesungenCheckBox")).setSelected(true));

		//Abbrechen in der Warnung: es wird nichts gelöst
		klicke("solutionButton");
		bestaetige(false);
		// The pause gives a solve that wrongly started time to write its result, so the empty
		// label below means something.
		Thread.sleep(500);
		assertEquals("", text("loesungsLabel2"));
		assertEquals("1 . . .", zeile(0));

		klicke("solutionButton");
		bestaetige(true);
		warteAufRechnung();
		// Across all solutions of an empty 4×4 board each digit is equally common in the top-left
		// cell, so fixing it to 1 leaves 288 / 4 = 72; the combo box still lists only the nine
		// stored solutions.
		assertEquals("Es wurden 72 Lösungen gefunden!", text("loesungsLabel2"));
		assertEquals(9, ((JComboBox<?>) feld("loesungsAuswahl")).getItemCount());

		waehle("loesungsAuswahl", "Lösung 3");
		assertEquals(Arrays.asList("1 2 3 4", "3 4 1 2", "4 1 2 3", "2 3 4 1"), zeilen());
	}

	@Test
	public void abbrechenBeendetSuche() throws Exception {
		// An all-solutions search on the empty 9×9 board cannot finish within the test, so it ends
		// only by cancelling.
		aufEdt(() -> ((JCheckBox) feld("alleLoesungenCheckBox")).setSelected(true));
		klicke("solutionButton");
		bestaetige(true);
		// The pause lets the search start; the regex accepts singular and plural and any count,
		// including zero.
		Thread.sleep(300);
		klicke("abbrechenButton");
		warteAufRechnung();
		assertEquals("Abbruch der Berechnung", text("loesungsLabel"));
		assertTrue(text("loesungsLabel2"), text("loesungsLabel2").matches("Es wurden? bis jetzt \\d+ Lösungen? gefunden!"));

		//Erneutes Lösen während einer Suche bricht diese ab und zeigt nur das neue Ergebnis
		klicke("neuButton");
		aufEdt(() -> ((JCheckBox) feld("alleLoesungenCheckBox")).setSelected(true));
		klicke("solutionButton");
		bestaetige(true);
		Thread.sleep(300);
		// With the box cleared the second solve looks for one solution, so the final label shows
		// that the interrupted search did not overwrite the new result.
		aufEdt(() -> ((JCheckBox) feld("alleLoesungenCheckBox")).setSelected(false));
		klicke("solutionButton");
		warteAufRechnung();
		assertEquals("Es wurde 1 Lösung gefunden!", text("loesungsLabel2"));
		assertTrue(text("loesungsLabel"), text("loesungsLabel").startsWith("Zeit zum Lösen"));
	}

	@Test
	public void neuLeertBrett() throws Exception {
		loeseBeispiel2("Backtracking");
		klicke("neuButton");
		for (int i = 0; i < 9; i++) {
			assertEquals(". . . . . . . . .", zeile(i));
		}
		assertEquals("", text("loesungsLabel"));
		assertEquals("", text("loesungsLabel2"));
	}

	@Test
	public void falschesSymbolWirdGemeldet() throws Exception {
		tippe(4, 4, "a");
		klicke("solutionButton");
		assertEquals("Sie haben ein falsches Symbol eingegeben!", text("loesungsLabel"));
	}

	@Test
	public void keineLoesungBeiBeidenAlgorithmen() throws Exception {
		// The first pair puts two 5s in one row; the second enters 10, above the largest symbol of
		// a 9×9 board, and both must be reported as unsolvable, not as a wrong symbol.
		String[][] eingaben = { { "5", "5" }, { "10", "" } };
		for (String algorithmus : new String[] { "Backtracking", "Dancing-Links" }) {
			waehle("algorithmusAuswahl", algorithmus);
			for (String[] eingabe : eingaben) {
				klicke("neuButton");
				tippe(0, 0, eingabe[0]);
				tippe(0, 1, eingabe[1]);
				klicke("solutionButton");
				warteAufRechnung();
				assertEquals(algorithmus + " " + eingabe[0], "Es gibt keine Lösung!", text("loesungsLabel"));
			}
		}
	}

	/**
	 * Löst "9*9 Beispiel 2" mit dem gewählten Algorithmus und prüft die Anzeige
	 */
	private void loeseBeispiel2(String algorithmus) throws Exception {
		waehle("beispielAuswahl", "9*9 Beispiel 2");
		waehle("algorithmusAuswahl", algorithmus);
		//die Anzeige darf nur im Event-Thread geändert werden
		List<String> fremdeThreads = new Vector<String>();
		((JLabel) feld("loesungsLabel2")).addPropertyChangeListener("text", e -> {
			// Any non-event thread that changes the label text is recorded; a Vector is used
			// because those additions may come from a thread other than the one asserting.
			if (!EventQueue.isDispatchThread()) {
				fremdeThreads.add(Thread.currentThread().getName());
			}
		});
		klicke("solutionButton");
		warteAufRechnung();
		assertEquals(new Vector<String>(), fremdeThreads);
		assertEquals(Arrays.asList("9 2 6 5 7 1 4 8 3", "3 5 1 4 8 6 2 7 9", "8 7 4 9 2 3 5 1 6",
				"5 8 2 3 6 7 1 9 4", "1 4 9 2 5 8 3 6 7", "7 6 3 1 4 9 8 2 5",
				"2 3 8 7 9 4 6 5 1", "6 1 7 8 3 5 9 4 2", "4 9 5 6 1 2 7 3 8"), zeilen());
		assertEquals(Color.RED, zellen()[0][0].getForeground());
		assertFalse(Color.RED.equals(zellen()[0][1].getForeground()));
		assertTrue(text("loesungsLabel"), text("loesungsLabel").matches("Zeit zum Lösen: \\d+ Millisekunden"));
		assertEquals("Es wurde 1 Lösung gefunden!", text("loesungsLabel2"));
	}

	private SudokuDesign offenesFenster() {
		for (Frame frame : Frame.getFrames()) {
			// Frames disposed after earlier tests can still be listed, so only a showing
			// SudokuDesign counts.
			if (frame instanceof SudokuDesign && frame.isShowing()) {
				return (SudokuDesign) frame;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private <T> T feld(String name) {
		try {
			Field f = SudokuDesign.class.getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(fenster);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private JTextField[][] zellen() {
		return feld("cellMatrix");
	}

	/** Eine Zeile des Brettes, leere Zellen als "." */
	private String zeile(int i) {
		List<String> werte = new ArrayList<String>();
		for (JTextField zelle : zellen()[i]) {
			werte.add(zelle.getText().isEmpty() ? "." : zelle.getText());
		}
		return String.join(" ", werte);
	}

	private List<String> zeilen() {
		List<String> zeilen = new ArrayList<String>();
		for (int i = 0; i < zellen().length; i++) {
			zeilen.add(zeile(i));
		}
		return zeilen;
	}

	private String text(String label) {
		return ((JLabel) feld(label)).getText();
	}

	private void aufEdt(Runnable r) throws Exception {
		// invokeAndWait blocks until r has run on the event thread, so the following reads see its
		// effect.
		EventQueue.invokeAndWait(r);
	}

	private void waehle(String auswahl, Object eintrag) throws Exception {
		aufEdt(() -> ((JComboBox<?>) feld(auswahl)).setSelectedItem(eintrag));
	}

	private void tippe(int i, int j, String text) throws Exception {
		aufEdt(() -> zellen()[i][j].setText(text));
	}

	/** Schickt einen Mausklick an den Knopf und wartet, bis er verarbeitet (oder ein Dialog offen) ist */
	private void klicke(String knopf) throws Exception {
		JButton button = feld(knopf);
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
				new MouseEvent(button, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
		aufEdt(() -> { });
	}

	/** Drückt OK (erster Knopf) oder Abbrechen (zweiter Knopf) in der offenen Warnung */
	private void bestaetige(boolean ok) throws Exception {
		warte(() -> offenerDialog() != null);
		List<JButton> knoepfe = new ArrayList<JButton>();
		sammleKnoepfe(offenerDialog(), knoepfe);
		// doClick runs on the event thread; the call returns once the dialog has handled the
		// choice.
		aufEdt(knoepfe.get(ok ? 0 : 1)::doClick);
	}

	private JDialog offenerDialog() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				return (JDialog) w;
			}
		}
		return null;
	}

	private void sammleKnoepfe(Container c, List<JButton> knoepfe) {
		for (Component k : c.getComponents()) {
			if (k instanceof JButton) {
				knoepfe.add((JButton) k);
			} else if (k instanceof Container) {
				sammleKnoepfe((Container) k, knoepfe);
			}
		}
	}

	/** Wartet, bis der Rechen-Thread des Fensters (SudokuDesign.run) beendet ist */
	private void warteAufRechnung() throws Exception {
		// The label is awaited first because right after the click the worker may not have
		// started, and the stack check below would then pass at once.
		warte(() -> !text("loesungsLabel2").isEmpty());
		// A SudokuDesign.run frame on any thread's stack means the solver thread is still working.
		warte(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
				.noneMatch(e -> e.getClassName().equals(SudokuDesign.class.getName()) && e.getMethodName().equals("run")));
		// The empty task lets label updates queued by the worker be applied before the test reads
		// them.
		aufEdt(() -> { });
	}

	private void warte(BooleanSupplier bedingung) throws Exception {
		// Polls every 20 ms for at most 60 seconds; fail throws an AssertionError, which also ends
		// the loop.
		long ende = System.currentTimeMillis() + 60000;
		while (!bedingung.getAsBoolean()) {
			if (System.currentTimeMillis() > ende) {
				fail("Zeitüberschreitung");
			}
			Thread.sleep(20);
		}
	}
}
