/*
 * Stand-in for the Magnet ad SDK (an ad service, not served here; not rebuilt), written from the
 * app's callers: it serves no ad, and tells its listeners so.
 */
package com.dordetro.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reads a nine-patch image file and builds the chunk that NinePatchDrawable takes. */
public class BitmapUtils {
    /** The stretch marks of a nine-patch: start and end of each black run on the top and left edges. */
    public static class NinePatchDivs {
        public int[] xDivs;
        public int[] yDivs;
    }

    public static Bitmap decodeFile(File file) {
        return BitmapFactory.decodeFile(file.getPath());
    }

    /** Finds the black runs of the one-pixel border, in content coordinates (border left out). */
    public static NinePatchDivs findDivs(Bitmap bitmap) {
        NinePatchDivs divs = new NinePatchDivs();
        divs.xDivs = runs(bitmap, true);
        divs.yDivs = runs(bitmap, false);
        return divs;
    }

    private static int[] runs(Bitmap bitmap, boolean horizontal) {
        int length = (horizontal ? bitmap.getWidth() : bitmap.getHeight()) - 2;
        int[] found = new int[length + 1];
        int count = 0;
        boolean inRun = false;
        for (int i = 0; i < length; i++) {
            int pixel = horizontal ? bitmap.getPixel(i + 1, 0) : bitmap.getPixel(0, i + 1);
            boolean black = pixel == Color.BLACK;
            if (black != inRun) {
                found[count++] = i;
                inRun = black;
            }
        }
        if (inRun) found[count++] = length;
        int[] result = new int[count];
        System.arraycopy(found, 0, result, 0, count);
        return result;
    }

    /** The serialized nine-patch chunk: header, divs, then one "no colour" entry per region. */
    public static ByteBuffer buildChunk(int[] xDivs, int[] yDivs) {
        int colors = (xDivs.length + 1) * (yDivs.length + 1);
        ByteBuffer chunk = ByteBuffer.allocate(32 + 4 * (xDivs.length + yDivs.length + colors)).order(ByteOrder.nativeOrder());
        chunk.put((byte) 1).put((byte) xDivs.length).put((byte) yDivs.length).put((byte) colors);
        for (int i = 0; i < 7; i++) chunk.putInt(0); // offsets and padding
        for (int x : xDivs) chunk.putInt(x);
        for (int y : yDivs) chunk.putInt(y);
        for (int i = 0; i < colors; i++) chunk.putInt(1); // NO_COLOR
        return chunk;
    }
}
