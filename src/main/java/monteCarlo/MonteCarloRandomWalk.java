/*
 * Searches for Sudokus with a random walk over Latin squares that starts from a fixed 9x9 square.
 * Each of ten million iterations steps the same table further and prints the square whenever it
 * passes the box check. Progress is printed every 10000 iterations, and the elapsed milliseconds
 * at the end.
 */
package monteCarlo;

/**
 * Sucht Sudokus mit einer Zufallswanderung über lateinische Quadrate,
 * ausgehend von einem festen Sudoku.
 */
public class MonteCarloRandomWalk {
	public static void main(String [] args)
	{
		int anzahl=0;
		int[][] square={{5,4,3,7,1,6,9,8,2},{2,1,8,4,5,9,7,3,6},{6,7,9,2,3,8,4,5,1},{1,5,4,9,7,2,3,6,8},{7,9,6,3,8,5,2,1,4},
				{8,3,2,6,4,1,5,9,7},{9,8,7,5,6,4,1,2,3},{4,2,1,8,9,3,6,7,5},{3,6,5,1,2,7,8,4,9}};
		ContingencyTable c=new ContingencyTable(square,true);
		RandomlatinSquare r=new RandomlatinSquare();
		int[][] square2;
		square2 = c.getLatinSquare();
		long counter=-1,start=System.currentTimeMillis();
		for(int i=0;i<10000000;i++)
		{
			// Returns the same table object after stepping it, so each square follows from the
			// previous one rather than being drawn afresh.
			c=r.getRandomLatinSquare(c);
			square2=c.getLatinSquare();
			counter++;
			if(counter==10000)
			{
				System.out.println("Anzahl Quadrate: "+i);
				counter=0;
			}
			if(isSudoku(square2))
			{
				for(int j=0;j<c.size;j++)
				{
					for(int k=0;k<c.size;k++)
					{
						System.out.print(square2[j][k]+" ");
					}
					System.out.println(" ");
				}
				// Always prints true, because getRandomLatinSquare returns only once proper is
				// set.
				System.out.println(c.proper);
				anzahl++;
			}
		}
		long end=System.currentTimeMillis();
		System.out.println("Anzahl: "+anzahl);
		System.out.println(end-start);
	}
	/**
	 * Applies the same box check as MonteCarlo.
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
}
