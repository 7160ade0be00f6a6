package app.dialog.nav;

import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.dalbetro.smac_card.fragments.mismacco.MiSmaccoFragment;

/**
 * The receipt photo's capture result: a saved picture is read by the camera screen; a failure is logged and
 * shown (as ObjectWrapper type 0's onPhotoCaptureFailed does).
 */
public final class ReceiptPhotoCallback implements ImageCapture.OnImageSavedCallback {
    public final MiSmaccoFragment fragment;

    public ReceiptPhotoCallback(MiSmaccoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        fragment.readReceipt(outputFileResults.getSavedUri());
    }

    @Override
    public void onError(ImageCaptureException exception) {
        Log.e("CameraXLivePreview", "Photo capture failed: " + exception.getMessage(), exception);
        fragment.showPhotoError();
    }
}
