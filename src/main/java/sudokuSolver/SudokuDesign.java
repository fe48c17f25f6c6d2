/*
 * A Swing window where the user picks a board of 4, 9 or 16 cells per side, types clues or loads
 * one of four built-in examples, and solves the puzzle on a background thread with one of two
 * SudokuAlgorithmus implementations. The board is a grid of absolutely positioned text fields held
 * in cellMatrix, and setSudokuSquare rebuilds it whenever the size changes. Pressing solve reads
 * the fields into an int matrix, stores a new solver in aktuellerAlgorithmus and starts a thread
 * on run(). That thread calls solveSudoku and then posts display updates to the event thread. Each
 * posted update first checks that its solver is still the current one, so results from a replaced
 * run are dropped. When all solutions are requested, up to ten are offered in a combo box that
 * copies the chosen one into the grid.
 */
package sudokuSolver;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * The Runnable side of this frame is the solver thread body: each solve creates a new
 * Thread(this), and run() works on whichever algorithm is current when it starts.
 */
public class SudokuDesign extends JFrame implements Runnable{
    //Konstanten
    String viermalvier = "4*4";
    /**
     * setSudokuSquare compares the selected size by reference with these strings. The combo items
     * are these same instances, so any selection must be made with these fields, as the
     * constructor and the example loader do.
     */
    String neunmalneun = "9*9";
    String sechszehnmalsechszehn = "16*16";

    JPanel sudokuPanel;
    /**
     * Side length of the board: 4, 9 or 16, or 0 before the first build. Its square root (2, 3 or
     * 4) is the box size given to the solvers and used for the thicker region borders.
     */
    int anzahl = 0;
    /**
     * Indexed [row][column]. It is replaced by a new array each time setSudokuSquare runs, so
     * references to old fields go stale.
     */
    JTextField[][] cellMatrix;
    int aktuelleBreite;

    //Klassen
    Vector<int[][]> solutions;
    /**
     * Most recently started solver, or null between a reset and a start. Background updates
     * compare their own solver with this field before touching the UI.
     */
    SudokuAlgorithmus aktuellerAlgorithmus;

    //Threads
    Thread tl;

    /**
     * Copied from the checkbox when a solve is confirmed. The event-thread updates read it to
     * decide whether to fill the solution chooser.
     */
    boolean findAllSolutions = false;

    /**
     * Konstruktor
     */
    public SudokuDesign() {
        // Must run first, because the combos and labels configured below are created there.
        initComponents();

        //Eigenschaften des Objektes
        this.setResizable(false);
        this.setSize(700,800);
        this.setTitle("Lenas SudokuSolver");

        loesungsLabel.setOpaque(true);
        loesungsLabel.setBackground(Color.white);
        loesungsLabel.setHorizontalAlignment(JLabel.CENTER);
        this.aktuelleBreite = 700;

        //Wahl der Sudokugröße
        sudokuAuswahl.addItem(viermalvier);
        sudokuAuswahl.addItem(neunmalneun);
        sudokuAuswahl.addItem(sechszehnmalsechszehn);

        //Wahl des Algorithmus
        algorithmusAuswahl.addItem("Backtracking");
        algorithmusAuswahl.addItem("Dancing-Links");

        //Beispiele anlegen
        beispielAuswahl.addItem("4*4 Beispiel");
        beispielAuswahl.addItem("9*9 Beispiel 1");
        beispielAuswahl.addItem("9*9 Beispiel 2");
        // Order matters: beispielAuswahlItemStateChanged picks the puzzle by index 0 to 3, in this
        // order.
        beispielAuswahl.addItem("16*16 Beispiel");

        //Vorgegebene Größe
        sudokuAuswahl.setSelectedItem(neunmalneun);

        //Options-Menü für die Lösungen
        loesungsAuswahl.setEnabled(false);

        // The selection change above already reaches setSudokuSquare through the size listener.
        // Rebuilding only replaces the grid, so the repeated call is harmless and guarantees a 9*9
        // board.
        setSudokuSquare();
    }

    /**
     * Sudoku-Brett anlegen
     */
    public void setSudokuSquare() {
        //löschen des Brettes
        squarePanel.removeAll();

        //ermittlung der Anzahl der Zeilen/Spalten, die das Brett haben soll
        if (sudokuAuswahl.getSelectedItem() == viermalvier) {
            // If the selection matches none of the three strings, anzahl keeps its previous value.
            this.anzahl = 4;
        }
        if (sudokuAuswahl.getSelectedItem() == neunmalneun) {
            this.anzahl = 9;
        }
        if (sudokuAuswahl.getSelectedItem() == sechszehnmalsechszehn) {
            this.anzahl = 16;
        }

        //Matrix aus Textfeldern
        cellMatrix = new JTextField[anzahl][anzahl];

        //Berechnung der JTextfield-Breite
        int labelWidth = 500/anzahl;

        //Indizes für die Zeichnung der Felder
        int x = 100;
        // Cells are 500/anzahl pixels square, using integer division: 125 for 4*4, 55 for 9*9, 31
        // for 16*16. Drawing starts 100 pixels from the left and 20 from the top of squarePanel.
        int y = 20;

        //Zeichenschleife
        for (int i = 0; i < anzahl; i++) {
            for (int j = 0; j < anzahl; j++) {
                //Erzeugung des Textfeldes
                JTextField cell = new JTextField();
                // Explicit bounds are required because squarePanel has a null layout.
                cell.setBounds(x, y, labelWidth, labelWidth);
                cell.setOpaque(true);
                cell.setBackground(Color.WHITE);
                cell.setFont(new Font("Tahoma", Font.BOLD, 15));
                cell.setHorizontalAlignment(JLabel.CENTER);
                squarePanel.add(cell);

                //Eintragen in die Matrix
                cellMatrix[i][j] = cell;

                //Verdickung der Außengitter für die Regions
                if (((j+1)%Math.sqrt(anzahl)) == 0) {
                     // After each box-width column the next cell moves 3 extra pixels right, which
                     // draws the thick region lines. For 9*9 that happens after j = 2, 5 and 8,
                     // since (j+1) % 3 == 0. The modulo is on a double but is exact for these
                     // sizes.
                     x = x + labelWidth +3;
                } else {
                    x = x + labelWidth;
                }
            }
            // x returns to the left margin for each row. y grows by one cell, plus the same
            // 3-pixel gap after every full box row.
            x = 100;
            if (((i+1)%Math.sqrt(anzahl)) == 0) {
                 y = y + labelWidth +3;
            } else {
                y = y + labelWidth;
            }
            
        }

        //neu zeichnen des Panels
        repaint();
    }

  /**
   * Creates all widgets and places them with fixed bounds on two null-layout panels: a toolbar in
   * the NORTH slot and the board panel in CENTER. The listeners only forward to the private
   * handlers below. The three icons are loaded from the classpath root, so those image resources
   * must be packaged with the class.
   */
  @SuppressWarnings("unchecked")

  private void initComponents() {

    symbolLeistenPanel = new JPanel();
    sudokuAuswahl = new JComboBox();
    groesseLabel = new JLabel();
    solutionButton = new JButton();
    neuButton = new JButton();
    algorithmusLabel = new JLabel();
    algorithmusAuswahl = new JComboBox();
    loesungsLabel = new JLabel();
    loesungsLabel2 = new JLabel();
    loesungsLabel2.setHorizontalAlignment(JLabel.CENTER);
        
    beispielAuswahl = new JComboBox();
    alleLoesungenCheckBox = new JCheckBox();
    solutionChooseLabel = new JLabel();
    loesungsAuswahl = new JComboBox();
    abbrechenButton = new JButton();
    exampleLabel = new JLabel();
    squarePanel = new JPanel();

    // Closing the window ends the JVM, including any solver thread still running.
    setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    addWindowStateListener(new WindowStateListener() {
      public void windowStateChanged(WindowEvent evt) {
        formWindowStateChanged(evt);
      }
    });

    // With a null layout, each child needs setBounds or it has zero size and does not appear.
    symbolLeistenPanel.setLayout(null);

    // The width of 0 has no effect, because BorderLayout stretches NORTH to the frame width. Only
    // the height of 150 matters.
    symbolLeistenPanel.setPreferredSize(new Dimension(0, 150));

    sudokuAuswahl.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        sudokuAuswahlItemStateChanged(evt);
      }
    });
    symbolLeistenPanel.add(sudokuAuswahl);
    sudokuAuswahl.setBounds(190, 10, 90, 20);

    groesseLabel.setText("Größe:");
    symbolLeistenPanel.add(groesseLabel);
    groesseLabel.setBounds(140, 12, 40, 14);

    solutionButton.setFont(new Font("Tahoma", 0, 10));
    solutionButton.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent evt) {
        solutionButtonMouseClicked(evt);
      }
    });
    symbolLeistenPanel.add(solutionButton);
    solutionButton.setBounds(545, 10, 20, 23);
    solutionButton.setToolTipText("lösen");
       
    solutionButton.setIcon(new ImageIcon(getClass().getResource("/start3.gif")));
  
    neuButton.setFont(new Font("Tahoma", 0, 10));
    neuButton.setIcon(new ImageIcon(getClass().getResource("/neu.jpg")));
 
    neuButton.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent evt) {
        neuButtonMouseClicked(evt);
      }
    });
    symbolLeistenPanel.add(neuButton);
    neuButton.setBounds(100, 10, 20, 23);
    neuButton.setToolTipText("neu");
    
    algorithmusLabel.setText("Lösungsalgorithmus:");
    symbolLeistenPanel.add(algorithmusLabel);
    algorithmusLabel.setBounds(300, 12, 150, 17);
    symbolLeistenPanel.add(algorithmusAuswahl);
    algorithmusAuswahl.setBounds(430, 10, 110, 23);

    loesungsLabel.setBackground(new Color(255, 255, 255));
    loesungsLabel.setOpaque(true);
    symbolLeistenPanel.add(loesungsLabel);
    loesungsLabel.setBounds(190, 90, 320, 20);

    loesungsLabel2.setBackground(new Color(255, 255, 255));
    loesungsLabel2.setOpaque(true);
    symbolLeistenPanel.add(loesungsLabel2);
    loesungsLabel2.setBounds(190, 110, 320, 20);

    
    beispielAuswahl.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        beispielAuswahlItemStateChanged(evt);
      }
    });
    symbolLeistenPanel.add(beispielAuswahl);
    beispielAuswahl.setBounds(160, 47, 105, 20);

    alleLoesungenCheckBox.setText("alle Lösungen?");
    alleLoesungenCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    alleLoesungenCheckBox.setMargin(new Insets(0, 0, 0, 0));
    symbolLeistenPanel.add(alleLoesungenCheckBox);
    alleLoesungenCheckBox.setBounds(270, 50, 105, 17);

    solutionChooseLabel.setText("   Lösungen auswählen:");
    symbolLeistenPanel.add(solutionChooseLabel);
    solutionChooseLabel.setBounds(370, 50, 140, 17);
    symbolLeistenPanel.add(loesungsAuswahl);
    loesungsAuswahl.setBounds(510, 50, 85, 20);

    // This combo also fires on removeAllItems and addItem. Those events can produce index -1 or a
    // null solutions vector, which the handler's catch block absorbs.
    loesungsAuswahl.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        loesungsAuswahlItemStateChanged(evt);
      }
    });

    abbrechenButton.setIcon(new ImageIcon(getClass().getResource("/abbrechen.gif")));
   
    abbrechenButton.setToolTipText("abbrechen");
    abbrechenButton.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent evt) {
        abbrechenButtonMouseClicked(evt);
      }
    });
    symbolLeistenPanel.add(abbrechenButton);
    abbrechenButton.setBounds(575, 10, 20, 23);
    
    exampleLabel.setText("Beispiel:");
    symbolLeistenPanel.add(exampleLabel);
    exampleLabel.setBounds(100, 40, 50, 35);

    getContentPane().add(symbolLeistenPanel, BorderLayout.NORTH);

    squarePanel.setLayout(null);
    getContentPane().add(squarePanel, BorderLayout.CENTER);

    // The constructor later overrides the packed size with a fixed 700 by 800.
    pack();
  }

  /**
   * Only signals the current solver. The solver thread then reports the stop through the
   * InterruptedByUserException branch of run().
   */
  private void abbrechenButtonMouseClicked(MouseEvent evt) {
	  //nur abbrechen, wenn ein Algorithmus gestartet wurde
	  if (aktuellerAlgorithmus != null) {
		  aktuellerAlgorithmus.algorithmusAbbrechen();
	  }
  }


  /**
   * Clears text and colour, resets the all-solutions controls and then rebuilds the board with
   * fresh fields. A solver already running is not stopped here.
   */
  private void neuButtonMouseClicked(MouseEvent evt) {
    //Setzt alle Werte auf den Eingangszustand
    for (int i = 0; i < anzahl; i++) {
      for (int j = 0; j < anzahl; j++) {
        cellMatrix[i][j].setText("");
        cellMatrix[i][j].setForeground(Color.black);
      }
    }
    alleLoesungenCheckBox.setSelected(false);
    loesungsAuswahl.setEnabled(false);
    loesungsAuswahl.removeAllItems();
    loesungsLabel.setText("");
    loesungsLabel2.setText("");
    setSudokuSquare();
  }

  private void solutionButtonMouseClicked(MouseEvent evt) {
    //Aktivieren des Abbrechen-Buttons
    abbrechenButton.setEnabled(true);
   
    //Zurücksetzen der Lösungs-Anzeige-Labels
    loesungsLabel.setText("");
    loesungsLabel.setForeground(Color.black);
    loesungsLabel2.setText("");

    //Zurücksetzen des Algorithmus, ein noch laufender wird abgebrochen
    abbrechenButtonMouseClicked(evt);
    // After this reset, any pending update from an older run sees a different aktuellerAlgorithmus
    // and returns without changing the display. The older run is also asked to stop one line
    // above.
    this.aktuellerAlgorithmus = null;
    
    //Initialisieren der Matrix, in die die eingegebene Werte gespeichert werden
    int[][] sudokuMatrix = new int[anzahl][anzahl];

    //Überprüfung ob alle Lösungen berechnet werden sollen
    boolean all = alleLoesungenCheckBox.isSelected();
    
    //Boolsche Variable für Abbruchzwecke für die Eingabe
    boolean loesen = true;
    
    //Bei Suche nach allen Lösungen muss der Benutzer die Warnung bestätigen
    if(all == true) {
    	// Any answer except OK, including closing the dialog, cancels the solve before anything
    	// else changes.
    	if(JOptionPane.showConfirmDialog(null, "Die Bestimmung aller Lösungen kann, vor allem bei Sudokus \n der Ordnung  9 und 16, sehr lange dauern!\n Möchten Sie trotzem fortfahren?", "", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
    		loesen = false;
    	}
    }

	if (loesen) {
		// The flag is stored before parsing, so it is updated even when bad input later prevents a
		// run.
		setFindAllSolutions(all);
		/*
		 * Füllen der Matrix mit den eingegebenen Symbolen. Falls ein
		 * Symbol falsch ist (nicht numerisch), wird das Sudoku nicht gelöst
		 */

		for (int i = 0; i < anzahl; i++) {
			for (int j = 0; j < anzahl; j++) {
				String g = cellMatrix[i][j].getText();
				// An empty field becomes 0, the marker for an unknown cell. Numbers are not
				// range-checked, so for example 12 on a 9*9 board is passed on unchanged.
				if (g.equals("")) {
					sudokuMatrix[i][j] = 0;
				} else {
					try {
						int zahl = Integer.parseInt(cellMatrix[i][j].getText());
						sudokuMatrix[i][j] = zahl;
					} catch (Exception e) {
						// Parsing continues through the remaining cells, but any failure, such as
						// "a" or " 5" with a space, blocks the whole solve.
						loesen = false;

					}
				}
			}
		}

		//Ermittelung der Lösung tritt nur ein, wenn die Eingabe fehlerfrei war
		if (loesen) {
			// Initialisieren der Zeitmessungsvariablen
			long startTime = 0;
			long endTime = 0;
		
			// Both solvers receive the box size (int)sqrt(anzahl), e.g. 3 for 9*9. Any choice
			// other than Dancing-Links uses SudokuAll.
			if(algorithmusAuswahl.getSelectedItem().equals("Dancing-Links")) {
				System.out.println("Dancing-Links-Algorithmus wird gestartet");
				aktuellerAlgorithmus = new DoubleLinkAlgorithm((int)Math.sqrt(anzahl), sudokuMatrix, all);
			}else{
				System.out.println("Backtracking-Algorithmus wird gestartet");
				aktuellerAlgorithmus = new SudokuAll((int)Math.sqrt(anzahl), sudokuMatrix, all);
			}
			// aktuellerAlgorithmus is assigned before start(), so the new thread sees it when
			// run() reads it.
			Thread t = new Thread(this);
			t.start();
			
		} else {
			loesungsLabel.setText("Sie haben ein falsches Symbol eingegeben!");
		}
	}
  }

  /**
   * Liest nach Änderung des Angezeigten Spielfeldes das Ausgewählte Sudoku neu ein
   * 
   * @param evt
   */
  private void sudokuAuswahlItemStateChanged(ItemEvent evt) {
    // Fires for both the deselected and the selected item, so one size change rebuilds the board
    // twice and clears all entries.
    setSudokuSquare();
  }



	/**
	 * Bei Veränderung der Lösungsauswahl setzt sich die neu ausgewählte Lösung in das Feld
	 * @param evt
	 */
	private void loesungsAuswahlItemStateChanged(ItemEvent evt) {

		System.out.println(loesungsAuswahl.getSelectedIndex());
		String s = loesungsAuswahl.getSelectedItem() + "";

		// Chooser items are "Lösung i+1" added from i = 0, so the selected index is the position
		// in solutions.
		int zahl = loesungsAuswahl.getSelectedIndex();

		try {
			int[][] square = solutions.elementAt(zahl);

			for (int i = 0; i < anzahl; i++) {
				for (int j = 0; j < anzahl; j++) {
					System.out.print(square[i][j] + " ");
					cellMatrix[i][j].setText("");
					// Every cell is overwritten, clues included. Clue cells keep the red colour
					// set when the result was first shown.
					cellMatrix[i][j].setText(square[i][j] + "");

				}//end for
				System.out.println(" ");

			}//end for

			this.repaint();

		} catch (Exception e) {

		}

	}

  /**
   * Bei Änderung der Beispielauswahl wird das neue Beispiel gezeigt
   * 
   * @param evt
   */
    private void beispielAuswahlItemStateChanged(ItemEvent evt) {
    	// Each branch selects the matching size, rebuilds an empty board and then writes only the
    	// nonzero clues. Zeros stay as empty fields.
    	solutionButton.setEnabled(true);
        //die Lösung kann ermittelt werden
        
        if(beispielAuswahl.getSelectedIndex() == 2) {
            int[][]model = {{9,0,6, 0,7,0, 4,0,3},
                {0,0,0, 4,0,0, 2,0,0},
                {0,7,0, 0,2,3, 0,1,0},
                
                {5,0,0, 0,0,0, 1,0,0},
                {0,4,0, 2,0,8, 0,6,0},
                {0,0,3, 0,0,0, 0,0,5},
                
                {0,3,0, 7,0,0, 0,5,0},
                {0,0,7, 0,0,5, 0,0,0},
                {4,0,5, 0,1,0, 7,0,8}
            };
            
            // The selection fires the size listener. The explicit rebuild then makes sure the
            // board is a fresh 9*9 before it is filled.
            this.sudokuAuswahl.setSelectedItem(neunmalneun);
            setSudokuSquare();
            
            for(int i = 0; i < 9; i++) {
                for(int j = 0; j < 9; j++) {
                    if(model[i][j] != 0) {
                       cellMatrix[i][j].setText(model[i][j] + "");
                    }
                }
            }
        }
        
        if(beispielAuswahl.getSelectedIndex() == 1) {
            int[][]model = {{0,0,0, 0,0,0, 0,1,0},
                {4,0,0, 0,0,0, 0,0,0},
                {0,2,0, 0,0,0, 0,0,0},
                
                {0,0,0, 0,5,0, 4,0,7},
                {0,0,8, 0,0,0, 3,0,0},
                {0,0,1, 0,9,0, 0,0,0},
                
                {3,0,0, 4,0,0, 2,0,0},
                {0,5,0, 1,0,0, 0,0,0},
                {0,0,0, 8,0,6, 0,0,0}
            };
            
            this.sudokuAuswahl.setSelectedItem(neunmalneun);
            setSudokuSquare();
            
            for(int i = 0; i < 9; i++) {
                for(int j = 0; j < 9; j++) {
                    if(model[i][j] != 0) {
                      cellMatrix[i][j].setText(model[i][j] + "");
                    }
                }
            }
        }
        
        if(beispielAuswahl.getSelectedIndex() == 0) {
            int[][]model = {{0,0, 0,3},
                {0,0, 4,0},
                
                {0,1, 0,0},
                {0,0, 0,2}
            };
            
            // Switches to the 4*4 board, whose boxes are 2 by 2.
            this.sudokuAuswahl.setSelectedItem(viermalvier);
            setSudokuSquare();
            
            for(int i = 0; i < 4; i++) {
                for(int j = 0; j < 4; j++) {
                    if(model[i][j] != 0) {
                      cellMatrix[i][j].setText(model[i][j] + "");
                    }
                }
            }
        }
        
        if(beispielAuswahl.getSelectedIndex() == 3) {
            int[][]model = {{0,16,0,3, 1,7,0,10, 5,9,12,0, 0,0,6,14},
                {8,0,14,0, 11,0,0,16, 7,1,0,2, 12,0,5,0},
                {0,0,0,5, 14,6,8,0, 0,0,16,4, 0,0,7,1},
                {2,10,1,7, 9,5,13,0, 6,14,15,0, 16,0,0,0},
                
                {16,0,3,0, 7,2,0,9, 13,5,0,0, 11,15,8,6},
                {0,14,5,13, 6,0,0,11, 0,0,0,16, 0,0,0,0},
                {15,11,6,8, 0,0,0,0, 2,0,0,10, 14,0,0,0},
                {0,9,0,0, 5,13,0,14, 0,6,11,0, 0,16,0,3},
                
                {0,0,0,12, 0,0,0,0, 0,0,7,0, 0,9,0,2},
                {0,0,4,16, 0,10,0,5, 12,13,0,14, 0,11,15,0},
                {0,0,0,0, 0,12,14,6, 15,8,3,0, 0,1,16,4},
                {11,0,0,15, 0,0,0,7, 10,2,5,9, 6,0,0,0},
                
                {6,8,0,14, 15,0,3,4, 0,0,0,0, 0,0,0,0},
                {0,2,16,0, 0,9,0,0, 0,0,0,0, 0,3,11,0},
                {0,0,0,11, 16,0,0,2, 0,0,0,5, 8,6,0,0},
                {5,13,10,9, 12,14,6,0, 11,15,0,3, 2,7,0,16}
            };
            
            // Switches to the 16*16 board, which has 4 by 4 boxes and values 1 to 16.
            this.sudokuAuswahl.setSelectedItem(sechszehnmalsechszehn);
            setSudokuSquare();
            
            for(int i = 0; i < 16; i++) {
                for(int j = 0; j < 16; j++) {
                    if(model[i][j] != 0) {
                      cellMatrix[i][j].setText(model[i][j] + "");
                    }
                }
            }
        }
    }

    private void formWindowStateChanged(WindowEvent evt) {
              
    }
  
  
  /**
   * Builds and shows the window on the event dispatch thread, as Swing requires.
   */
  public static void main(String args[]) {
      EventQueue.invokeLater(new Runnable() {

            public void run() {
                new SudokuDesign().setVisible(true);
            }
        });

    }
    
    /**
     * Runs on the solver thread and blocks in solveSudoku. If that throws, the update below is
     * never posted. The solutions field is only written inside event-thread runnables.
     */
    private void doAlgorithmus(final SudokuAlgorithmus algorithmus)throws InterruptedByUserException {
    	
		algorithmus.solveSudoku();
		
		//Anzeige im Event-Thread, nur für den zuletzt gestarteten Algorithmus
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				if (algorithmus != aktuellerAlgorithmus) {
					return;
				}
				solutions = aktuellerAlgorithmus.getSolutions();
				loesungsLabel.setText("Zeit zum Lösen: " + aktuellerAlgorithmus.getTime() + " Millisekunden");
				// Singular wording only for exactly one solution. Zero uses the plural form.
				if(aktuellerAlgorithmus.getAnzahlLösungen() != 1) {
					loesungsLabel2.setText("Es wurden " + aktuellerAlgorithmus.getAnzahlLösungen() + " Lösungen gefunden!");

				}else {
					loesungsLabel2.setText("Es wurde " + aktuellerAlgorithmus.getAnzahlLösungen() + " Lösung gefunden!");		
				}
			}
		});
		
		
	
    }
    

    @Override
    public void run() {
		// The solver is captured once, so the later comparisons detect a newer solve started in
		// the meantime. The update posted by doAlgorithmus is queued before this one, so solutions
		// is already assigned when this update reads it.
		final SudokuAlgorithmus algorithmus = aktuellerAlgorithmus;
		try {
			doAlgorithmus(algorithmus);
			
			//Anzeige im Event-Thread, nur für den zuletzt gestarteten Algorithmus
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					if (algorithmus != aktuellerAlgorithmus) {
						return;
					}
					// Cells that were not empty are the user's clues and turn red. Empty cells are
					// filled from the first solution.
					if (solutions.size() > 0) {
						for (int i = 0; i < anzahl; i++) {
							for (int j = 0; j < anzahl; j++) {
								if (!cellMatrix[i][j].getText().equals("")) {

									cellMatrix[i][j].setForeground(Color.RED);
								} else {
									int[][] zahlen = solutions.elementAt(0);
									cellMatrix[i][j].setText(zahlen[i][j] + "");

								}

							}
						}

					} else {
						loesungsLabel.setForeground(Color.red);
						loesungsLabel.setText("Es gibt keine Lösung!");
					}

					// lösungen in die Auswahlbox füllen, falls notwendig
					if (isFindAllSolutions() == true) {
						loesungsAuswahl.removeAllItems();
						loesungsAuswahl.setEnabled(true);

						// The chooser lists at most ten entries. For example, 37 solutions give
						// Lösung 1 to Lösung 10.
						if (solutions.size() >= 10) {
							for (int i = 0; i < 10; i++) {
								loesungsAuswahl.addItem("Lösung " + (i + 1) + "");
							}
						} else {
							for (int i = 0; i < solutions.size(); i++) {
								loesungsAuswahl.addItem("Lösung " + (i + 1) + "");
							}
						}
						// Selecting index 0 triggers the chooser handler, which writes the first
						// solution into every cell.
						loesungsAuswahl.setSelectedIndex(0);
					} else {
						loesungsAuswahl.setEnabled(false);
						loesungsAuswahl.removeAllItems();
					}
				}
			});
		} catch (InterruptedByUserException e) {
			// Cancellation path. The partial results are read here, because the update in
			// doAlgorithmus never ran.
			System.out.println("Aktion wurde durch den User abgebrochen");
			
			//Anzeige im Event-Thread, nur für den zuletzt gestarteten Algorithmus
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					if (algorithmus != aktuellerAlgorithmus) {
						return;
					}
					loesungsLabel.setForeground(Color.red);
					loesungsLabel.setText("Abbruch der Berechnung");
			
					// Singular wording only for exactly one solution found so far.
					if(aktuellerAlgorithmus.getAnzahlLösungen() != 1) {
						loesungsLabel2.setText("Es wurden bis jetzt " + aktuellerAlgorithmus.getAnzahlLösungen() + " Lösungen gefunden!");

					}else {
						loesungsLabel2.setText("Es wurde bis jetzt " + aktuellerAlgorithmus.getAnzahlLösungen() + " Lösung gefunden!");		
					}
			
					if (isFindAllSolutions() == true) {
						solutions = aktuellerAlgorithmus.getSolutions();
						loesungsAuswahl.removeAllItems();
						loesungsAuswahl.setEnabled(true);

						if (solutions.size() >= 10) {
							for (int i = 0; i < 10; i++) {
								loesungsAuswahl.addItem("Lösung " + (i + 1) + "");
							}
						} else {
							for (int i = 0; i < solutions.size(); i++) {
								loesungsAuswahl.addItem("Lösung " + (i + 1) + "");
							}
						}
						// With zero solutions found the chooser is empty, and selecting index 0
						// throws an exception, which is ignored.
						try{
							loesungsAuswahl.setSelectedIndex(0);
						}catch(Exception ex) {
					
						}
					}
				}
			});
		}

	}

	public boolean isFindAllSolutions() {
		return findAllSolutions;
	}

	public void setFindAllSolutions(boolean findAllSolutions) {
		this.findAllSolutions = findAllSolutions;
	}

    /**
     * All of these widgets are created and placed in initComponents.
     */
    private JComboBox algorithmusAuswahl;
    private JLabel algorithmusLabel;
    private JCheckBox alleLoesungenCheckBox;
    private JComboBox beispielAuswahl;
    private JButton abbrechenButton;
    private JLabel exampleLabel;
    private JLabel loesungsLabel2; 
    private JLabel groesseLabel;
    private JComboBox loesungsAuswahl;
    private JLabel loesungsLabel;
    private JButton neuButton;
    private JButton solutionButton;
    private JLabel solutionChooseLabel;
    private JPanel squarePanel;
    private JComboBox sudokuAuswahl;
    private JPanel symbolLeistenPanel;
   }
