/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

import java.util.List;

/** The errors handed to a listener that failed. */
public class MagnetErrors {
    List<Errors> errors;

    public void setErrors(List<Errors> errors) {
        this.errors = errors;
    }
}
