/*
 * Drives the MonteCarlo window through its real main method and the Swing event queue. open finds
 * the displayed frame once per test and returns the first content-pane component of a type, start
 * types into the field and delivers a click on the event thread, and close disposes the window
 * after each test. The tests check the text of a full run, that a second click starts no second
 * worker, the empty-input case, and the static square and box checks.
 */
package monteCarlo;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class MonteCarloTest {
	MonteCarlo window;

	/** Opens the window as main does and returns the component of the given type. */
	<T> T open(Class<T> type) throws Exception
	{
		// JUnit makes a new test object per test, so each test finds its own window here.
		if(window==null)
		{
			MonteCarlo.main(new String[0]);
			// The empty task returns only after the events queued before it, so work main put on
			// the event thread has run before the frames are searched.
			EventQueue.invokeAndWait(() -> {});
			// getFrames also lists frames disposed by earlier tests; isDisplayable skips them.
			for(Frame f:Frame.getFrames())
				if(f instanceof MonteCarlo && f.isDisplayable())
					window=(MonteCarlo)f;
		}
		for(Component c:window.getContentPane().getComponents())
			if(type.isInstance(c))
				return type.cast(c);
		throw new AssertionError(type.getName());
	}

	/** Types the text and clicks start with a mouse-click event, as the user does. */
	void start(String text) throws Exception
	{
		JTextField field=open(JTextField.class);
		JButton button=open(JButton.class);
		// Both steps run on the event thread, and an exception thrown by the click handler comes
		// back as an InvocationTargetException, which emptyFieldStartsNoWorker relies on.
		EventQueue.invokeAndWait(() -> {
			field.setText(text);
			// dispatchEvent hands this raw MOUSE_CLICKED event (one click, left button, at 5,5) to
			// the button's mouse listeners before invokeAndWait returns.
			button.dispatchEvent(new MouseEvent(button,MouseEvent.MOUSE_CLICKED,System.currentTimeMillis(),0,5,5,1,false,MouseEvent.BUTTON1));
		});
	}

	@After
	public void close() throws Exception
	{
		if(window!=null)
			EventQueue.invokeAndWait(window::dispose);
	}

	@Test(timeout=120000)
	public void startBuildsTheSquaresAndCountsTheSudokus() throws Exception
	{
		start("20000");
		Thread first=window.t;
		start("20000");
		assertSame("a second click during the run starts no second worker",first,window.t);
		// Waits for the worker's end; the test timeout bounds the wait.
		first.join();
		String text=open(TextArea.class).getText();
		// The run of 20000 must report 10000 squares and 20000 latin squares.
		assertTrue(text, text.startsWith("Anzahl Quadrate: 10000\n"));
		assertTrue(text, text.contains("Anzahl lateinische Quadrate: 20000\n"));
		// Limit -1 keeps trailing empty strings, so pieces minus one counts every "gefunden!", one
		// at the very end included.
		int found=text.split("gefunden!",-1).length-1;
		assertTrue(text, text.contains("\nAnzahl Sudokus: "+found+"\n"));
		assertTrue(text, text.contains("Dauer in Millisekunden = "));
	}

	@Test
	public void emptyFieldStartsNoWorker() throws Exception
	{
		try
		{
			start("");
			fail("Long.parseLong should throw");
		}
		catch(InvocationTargetException e)
		{
			assertTrue(e.getCause() instanceof NumberFormatException);
		}
		// The worker thread object exists but was never started.
		assertEquals(Thread.State.NEW,window.t.getState());
		assertTrue(window.isDisplayable());
		assertEquals("",open(TextArea.class).getText());
	}

	@Test
	public void getlQuadrat3GivesLatinSquares()
	{
		for(int n=0;n<300;n++)
			MonteCarloRandomWalkTest.assertLatinSquare(MonteCarlo.getlQuadrat3());
	}

	@Test
	public void boxFiveMissingAValueIsNoSudoku()
	{
		assertTrue(MonteCarlo.isSudoku(MonteCarloRandomWalkTest.SUDOKU));
		int[][] q=new int[9][];
		for(int i=0;i<9;i++)
			q[i]=MonteCarloRandomWalkTest.SUDOKU[i].clone();
		// Row 3 gets 6 in place of 3, so the box of rows 3 to 5 and columns 6 to 8, number
		// 3*1+2=5, holds 6 twice and lacks 3; only that box may fail.
		q[3][6]=q[3][7];
		for(int nr=0;nr<9;nr++)
			assertEquals("box "+nr,nr!=5,MonteCarlo.testQuadrat(nr,q));
		assertFalse(MonteCarlo.isSudoku(q));
	}
}
