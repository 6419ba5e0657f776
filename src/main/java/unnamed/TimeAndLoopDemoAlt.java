/*
 * Bundles self-contained methods with no fields and no calls between them. They include wall-clock
 * checks that print one of three messages, methods that always throw an unchecked wrapper around a
 * checked exception, fresh Date getters, ten greeting printers and empty counting loops.
 */
package unnamed;

import java.util.Date;

public class TimeAndLoopDemoAlt {

	/**
	 * Takes a start reading and then compares two later readings to it: with start 2000, a second
	 * read of 2000 is not less and a third of 2000 is equal, so the stood-still line prints.
	 */
	public void checkClockOrder1() {
		final long start = System.currentTimeMillis();
		// Only a backward change of the system clock between reads reaches this branch.
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Every call throws a RuntimeException carrying the checked exception as its cause.
	 */
	public void throwWrapped1() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs the same comparison under a different local name; the printed line depends on
	 * millisecond timing.
	 */
	public void checkClockOrder2b() {
		final long begin = System.currentTimeMillis();
		if (System.currentTimeMillis() < begin) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == begin) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * args is never read; the only effect is one line on standard output.
	 */
	public static void sayHello1(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello2(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello3(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello4(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Static and stateless, so it can be called from anywhere without an instance.
	 */
	public static void sayHello5(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello6(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello7(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello8(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello9(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello10(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Each comparison makes its own clock call, so the two tests may see different times.
	 */
	public void checkClockOrder3() {
		final long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockOrder4() {
		final long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * If the second read is not earlier than start, the third read is checked on its own and may
	 * still differ from start.
	 */
	public void checkClockOrder5() {
		final long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockOrder6() {
		final long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Exactly one message is printed per call.
	 */
	public void checkClockOrder7() {
		final long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockOrder8() {
		final long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Repeated calls can print different lines.
	 */
	public void checkClockOrder9() {
		final long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockOrder10() {
		final long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Never returns normally; the message Failed is on the wrapped cause.
	 */
	public void throwWrapped2() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrapped3() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrapped4() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Callers need no throws clause, since only the unchecked wrapper escapes.
	 */
	public void throwWrapped5() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The wrapping happens in the catch block, so the try never completes.
	 */
	public void throwWrapped6() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwWrapped7() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns a new Date set to the time of the call, in milliseconds.
	 */
	public Date getCurrentDate1() {
		return new Date();
	}

	public Date getCurrentDate2() {
		return new Date();
	}

	public Date getCurrentDate3() {
		return new Date();
	}

	/**
	 * Nothing is cached, so each call allocates a separate object.
	 */
	public Date getCurrentDate4() {
		return new Date();
	}

	/**
	 * Counts from 0 to 10 with an empty body; the final value 10 is discarded.
	 */
	public void spinLoop1() {
		int i = 0;
		for (; i < 10; i++) {
		}
	}

	public void spinLoop2() {
		int i = 0;
		for (; i < 10; i++) {
		}
	}

	public void spinLoop3() {
		int i = 0;
		for (; i < 10; i++) {
		}
	}

	/**
	 * Changes nothing outside the method.
	 */
	public void spinLoop4() {
		int i = 0;
		for (; i < 10; i++) {
		}
	}

	/**
	 * The counter never escapes the method.
	 */
	public void spinLoop5() {
		int i = 0;
		for (; i < 10; i++) {
		}
	}

	public void spinLoop6() {
		int i = 0;
		for (; i < 10; i++) {
		}
	}

	/**
	 * Runs ten iterations of an empty body, then returns.
	 */
	public void spinLoop7() {
		int i = 0;
		for (; i < 10; i++) {
		}
	}

	public void spinLoop8() {
		int i = 0;
		for (; i < 10; i++) {
		}
	}

	/**
	 * Like the loops above, has no observable effect besides elapsed time.
	 */
	public void spinLoop9() {
		int i = 0;
		for (; i < 10; i++) {
		}
	}

}
