/*
 * Stand-in for PageIndicatorView (not served here), written from the app's callers: a row of dots,
 * one per page, with the selected page's dot in the selected colour (no animation).
 */
package com.rd.animation.type;

/** How the selection moves between dots; this stand-in moves it at once whatever the type. */
public enum AnimationType { NONE, DROP, THIN_WORM }
