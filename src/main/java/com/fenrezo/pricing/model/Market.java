package com.fenrezo.pricing.model;

/**
 * The app market the build is published in; purchases and update links go through it.
 */
public enum Market {
    Bazaar, CanDo, Myket, Play
}
