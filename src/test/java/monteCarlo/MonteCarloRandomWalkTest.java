/*
 * Checks the random walk over latin squares that starts from the fixed Sudoku: a full walk job
 * must give a different proper latin square, and single steps must keep every line sum of the 0/1
 * table at one while improper, with exactly one -1 entry. It also checks that isSudoku rejects a
 * latin square whose boxes repeat values; assertLatinSquare is reused by MonteCarloTest.
 */
package monteCarlo;

import static org.junit.Assert.*;

import org.junit.Test;

public class MonteCarloRandomWalkTest {
	/** The fixed Sudoku that MonteCarloRandomWalk.main starts from. */
	static final int[][] SUDOKU={{5,4,3,7,1,6,9,8,2},{2,1,8,4,5,9,7,3,6},{6,7,9,2,3,8,4,5,1},{1,5,4,9,7,2,3,6,8},{7,9,6,3,8,5,2,1,4},
			{8,3,2,6,4,1,5,9,7},{9,8,7,5,6,4,1,2,3},{4,2,1,8,9,3,6,7,5},{3,6,5,1,2,7,8,4,9}};

	/** Each row and each column holds 1 to 9 once. */
	static void assertLatinSquare(int[][] q)
	{
		for(int i=0;i<9;i++)
		{
			// Size 10 lets the symbols 1 to 9 index the arrays directly; index 0 stays unused.
			boolean[] row=new boolean[10], column=new boolean[10];
			for(int j=0;j<9;j++)
			{
				// The range check fails before the value is used as an index, so a bad symbol
				// gives an assertion failure, not an ArrayIndexOutOfBoundsException.
				assertTrue(q[i][j]>=1 && q[i][j]<=9 && q[j][i]>=1 && q[j][i]<=9);
				assertFalse("row "+i, row[q[i][j]]);
				assertFalse("column "+i, column[q[j][i]]);
				row[q[i][j]]=true;
				column[q[j][i]]=true;
			}
		}
	}

	@Test
	public void walkJobGivesAnotherProperLatinSquare()
	{
		ContingencyTable c=new ContingencyTable(SUDOKU,true);
		assertArrayEquals(SUDOKU,c.getLatinSquare());
		c=new RandomlatinSquare().getRandomLatinSquare(c);
		assertTrue(c.isProper());
		int[][] square=c.getLatinSquare();
		assertLatinSquare(square);
		assertFalse(java.util.Arrays.deepEquals(SUDOKU,square));
	}

	@Test
	public void stepKeepsLineSumsAndLeavesOneMinusOneWhenImproper()
	{
		ContingencyTable c=new ContingencyTable(SUDOKU,true);
		RandomlatinSquare r=new RandomlatinSquare();
		// Steps until the walk first leaves the proper state.
		while(c.isProper())
			c=r.getRandomLatinSquare2(c);
		int[][][] t=c.getContingencyTable();
		int minusOnes=0;
		for(int a=0;a<9;a++)
			for(int b=0;b<9;b++)
			{
				// s1 sums the symbols of cell (a,b), s2 the columns of row a for symbol b, s3 the
				// rows of column a for symbol b; with the -1 each sum can still be one, as in
				// 1+1-1.
				int s1=0, s2=0, s3=0;
				for(int k=0;k<9;k++)
				{
					s1+=t[a][b][k];
					s2+=t[a][k][b];
					s3+=t[k][a][b];
					if(t[a][b][k]==-1)
						minusOnes++;
				}
				assertEquals(1,s1);
				assertEquals(1,s2);
				assertEquals(1,s3);
			}
		assertEquals(1,minusOnes);
		// Steps on until the table is proper again; only then must it decode to a latin square.
		while(!c.isProper())
			c=r.getRandomLatinSquare2(c);
		assertLatinSquare(c.getLatinSquare());
	}

	@Test
	public void isSudokuTestsTheBoxes()
	{
		assertTrue(MonteCarloRandomWalk.isSudoku(SUDOKU));
		int[][] latin=new int[9][9];
		for(int i=0;i<9;i++)
			for(int j=0;j<9;j++)
				latin[i][j]=(i+j)%9+1;
		assertLatinSquare(latin);
		assertFalse(MonteCarloRandomWalk.isSudoku(latin));
	}
}
