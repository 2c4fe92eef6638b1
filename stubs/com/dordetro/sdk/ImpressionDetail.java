/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

import java.util.HashMap;
import java.util.Map;

/** An ad impression: its steps by key ("0", "1", ...). */
public class ImpressionDetail {
    final Map<String, AdStep> steps = new HashMap<>();

    public AdStep getStep(String key) {
        return steps.get(key);
    }
}
