package sudokuSolver;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;

/**
* Eine Klasse, die das Backtracking-Verfahren implementiert
*/
public class SudokuAll implements SudokuAlgorithmus{

    int[][] sudoku_array;
    int block_size;
    long anzahlLoesungen  = 0;
    static SecureRandom r = new SecureRandom();

    int counter = 0;

    private long startTime;
    private long endTime;

    Vector<int[][]> allSolutions = new Vector<int[][]>();

    private boolean abbrechen = false;
    private boolean findAllSolutions = true;


    /**
     * Methode zum implementieren des SudokuAlgorithmus-Interface
     * @return die Anzahl an Lösungen
     */
    @Override
    public long getAnzahlLösungen() {
        return anzahlLoesungen;
    }

    /**
     * Methode zum implementieren des SudokuAlgorithmus-Interface
     */
    @Override
    public void algorithmusAbbrechen() {
        setAbbrechen();
    }

    /**
     * Methode zum implementieren des SudokuAlgorithmus-Interface
     * @return die Zeit, die benötigt wurde um das Sudoku zu lösen
     */
    @Override
    public long getTime() {
        // This is only meaningful after solveSudoku has run through.
        return endTime - startTime;
    }


    /**
     * Interne Methode zum Setzen des Abbruch-Merkers,
     * getriggert durch @see algorithmusAbbrechen()
     */
    private void setAbbrechen() {
        this.abbrechen = true;
    }

    /**
     * @param groeße Kantenlänge eines Blocks
     * @param sudoku das zu bearbeitende Feld
     * @param findAllSolutions ob alle Lösungen gesucht werden oder nur eine
     */
    public SudokuAll(int groeße, int[][] sudoku, boolean findAllSolutions){
        this.findAllSolutions = findAllSolutions;
        this.block_size = groeße;
        this.sudoku_array = sudoku;
    }

    /**
     * Überprüft seitengleiche Zellen, ob der Wert dort bereits vorhanden ist
     * @param value der Wert, der überprüft werden soll
     * @param column -> Spalte;  die Stelle der Zelle, die überprüft werden soll
     * @return ob der Wert erlaubt ist oder nicht
     */
    public boolean checkColumn(int value, int column){
        boolean geht = true;
        // The loop stops at the first match.
        for(int i = 0; i<sudoku_array.length&&geht;i++){
            if(sudoku_array[i][column]== value){
                geht = false;
            }
        }
        return geht;
    }
    /**
     * Überprüft Zellen innerhalb der Zeile, ob der Wert dort bereits vorhanden ist
     * @param value der Wert, der überprüft werden soll
     * @param line -> Zeile;  die Stelle der Zelle, die überprüft werden soll
     * @return ob der Wert erlaubt ist oder nicht
     */
    public boolean checkLine(int value, int line){
        boolean geht = true;
        for(int i = 0; i<sudoku_array.length&&geht;i++){
            if(sudoku_array[line][i]== value){
                geht = false;
            }
        }
        return geht;
    }

    /**
     * Diese Methode überprüft ein Feld innerhalb eines Blöckes auf gleiche Werte
     * @param value der Wert, der überprüft werden soll
     * @param i -> Zeile;  die Stelle des Feldes, die überprüft werden soll
     * @param j -> Spalte;  die Stelle der Zelle, die überprüft werden soll
     * @return ob der Wert erlaubt ist oder nicht
     */
    public boolean checkBox(int value, int i, int j){
        //der linke obere Eckwert des Blocks x und y
        int line = (i / this.block_size)*this.block_size, column = (j/this.block_size)*this.block_size;
        boolean geht = true; //Variable zum abbrechen der Schleife
        //Schleifen zum absuchen des Blocks
        for(int a =line; a< line+this.block_size&&geht;a++){
            for(int b = column; b<column+this.block_size&&geht; b++){
                if(sudoku_array[a][b]== value){
                    geht = false;
                }
            }
        }
        return geht;
    }

    /**
     * Überprüft, ob das Sudoku stimmig ist
     * durch verknüpfen der Methoden checkBox; checkLine; checkColumn
     * @param value der Wert, der überprüft werden soll
     * @param line -> Zeile;  die Stelle der Zelle, die überprüft werden soll
     * @param column -> Spalte;  die Stelle der Zelle, die überprüft werden soll
     * @return boolean-Wert, ob der Wert existieren darf oder nicht
     */
    public boolean check(int value, int line, int column){
        if(checkBox(value, line, column)
                && checkLine(value, line)
                && checkColumn(value, column)){
            return true;
        }
        return false;
    }

    /**
     * Füllt das Feld mit zufälligen Zahlen
     * algorithmus: es wird 25 mal an einem zufälligen Ort eine zufällige Zahl eingefügt
     * dabei wird das Eingefügte überprüft (check)
     * danach wird überprüft, ob das Sudoku genau eine Lösung hat (solveBacktracking2)
     * falls nicht wird eine weitere Zahl eingefügt und erneut geprüft
     * hat es keine Lösung, wird mit einem leeren Feld von vorn begonnen
     */
    public void createSudoku() throws Exception {

        if (abbrechen){
            throw new InterruptedByUserException("Backtracking-Algorithmus wurde unterbrochen");
        }
        // Indices and values are fixed to 0..8 and 1..9, so this generator assumes a 9×9 grid with
        // block_size 3.
        int line = this.r.nextInt(9);
        int column = this.r.nextInt(9);
        int value = this.r.nextInt(9)+1;
        if(check(value, line, column)){
            this.sudoku_array[line][column] = value;
            counter++;
            if(counter<25)
                createSudoku();
            else{
                System.out.println(" fertig!!!");
                // With all = true, this returns the number of solutions and throws nothing. Only a
                // count of exactly 1 ends the generation.
                long anzahl = solveBacktracking2(0, 0, 0, true);
                if(anzahl == 0){
                    //ohne Lösung hilft keine weitere Zahl: von vorn beginnen
                    for(int[] zeile : sudoku_array){
                        Arrays.fill(zeile, 0);
                    }
                    counter = 0;
                }
                // If there are several solutions, counter is already 25 or more. The next accepted
                // value therefore triggers a new count right away. After a reset, 25 values are
                // placed again.
                if(anzahl != 1){
                    createSudoku();
                }
            }
        }else{
            createSudoku();
        }
    }

    /**
     * Methode zum implementieren des SudokuAlgorithmus-Interface
     * @return die gespeicherten Lösungen (höchstens 9)
     */
    @Override
    public Vector getSolutions(){
        return this.allSolutions;
    }

    /**
     * Überprüfung der Eingaben, ob diese überprüft auf Schwierigkeiten/Gleichheiten
     * richtig sein können
     * @return (boolean) ob es akzeptiert wird oder nicht
     */
    public boolean startCheck(){
        boolean ok = true;
        int aktuelleZahl = 0;
        for(int i=0; i<this.sudoku_array.length;i++){
            for(int j=0; j<this.sudoku_array.length;j++){
                if(this.sudoku_array[i][j]!=0){
                    aktuelleZahl = this.sudoku_array[i][j];
                    this.sudoku_array[i][j] = 0;
                    if(!check(aktuelleZahl, i,j)){
                        return false;
                    }
                    // Given values must lie within 1..n, because the solver only tries
                    // 1..block_size².
                    if(aktuelleZahl >this.sudoku_array.length){
                        return false;
                    }
                    this.sudoku_array[i][j] = aktuelleZahl;
                }
            }
        }
        return true;
    }

    /**
     * Methode zum implementieren des SudokuAlgorithmus-Interface
     * @throws InterruptedByUserException
     */
    @Override
    public void solveSudoku() throws InterruptedByUserException {
        if (!startCheck()){
            // An inconsistent grid is not solved. The count stays 0 and startTime and endTime are
            // not set.
            return;
        }
        try{
            this.startTime = System.currentTimeMillis();
            solveBacktracking2(0,0, 0, findAllSolutions);
            this.endTime = System.currentTimeMillis();
        }
        catch(InterruptedByUserException ibue){
            throw ibue;
        }
        catch(Exception e){ // wenn ausnahme geworfen wird, dann ist das Sudoku vollständig gefüllt
            this.endTime = System.currentTimeMillis();
        }
    }

    /**
     * (@solveSudoku) -> solveNext -> solveBacktracking2
     * hauptmethode, im der eigentliche Algorithmus durchlaufen wird
     * @param line aktuelle Zeile
     * @param column aktuelle Spalte
     * @param startWert wird nicht verwendet
     * @param all boolean-Wert, ob alle Lösungen gesucht werden oder nur eine
     * @return die Anzahl der gefundenen Lösungen
     * @throws Exception wenn nur eine Lösung gesucht wird und diese gefunden wurde, oder bei Abbruch
     */
    private long solveBacktracking2(int line, int column, int startWert, boolean all) throws Exception{

        int n = this.block_size*this.block_size;
        // All rows have been passed, so every cell is filled.
        if(line>n-1){

            this.anzahlLoesungen+=1;
            // The grid is copied because the backtracking resets each cell to 0 on the way back,
            // which would empty a stored reference.
            int[][] loesung = new int[sudoku_array.length][sudoku_array.length];
            for(int i = 0; i<sudoku_array.length; i++){
                for(int j = 0; j<sudoku_array.length; j++){
                    loesung[i][j]=sudoku_array[i][j];
                }
            }
            // The counter has already been raised, so only solutions 1 to 9 are stored.
            // anzahlLoesungen keeps counting past that.
            if(this.anzahlLoesungen<10){
                this.allSolutions.add(loesung);
            }
            if(all){
               return 1;
            }else{
                throw new Exception("fertig!");
            }
        }else{
            //überprüft ob das Feld schon belegt ist
            if(sudoku_array[line][column]!=0){
                return solveNext(line, column, all);
            }else{
                //nachfolgend der Backtracking algorithmus
                long returnwert = 0;
                // The candidates run from 1 to n, where n is block_size², for example 1..9 when
                // block_size is 3.
                for(int i = 1; i<n+1; i++){
                    if(check(i, line, column)){
                        sudoku_array[line][column] = i;
                        returnwert+=solveNext(line, column, all);
                    }
                }
                //Die Zelle wieder leer machen.
                sudoku_array[line][column] = 0;
                return returnwert;
            }
        }
    }

    /**
     * (@solveSudoku) -> solveNext -> solveBacktracking2
     * nächster Schritt:
     * erhöht den y und/oder x Wert um 1 und startet den Durchlauf erneut (solveBacktracking2)
     * @param line aktuelle Zeile
     * @param column aktuelle Spalte
     * @param all boolean, ob alle Lösungen gesucht werden oder nur eine
     */
    private long solveNext(int line, int column, boolean all) throws Exception {
        // The abort flag is checked before every step, so an abort stops the search at the next
        // cell.
        if(abbrechen){
            throw new InterruptedByUserException("Abgebrochen durch UserEingriff");
        }
        int n = (block_size * block_size);
        // Cells are visited row by row. After the last column, the search continues in column 0 of
        // the next row.
        if(column<n-1)
            return solveBacktracking2(line, column+1, 1, all);
        else
            return solveBacktracking2(line+1,0, 1, all);
    }

    public boolean isFindAllSolutions() {
        return findAllSolutions;
    }

    public void setFindAllSolutions(boolean findAllSolutions) {
        this.findAllSolutions = findAllSolutions;
    }

}
