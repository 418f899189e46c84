/*
 * Holds mutable static animation state shared by every caller in the JVM: a state name, a shooting
 * flag, a start tick that begins at -1, and a bullets-fired count. Each has a plain setter.
 */
package net.taltenix.faw.utils;

public class ClientAnimUtils {
	public static String currentState = "";
	public static boolean isShooting = false;
	public static double animStartTick = -1;
	public static int bulletsFired = 0;

	public static void setState(String anim) {
		currentState = anim;
	}

	public static void shooting(boolean value) {
		isShooting = value;
	}

	public static void setStartTick(double value) {
		animStartTick = value;
	}

	public static void setbulletsFired(int value) {
		bulletsFired = value;
	}
}
