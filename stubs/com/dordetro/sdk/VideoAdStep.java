/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

/** An ad step with a creative of a given size and orientation. */
public class VideoAdStep extends AdStep {
    MagnetOrientation orientation = MagnetOrientation.Portrait;
    boolean fullScreen = true;
    Creative creative = new Creative();

    public MagnetOrientation getOrientation() {
        return orientation;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public Creative getCreative() {
        return creative;
    }

    public static class Creative {
        public CreativeSize Size = new CreativeSize();
    }

    public static class CreativeSize {
        public int Width;
        public int Height;
    }
}
