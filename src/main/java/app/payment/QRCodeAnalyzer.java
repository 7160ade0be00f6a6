/*
 * Serves a QR scanning fragment in two roles. As a permission result callback it restarts the
 * fragment's camera once access is granted. As a CameraX frame analyzer it passes each frame to
 * the fragment's barcode analyzer together with its graphic overlay. Overlay sizing happens once
 * each time the fragment sets analyzerBound.
 */
package app.payment;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.common.MlKitException;
import com.dalbetro.smac_card.fragments.payment_qr.QRCodeFragment;
import com.dalbetro.smac_card.utils.camera.GraphicOverlay;

import app.scanner.BarcodeAnalyzer;

import kotlin.jvm.internal.Intrinsics;

public final class QRCodeAnalyzer implements ActivityResultCallback<Boolean>, ImageAnalysis.Analyzer {
    public final QRCodeFragment fragment;

    public QRCodeAnalyzer(final QRCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        Intrinsics.checkNotNullParameter(granted, "granted");
        if (!granted) return;
        fragment.restartCamera();
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        int imageWidth = imageProxy.getWidth();
        int imageHeight = imageProxy.getHeight();
        int rotation;
        QRCodeFragment fragment = this.fragment;
        boolean z;
        // The overlay learns the source size only on the first frame after analyzerBound is set,
        // then the flag is cleared. For rotations other than 0 or 180 the sides are swapped, so a
        // 640x480 frame rotated 90 is reported as 480x640. The last argument is true only when
        // lensFacing is 0.
        if (fragment.analyzerBound) {
            if (fragment.lensFacing == 0) {
                z = true;
            } else {
                z = false;
            }

            rotation = imageProxy.getImageInfo().getRotationDegrees();
            if (rotation == 0 || rotation == 180) {
                GraphicOverlay overlay = fragment.graphicOverlay;
                Intrinsics.checkNotNull(overlay);
                overlay.setImageSourceInfo(imageWidth, imageHeight, z);
            } else {
                GraphicOverlay overlay = fragment.graphicOverlay;
                Intrinsics.checkNotNull(overlay);
                overlay.setImageSourceInfo(imageHeight, imageWidth, z);
            }

            fragment.analyzerBound = false;
        }

        try {
            // lets the checked MlKitException be caught below
            if (false) {
                throw (MlKitException) null;
            }
            BarcodeAnalyzer analyzer = fragment.barcodeAnalyzer;
            Intrinsics.checkNotNull(analyzer);
            // checkNotNull throws if the analyzer is missing, while an MlKitException from
            // analysis is swallowed, so that frame simply yields no result.
            analyzer.analyze(imageProxy, fragment.graphicOverlay);
        } catch (MlKitException e) {
        }

    }
}
