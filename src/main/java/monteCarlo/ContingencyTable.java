package monteCarlo;

/**
 * Die 0/1-Kontingenztafel eines lateinischen Quadrats: table[i][j][k] ist 1, wenn in Zeile i,
 * Spalte j das Symbol k+1 steht, sonst 0. Ein unechtes Quadrat hat genau einen Eintrag -1.
 */
public class ContingencyTable {
	int size;
	boolean proper;
	int[][][] table;

	public ContingencyTable(int[][] square, boolean proper)
	{
		size=square.length;
		this.proper=proper;
		table=new int[size][size][size];
		for(int i=0;i<size;i++)
			for(int j=0;j<size;j++)
				table[i][j][square[i][j]-1]=1;
	}

	public boolean isProper()
	{
		return proper;
	}

	/** The table itself, not a copy: RandomlatinSquare changes it in place. */
	public int[][][] getContingencyTable()
	{
		return table;
	}

	/** Cell (i,j) gets k+1 for the k with table[i][j][k] == 1. */
	public int[][] getLatinSquare()
	{
		int[][] square=new int[size][size];
		for(int i=0;i<size;i++)
			for(int j=0;j<size;j++)
				for(int k=0;k<size;k++)
					if(table[i][j][k]==1)
						square[i][j]=k+1;
		return square;
	}
}
