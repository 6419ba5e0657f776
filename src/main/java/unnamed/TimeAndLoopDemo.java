/*
 * Groups independent instance and static methods with no fields. They include clock checks that
 * compare fresh readings against a start time, methods that throw a RuntimeException wrapping a
 * checked one, empty counting loops, fresh Date getters and twelve greeting printers.
 */
package unnamed;

import java.util.Date;

public class TimeAndLoopDemo {

	/**
	 * Each check reads the clock up to three times: with start 500, a next read of 501 is not less
	 * and a last read of 501 is not equal to 500, so the forward message prints.
	 */
	public void checkClockOrder1() {
		final long startTime = System.currentTimeMillis();
		// A reading below start is possible only when the system wall clock is moved back
		// mid-call.
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Throws on every call, with the checked exception carried along as the cause.
	 */
	public void throwWrapped1() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The stood-still line needs the third reading to fall in start's millisecond.
	 */
	public void checkClockOrder2() {
		final long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwWrapped2() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Output varies between calls because it depends on millisecond timing.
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

	/**
	 * Returns a new Date set to the current time on each call.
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

	public Date getCurrentDate4() {
		return new Date();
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
	 * args is never read; the call only writes to standard output.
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

	/**
	 * Static, so it runs without an instance.
	 */
	public static void sayHello10(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello11(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello12(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Exactly one of the three lines is printed per call.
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
	 * Two calls give distinct Date objects even within one millisecond.
	 */
	public Date getCurrentDate5() {
		return new Date();
	}

	/**
	 * No path returns normally; callers get an unchecked exception.
	 */
	public void throwWrapped3() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkClockOrder7() {
		// similar to checkClockOrder2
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
	 * Runs ten empty iterations from 0 to 9; the counter ends at 10 and is discarded.
	 */
	public void spinLoop1() {
		int count = 0;
		for (; count < 10; count++) {
		}
	}

	public void spinLoop2() {
		int counter = 0;
		for (; counter < 10; counter++) {
		}
	}

	public void spinLoop3() {
		int i = 0;
		for (; i < 10; i++) {
		}
	}

	public void spinLoop4() {
		int currentValue = 0;
		for (; currentValue < 10; currentValue++) {
		}
	}

	public void spinLoop5() {
		int n1 = 0;
		for (; n1 < 10; n1++) {
		}
	}

	/**
	 * Changes no state outside the method.
	 */
	public void spinLoop6() {
		int n2 = 0;
		for (; n2 < 10; n2++) {
		}
	}

	public void spinLoop7() {
		int idx1 = 0;
		for (; idx1 < 10; idx1++) {
		}
	}

	public void spinLoop8() {
		int idx2 = 0;
		for (; idx2 < 10; idx2++) {
		}
	}

	public void spinLoop9() {
		int a = 0;
		for (; a < 10; a++) {
		}
	}

	/**
	 * The loop variable is local, so calls never affect one another.
	 */
	public void spinLoop10() {
		int b = 0;
		for (; b < 10; b++) {
		}
	}

	public void spinLoop11() {
		int x = 0;
		for (; x < 10; x++) {
		}
	}

	public void spinLoop12() {
		int y = 0;
		for (; y < 10; y++) {
		}
	}

	/**
	 * Like the other loops, does nothing observable beyond using time.
	 */
	public void spinLoop13() {
		int j = 0;
		for (; j < 10; j++) {
		}
	}

}
