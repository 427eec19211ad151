/*
 * Runs Main.main with System.out captured and counts "Bingo!" in the output; the tests expect one
 * per fiber, and a non-numeric first argument to fall back to 2 CPUs, 100 fibers and 10 events.
 */
package cz.zcu.kiv.ppr.msloup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

	private static String run(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			Main.main(args);
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	private static int count(String text, String what) {
		// Quote makes "!" literal, and limit -1 keeps trailing empty pieces, so "a Bingo!b Bingo!"
		// splits into 3 pieces and gives 2.
		return text.split(java.util.regex.Pattern.quote(what), -1).length - 1;
	}

	@Test
	public void everyWorkerSaysBingoOnce() {
		String output = run("3", "40", "4");
		assertTrue(output.contains("CPU: 3\t Fiberu: 40\t Eventu: 4"));
		assertEquals(40, count(output, "Bingo!"));
	}

	@Test
	public void aNonNumberFallsBackToTheDefaults() {
		String output = run("two");
		assertTrue(output.contains("CPU: 2\t Fiberu: 100\t Eventu: 10"));
		assertEquals(100, count(output, "Bingo!"));
	}
}
