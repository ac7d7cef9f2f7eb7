/*
 * Moves a Latin square, held as a ContingencyTable, by plus-or-minus-one steps on its size^3
 * table. getRandomLatinSquare takes size^2 steps, which is 81 for size 9, and then keeps stepping
 * until the table is proper again.
 */
package monteCarlo;

import java.util.Random;

public class RandomlatinSquare {
	Random r=new Random();

	public ContingencyTable getRandomLatinSquare(ContingencyTable c)
	{
		for(int i=0;i<c.size*c.size;i++)
			c=getRandomLatinSquare2(c);

		while(!c.proper)
		{
			c=getRandomLatinSquare2(c);
		}
		return c;
	}
	/**
	 * Ein Schritt der Zufallswanderung: ändert die Tabelle an acht Stellen um +-1.
	 * Bleibt dabei ein Eintrag -1, ist das Quadrat danach unecht.
	 */
	public ContingencyTable getRandomLatinSquare2(ContingencyTable c)
	{
		int x=r.nextInt(c.size);
		int y=r.nextInt(c.size);
		int z=r.nextInt(c.size);
		// For a proper table, cells are redrawn until one holds 0. For an improper table, the
		// first -1 cell in scan order is used instead.
		if(c.isProper())
		{
			while(c.getContingencyTable()[x][y][z]!=0)
			{
				x=r.nextInt(c.size);
				y=r.nextInt(c.size);
				z=r.nextInt(c.size);
			}
		}
		else
		{
			boolean gefunden=false;
			for(int i=0;i<c.size && !gefunden;i++)
				for(int j=0;j<c.size && !gefunden;j++)
					for(int k=0;k<c.size && !gefunden;k++)
						if(c.getContingencyTable()[i][j][k]==-1)
						{
							gefunden=true;
							x=i;
							y=j;
							z=k;
						}
		}

		int x2=0, y2=0,z2=0;
		if(c.proper)
		{
		for(int i=0;i<c.size;i++)
		{
			if(c.getContingencyTable()[i][y][z]==1)
				x2=i;
			if(c.getContingencyTable()[x][i][z]==1)
				y2=i;
			if(c.getContingencyTable()[x][y][i]==1)
				z2=i;
		}
		}
		else
		{
			int r1=r.nextInt(2);
			int r2=r.nextInt(2);
			int r3=r.nextInt(2);
			// An ascending scan keeps the largest index holding 1 and a descending scan keeps the
			// smallest, so each random bit chooses one end.
			if(r1==0)
			{
				for(int i=0;i<c.size;i++)
				{
					if(c.getContingencyTable()[i][y][z]==1)
						x2=i;
				}
			}
			else
			{
				for(int i=c.size-1;i>=0;i--)
				{
					if(c.getContingencyTable()[i][y][z]==1)
						x2=i;
				}
			}
			
			if(r2==0)
			{
				for(int i=0;i<c.size;i++)
				{
					if(c.getContingencyTable()[x][i][z]==1)
						y2=i;
				}
			}
			else
			{
				for(int i=c.size-1;i>=0;i--)
				{
					if(c.getContingencyTable()[x][i][z]==1)
						y2=i;
				}
			}
			
			if(r3==0)
			{
				for(int i=0;i<c.size;i++)
				{
					if(c.getContingencyTable()[x][y][i]==1)
						z2=i;
				}
			}
			else
			{
				for(int i=c.size-1;i>=0;i--)
				{
					if(c.getContingencyTable()[x][y][i]==1)
						z2=i;
				}
			}
		}
		// Each axis line through the 2x2x2 box gets one +1 and one -1, so every line sum stays the
		// same. The three decremented cells sharing two coordinates with (x,y,z) were chosen as
		// holding 1, so only the opposite corner can reach -1.
		c.getContingencyTable()[x][y][z]++;
		c.getContingencyTable()[x][y][z2]--;
		c.getContingencyTable()[x][y2][z2]++;
		c.getContingencyTable()[x][y2][z]--;
		c.getContingencyTable()[x2][y][z2]++;
		c.getContingencyTable()[x2][y][z]--;
		c.getContingencyTable()[x2][y2][z]++;
		c.getContingencyTable()[x2][y2][z2]--;

		if(c.getContingencyTable()[x2][y2][z2]==-1)
		{
			c.proper=false;
		}
		else
			c.proper=true;
		return c;
}
}
