/*
 * Stand-in for the youth banner 1.x library's BannerConfig (1.x is served by no registry): the
 * indicator styles and indicator positions Banner takes.
 */
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
