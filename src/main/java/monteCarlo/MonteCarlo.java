/*
 * Estimates how often a random Latin square is a Sudoku. A Swing window reads a count, and a
 * worker thread generates that many 9x9 Latin squares one row at a time. It checks each square's
 * 3x3 boxes and appends every hit, then the totals and the elapsed time. getlQuadrat3 uses the
 * static candidate list set and the static generator r, so only one worker may run at a time, and
 * the start handler enforces this.
 */
package monteCarlo;

import java.security.SecureRandom;
import java.util.Random;
import java.util.Vector;

/**
 * Erzeugt zufällige lateinische Quadrate und zählt, wie viele davon Sudokus sind.
 */

public class MonteCarlo extends javax.swing.JFrame implements Runnable {
    static Vector gesamt = new Vector();
    /**
     * Holds the candidate digits for the cell being filled. It is shared by every call of
     * getlQuadrat3, so those calls must not overlap.
     */
    static Vector<Integer> set = new Vector<Integer>();
    static Random r=new Random();
    static int[][] quadrat=new int[9][];
    Thread t;
    /**
     * Holds the number of squares to generate, read from the text field just before the worker
     * starts.
     */
    long limit=0;
    private javax.swing.JButton startButton;
    private java.awt.TextArea textArea;
    private javax.swing.JTextField textField;
    private javax.swing.JLabel label;

    /** Creates new form MonteCarlo */
    public MonteCarlo() {
        initComponents();
        setResizable(false);
        setSize(500,600);
        setTitle("Monte-Carlo");
    }

    /**
     * counter starts at -1, so the first increment makes it 0 and the progress line appears at p =
     * 10000, 20000 and so on. A limit of zero or less skips the loop and reports 0 Sudokus.
     */
    public void run()
    {
        long starttime =System.currentTimeMillis();
        long counter=-1, sCounter=0;
        for(int p=0;p<limit;p++)
        {
            counter++;
            if(counter==10000)
            {
                textArea.append("Anzahl Quadrate: "+p+"\n");
                counter=0;
                // Replaces the generator that getlQuadrat3 reads, so all later squares draw from
                // this SecureRandom.
                r=new SecureRandom();
            }
            int[][] quadrat=getlQuadrat3();
            if(isSudoku(quadrat))
            {
                sCounter++;
                textArea.append("gefunden!\n");
                for(int i=0;i<9;i++)
                {
                    for(int j=0;j<9;j++)
                    {
                        textArea.append(quadrat[i][j]+" ");
                    }
                    textArea.append("\n");
                }
            }
        }
        textArea.append("\n");
        long endtime=System.currentTimeMillis();
        textArea.append("Anzahl Sudokus: "+sCounter+"\n");
        textArea.append("Anzahl lateinische Quadrate: "+limit+"\n");
        textArea.append("Dauer in Millisekunden = "+(endtime-starttime)+"\n");
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new MonteCarlo().setVisible(true);
            }
        });
    }


    /** 
     * Füllt ein lateinisches Quadrat zeilenweise mit Zufallszahlen;
     * läuft eine Zeile fest, wird sie neu begonnen.
     */
    public static int[][] getlQuadrat3()
    {
        int[][] quadrat=new int[9][9];
        for(int i=0;i<9;i++)
        {
            // Row i starts with all nine digits. At each column, the row's earlier digits and the
            // digits above in that column are removed and one digit is drawn. The column digits
            // are then added back, since they block only this column.
            set.clear();
            for(int z=1;z<10;z++)
                set.add(z);
            for(int j=0;j<9;j++)
            {
                for(int h=0;h<j;h++)
                {
                    set.remove(new Integer(quadrat[i][h]));
                }
                for(int h=0;h<i;h++)
                {
                    set.remove(new Integer(quadrat[h][j]));
                }

                // A dead end is reached when every digit is blocked, for example when the one
                // digit row 1 still lacks already sits above its last cell. The row is cleared and
                // restarted at column 0, where only column 0's upper digits are removed. This can
                // repeat until the row completes.
                if(set.isEmpty())
                {
                    for(int z=1;z<10;z++)
                        set.add(z);
                    for(int o=0;o<9;o++)
                        quadrat[i][o]=0;
                    j=0;
                    for(int h=0;h<i;h++)
                    {
                        set.remove(new Integer(quadrat[h][j]));
                    }
                }
                // Picks uniformly among the remaining candidates. The chosen digit is not removed
                // here; the row loop removes it at the next column.
                int s=r.nextInt(set.size());
                quadrat[i][j]=set.elementAt(s);
                for(int h=0;h<i;h++)
                {
                    set.add(quadrat[h][j]);
                }
            }
        }
        return quadrat;
    }


    /**
     * Box nr spans rows 3*(nr/3) and the two rows after it, and columns 3*(nr%3) and the two
     * columns after it; for example, nr = 5 gives rows 3-5 and columns 6-8. Each digit's search
     * stops at its first hit, so counter reaches 9 only if the box holds every digit.
     */
    public static boolean testQuadrat(int nr, int[][] quadrat)
    {
        boolean isSudoku=true;
        boolean gefunden=false;
        int counter=0;
        for(int i=1;i<10;i++)
        {
            gefunden=false;
            for(int j=3*(nr/3);j<3*(nr/3)+3 && !gefunden;j++)
                for(int k=(nr%3)*3;k<(nr%3)*3+3 && !gefunden;k++)
                {
                    if(quadrat[j][k]==i)
                    {
                        gefunden=true;
                        counter++;
                    }
                }
        }
        if(counter!=9)
        {
            isSudoku=false;
        }
        return isSudoku;
    }

    /**
     * Stops at the first failing box. Rows and columns are not checked.
     */
    public static boolean isSudoku(int[][] quadrat)
    {
        boolean isSudoku=true;
        for(int i=0;i<9 && isSudoku;i++)
        {
            if(!testQuadrat(i,quadrat))
            {
                isSudoku=false;
            }
        }
        return isSudoku;
    }

    public void initComponents() {

        startButton = new javax.swing.JButton();
        textArea = new java.awt.TextArea();
        label = new javax.swing.JLabel();
        textField = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setLayout(null);

        startButton.setBounds(120, 30, 70, 20);
        startButton.setText("start");

        label.setText("Anzahl Quadrate: ");
        label.setBounds(220, 30, 300, 20);
        textField.setBounds(330, 30, 70, 20);
        textArea.setBounds(50, 90, 400, 400);

        startButton.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                startButtonMouseClicked(evt);
            }
        });

        getContentPane().add(startButton);
        getContentPane().add(label);
        getContentPane().add(textField);
        getContentPane().add(textArea);
    }

    private void startButtonMouseClicked(java.awt.event.MouseEvent evt) {
        // While a run is going, a second worker would share set, r and limit with it.
        if(t!=null && t.isAlive())
            return;
        t=new Thread(this);
        // If the text is not a whole number, parseLong throws before start. The stored thread is
        // then not alive, so the next click is accepted.
        limit=Long.parseLong(textField.getText());
        t.start();
    }

}
