/*
 * Collects small standalone instance and static methods that share no state and never call one
 * another. They include clock comparisons that print one of three messages, methods that always
 * throw an unchecked wrapper around a checked exception, empty counting loops, fresh Date getters
 * and static greeting printers.
 */
package unnamed;

import java.util.Date;

public class TimeAndDateDemo {

	/**
	 * Reads the clock up to three times, and each comparison uses a new reading: with start 1000,
	 * a second read of 1000 is not less and a third read of 1001 is not equal, so the forward
	 * message prints.
	 */
	public void checkClockOrder1() {
		final long startTime = System.currentTimeMillis();
		// A reading earlier than start occurs only if the system wall clock is set back between
		// reads.
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Uses the same three-reading comparison; the output depends on millisecond timing, so
	 * repeated calls can print different lines.
	 */
	public void checkClockOrder2() {
		// duplicate of checkClockOrder1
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
	 * Always throws a RuntimeException whose cause is the checked Exception, so callers need no
	 * throws clause.
	 */
	public void throwWrapped1() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Counts a local from 0 to 10 with an empty body; the final value 10 is discarded and nothing
	 * is returned.
	 */
	public void spinLoop1() {
		int tempCounter = 0;
		for (; tempCounter < 10; tempCounter++) {
		}
	}

	public void spinLoop2() {
		int idx = 0;
		for (; idx < 10; idx++) {
		}
	}

	public void spinLoop3() {
		int i = 0;
		for (; i < 10; i++) {
		}
	}

	/**
	 * Each call returns a new Date holding the current time to the millisecond.
	 */
	public Date getCurrentDate1() {
		return new Date();
	}

	public Date getCurrentDate2() {
		return new Date();
	}

	public Date getCurrentDate3() {
		// duplicate of getCurrentDate1
		return new Date();
	}

	public Date getCurrentDate4() {
		// duplicate of getCurrentDate1
		return new Date();
	}

	/**
	 * Prints exactly one of three lines, picked by the clock readings taken after start.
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
	 * Ignores args and writes one line to standard output.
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

	public static void sayHello5(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Wraps and rethrows; the checked exception's message Failed stays reachable through getCause.
	 */
	public void throwWrapped2() {
		// duplicate of throwWrapped1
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

	/**
	 * Runs ten empty iterations, and the loop variable stays local to the method.
	 */
	public void spinLoop4() {
		// duplicate of spinLoops but different index var name
		int j = 0;
		for (; j < 10; j++) {
		}
	}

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

	/**
	 * Never returns normally: every call ends in the RuntimeException.
	 */
	public void throwWrapped4() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Nothing is cached, so two calls give two separate Date objects.
	 */
	public Date getCurrentDate5() {
		return new Date();
	}

	public void throwWrapped5() {
		// duplicate of throwWrapped1
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getCurrentDate6() {
		// duplicate of getCurrentDate5
		return new Date();
	}

	public Date getCurrentDate7() {
		return new Date();
	}

	public void throwWrapped6() {
		// duplicate of throwWrapped1
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The stood-still line appears when the third read lands in the same millisecond as start.
	 */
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

	public void throwWrapped7() {
		// duplicate of throwWrapped1
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getCurrentDate8() {
		// duplicate of getCurrentDate5
		return new Date();
	}

	public Date getCurrentDate9() {
		// duplicate of getCurrentDate5
		return new Date();
	}

	/**
	 * Has no side effects and only spends execution time.
	 */
	public void spinLoop5() {
		// duplicate of spinLoop1 with different variable name
		int z = 0;
		for (; z < 10; z++) {
		}
	}

	public Date getCurrentDate10() {
		// duplicate of getCurrentDate5
		return new Date();
	}

	public void spinLoop6() {
		// duplicate of spinLoop1 with different variable name
		int myIndex = 0;
		for (; myIndex < 10; myIndex++) {
		}
	}

	/**
	 * The loop exits once the counter reaches 10.
	 */
	public void spinLoop7() {
		// duplicate of spinLoop1 and spinLoop5
		int indexCounter = 0;
		for (; indexCounter < 10; indexCounter++) {
		}
	}

	/**
	 * The result reflects the time of this call, not the time of object creation.
	 */
	public Date getCurrentDate11() {
		// duplicate of getCurrentDate5
		return new Date();
	}

	public void throwWrapped8() {
		// duplicate of throwWrapped1
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getCurrentDate12() {
		// duplicate of getCurrentDate5
		return new Date();
	}

	public void spinLoop8() {
		// duplicate of spinLoop1
		int start = 0;
		for (; start < 10; start++) {
		}
	}

	/**
	 * Like the other wrappers, throws on every call with the original exception as its cause.
	 */
	public void throwWrapped9() {
		// duplicate of throwWrapped1
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
