/*
 * Defines int codes for a two-state switch, 1 for on and 0 for off.
 */
package unnamed;

public class Mode {
	public static final int MODE_ON = 1;
	public static final int MODE_OFF = 0;
}
