package app.scanner;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;

import androidx.camera.core.ImageProxy;

import app.barcode.Barcode;
import app.session.DetectedBarcode;

import com.dalbetro.smac_card.fragments.payment_qr.QRCodeFragment;
import com.dalbetro.smac_card.utils.camera.GraphicOverlay;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The QR scanner's frame processor (ML Kit quickstart's BarcodeScannerProcessor): detects the
 * codes of each frame and hands them, with the frame, to BarcodeResultHandler on the main thread.
 */
public final class BarcodeAnalyzer {
    public final QRCodeFragment fragment;
    public final ActivityManager activityManager;
    public final BarcodeScanner scanner;
    public final Timer fpsTimer = new Timer();
    public long numRuns;
    public int framesInInterval;
    public long totalRunMs;
    public long maxRunMs;
    public long minRunMs = Long.MAX_VALUE;
    public boolean isShutdown;

    public BarcodeAnalyzer(Context context, QRCodeFragment fragment) {
        this.fragment = fragment;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.scanner = BarcodeScanning.getClient();
        fpsTimer.scheduleAtFixedRate(new ResetCounterTask(this), 0, 1000);
    }

    /** Runs on the analyzer's executor (the main thread); closes the frame when done. */
    public void analyze(ImageProxy imageProxy, GraphicOverlay overlay) {
        if (isShutdown) {
            imageProxy.close();
            return;
        }
        long startMs = SystemClock.elapsedRealtime();
        Bitmap bitmap = imageProxy.toBitmap();
        List<DetectedBarcode> barcodes = new ArrayList<>();
        for (String text : scanner.process(bitmap)) {
            barcodes.add(new DetectedBarcode(new DecodedBarcode(text)));
        }
        new BarcodeResultHandler(startMs, this, overlay, null).invoke(barcodes);
        imageProxy.close();
    }

    /** Called once a non-empty result was dispatched. */
    public void onBarcodeHandled() {
    }

    public void stop() {
        isShutdown = true;
        numRuns = 0;
        totalRunMs = 0;
        fpsTimer.cancel();
        scanner.close();
    }

    /** A QR code read from a frame: raw and display value are its text. */
    static final class DecodedBarcode implements Barcode {
        final String text;

        DecodedBarcode(String text) {
            this.text = text;
        }

        @Override
        public String getDisplayValue() {
            return text;
        }

        @Override
        public int getValueType() {
            return 7;
        }

        @Override
        public Point[] getCornerPoints() {
            return null;
        }

        @Override
        public int getFormat() {
            return 256;
        }

        @Override
        public String getRawValue() {
            return text;
        }

        @Override
        public Rect getBoundingBox() {
            return null;
        }
    }
}
