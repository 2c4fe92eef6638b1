/*
 * Stand-in for PageIndicatorView (not served here), written from the app's callers: a row of dots,
 * one per page, with the selected page's dot in the selected colour (no animation).
 */
package com.rd.draw.data;

public enum Orientation { HORIZONTAL, VERTICAL }
