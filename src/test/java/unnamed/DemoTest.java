/*
 * Runs the same checks against TimeAndDateDemo, TimeAndLoopDemo and TimeAndLoopDemoAlt, capturing
 * standard output in a buffer so printed lines can be asserted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DemoTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private PrintStream stdout;

	@Before
	public void captureOutput() {
		stdout = System.out;
		// Autoflush makes each println reach the buffer at once; the original stream is restored
		// after every test.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restoreOutput() {
		System.setOut(stdout);
	}

	@Test
	public void checkClockOrderPrintsOneOfItsLines() {
		final List<String> lines = List.of("Time travelling, woo hoo!", "Time stood still!",
				"Ok, time still moving forward");
		for (Runnable check : List.<Runnable>of(new TimeAndDateDemo()::checkClockOrder1,
				new TimeAndLoopDemo()::checkClockOrder1, new TimeAndLoopDemoAlt()::checkClockOrder1)) {
			// Each demo's output is checked on its own.
			out.reset();
			check.run();
			final List<String> printed = out.toString().lines().toList();
			assertEquals(1, printed.size());
			// There must be exactly one line, and it must be one of the three known messages.
			assertTrue(lines.contains(printed.get(0)));
		}
	}

	@Test
	public void throwWrappedThrowsTheFailureAsCause() {
		for (Runnable thrower : List.<Runnable>of(new TimeAndDateDemo()::throwWrapped1,
				new TimeAndLoopDemo()::throwWrapped1, new TimeAndLoopDemoAlt()::throwWrapped1)) {
			try {
				thrower.run();
				fail();
			} catch (RuntimeException e) {
				// The cause must be exactly Exception, not a subclass, and carry the message
				// "Failed".
				assertEquals(Exception.class, e.getCause().getClass());
				assertEquals("Failed", e.getCause().getMessage());
			}
		}
	}

	@Test
	public void getCurrentDateReturnsANewDateAtTheCurrentTime() {
		for (Supplier<Date> clock : List.<Supplier<Date>>of(new TimeAndDateDemo()::getCurrentDate1,
				new TimeAndLoopDemo()::getCurrentDate1, new TimeAndLoopDemoAlt()::getCurrentDate1)) {
			final long before = System.currentTimeMillis();
			final Date date = clock.get();
			// The date must fall between two clock reads taken around the call.
			assertTrue(before <= date.getTime() && date.getTime() <= System.currentTimeMillis());
			// A second call must give a distinct Date object.
			assertNotSame(date, clock.get());
		}
	}

	@Test
	public void sayHelloPrintsHello() {
		// The buffer is not reset between these calls, so three lines build up.
		TimeAndDateDemo.sayHello1(null);
		TimeAndLoopDemo.sayHello1(null);
		TimeAndLoopDemoAlt.sayHello1(null);
		// lines() splits on any line ending, so the platform's separator does not matter.
		assertEquals(List.of("Hello", "Hello", "Hello"), out.toString().lines().toList());
	}
}
