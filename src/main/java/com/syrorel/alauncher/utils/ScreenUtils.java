/*
 * Numbers the seven icon and text sizes from 0 for XXS to 6 for XXL, so the size picked at
 * position 5 is XL. It also gives the default grid: 5 rows by 4 columns, and 4 dock columns.
 */
package com.syrorel.alauncher.utils;

/**
 * Icon and text sizes, equal to their positions in the settings lists, and the default grid.
 */
public class ScreenUtils {
    public static final int SIZE_XXS = 0;
    public static final int SIZE_XS = 1;
    public static final int SIZE_S = 2;
    public static final int SIZE_M = 3;
    public static final int SIZE_L = 4;
    public static final int SIZE_XL = 5;
    public static final int SIZE_XXL = 6;

    public static final int DEFAULT_PAGE_ROWS = 5;
    public static final int DEFAULT_PAGE_COLUMNS = 4;
    public static final int DEFAULT_DOCK_COLUMNS = 4;
}
