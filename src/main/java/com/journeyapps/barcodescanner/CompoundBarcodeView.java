/*
 * Inflates a scanner layout into this frame and keeps references to its barcode surface,
 * viewfinder and status text, with the viewfinder linked to the barcode view as its camera
 * preview. ResultPointForwarder wraps a caller's callback and passes results through unchanged.
 * Before forwarding candidate points, it appends them to the viewfinder's shared point list and
 * caps that list's length. Focus and camera keys are swallowed, and the volume keys toggle the
 * torch. Every constructor runs initViews, so the fields are set before any other method runs.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.R;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

/**
 * Simple UI which shows a {@link BarcodeView} with a {@link ViewfinderView} and status text.
 */
public class CompoundBarcodeView extends FrameLayout {
    public BarcodeView barcodeView;
    public ViewfinderView viewFinder;
    public TextView statusView;

    public CompoundBarcodeView(Context context) {
        super(context);
        initViews();
    }

    public CompoundBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CompoundBarcodeView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        initViews();
    }

    /**
     * Inflating with this as the root attaches the layout's children here, so the lookups that
     * follow can find them; setCameraPreview needs both views found first.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.zxing_barcode_scanner, this);
        barcodeView = findViewById(R.id.zxing_barcode_surface);
        viewFinder = findViewById(R.id.zxing_viewfinder_view);
        viewFinder.setCameraPreview(barcodeView);
        statusView = findViewById(R.id.zxing_status_view);
    }

    public BarcodeView getBarcodeView() {
        // Looks the surface up by id on each call instead of reading the barcodeView field.
        return findViewById(R.id.zxing_barcode_surface);
    }

    public TextView getStatusView() {
        return statusView;
    }

    public ViewfinderView getViewFinder() {
        return viewFinder;
    }

    /**
     * Set the text of the status view.
     */
    public void setStatusText(String text) {
        statusView.setText(text);
    }

    /**
     * This is an inner class, not a static one, so it reads the enclosing view's viewFinder; the
     * delegate is called only after the points are stored.
     */
    public class ResultPointForwarder implements BarcodeCallback {
        public BarcodeCallback delegate;

        public ResultPointForwarder(BarcodeCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void barcodeResult(BarcodeResult result) {
            delegate.barcodeResult(result);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
            for (ResultPoint point : resultPoints) {
                List<ResultPoint> points = viewFinder.possibleResultPoints;
                points.add(point);
                int size = points.size();
                // Once the list passes 20 entries, the oldest size - 10 are removed, leaving 10;
                // at 21 entries, for example, the first 11 go.
                if (size > 20) {
                    // Keep only the most recent points
                    points.subList(0, size - 10).clear();
                }
            }
            delegate.possibleResultPoints(resultPoints);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_FOCUS:
        case KeyEvent.KEYCODE_CAMERA:
            // Consume focus and camera keys
            return true;
        case KeyEvent.KEYCODE_VOLUME_UP:
            // Volume keys switch the torch on and off
            barcodeView.setTorch(true);
            return true;
        case KeyEvent.KEYCODE_VOLUME_DOWN:
            barcodeView.setTorch(false);
            return true;
        }
        // Any other key gets FrameLayout's default handling.
        return super.onKeyDown(keyCode, event);
    }
}
