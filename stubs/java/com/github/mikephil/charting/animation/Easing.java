/*
 * Stand-in for MPAndroidChart's Easing (the library is served by no registry): the easing of a
 * chart animation. Linear, the only one the app uses, moves at an even pace.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear
    }
}
