/*
 * Shared, mutable settings; the tests overwrite all three before each case.
 */
package com.talbetec.keepsake;

public final class Config {

    public static double titheRate = 0.25;
    public static boolean oreOnly = false;
    public static boolean notifyOwner = true;
}
