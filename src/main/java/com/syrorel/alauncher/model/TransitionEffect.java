/*
 * Numbers the page transition effects and gives each one a label and a one-line detail at the same
 * index. An effect's constant is therefore also its position in the settings list: CUBE, 1,
 * selects "Cube".
 */
package com.syrorel.alauncher.model;

/**
 * Page transition effects. The constants are the positions in getLabels and getDetails.
 */
public class TransitionEffect {
    public static final int DEFAULT = 0;
    public static final int CUBE = 1;
    public static final int PUSH = 2;
    public static final int ROTATE = 3;
    public static final int SCALE = 4;
    public static final int WINDMILL = 5;

    private static final String[] LABELS = {"Default", "Cube", "Push", "Rotate", "Scale", "Windmill"};
    private static final String[] DETAILS = {"Pages slide side by side", "Pages turn as faces of a cube",
            "The new page pushes the old one out", "Pages rotate around their bottom",
            "The old page shrinks away", "Pages swing like windmill sails"};

    public static String[] getLabels() {
        // The shared array itself is returned, so a caller that writes into it changes what every
        // later caller sees.
        return LABELS;
    }

    public static String[] getDetails() {
        return DETAILS;
    }

    public static String getName(int effect) {
        // An effect outside 0 to 5 throws ArrayIndexOutOfBoundsException.
        return LABELS[effect];
    }
}
