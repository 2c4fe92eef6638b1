package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native part of PdfDocument, which Robolectric lacks (its Java part runs as is):
 * each page the app starts is a Canvas over a white Bitmap of the page's size, and writeTo writes the
 * pages as drawn into the stream as a PDF file, one page each, through Apache PDFBox. The pages show
 * what was drawn in Robolectric's native graphics mode; in its legacy mode they stay blank.
 * Registered for every test in robolectric.properties.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    private static final AtomicLong ids = new AtomicLong();
    private static final Map<Long, List<Bitmap>> documents = new ConcurrentHashMap<>();

    @Implementation
    protected long nativeCreateDocument() {
        long id = ids.incrementAndGet();
        documents.put(id, new ArrayList<>());
        return id;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height,
                                          int contentLeft, int contentTop, int contentRight, int contentBottom) {
        Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        documents.get(document).add(page);
        // a canvas of its own over the page, which the PdfCanvas takes over and frees
        return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster",
                ClassParameter.from(long.class, page.getNativeInstance()));
    }

    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (PDDocument pdf = new PDDocument()) {
            for (Bitmap page : documents.get(document)) {
                int width = page.getWidth(), height = page.getHeight();
                int[] pixels = new int[width * height];
                page.getPixels(pixels, 0, width, 0, 0, width, height);
                BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, width, height, pixels, 0, width);
                PDPage pdfPage = new PDPage(new PDRectangle(width, height));
                pdf.addPage(pdfPage);
                try (PDPageContentStream content = new PDPageContentStream(pdf, pdfPage)) {
                    content.drawImage(LosslessFactory.createFromImage(pdf, image), 0, 0);
                }
            }
            pdf.save(file);
        }
        out.write(file.toByteArray());
    }

    @Implementation
    protected void nativeClose(long document) {
        documents.remove(document);
    }
}
