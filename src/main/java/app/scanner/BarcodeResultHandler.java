/*
 * Callback run with each analyzed frame's list of detected barcodes. It updates the analyzer's
 * latency counters and redraws the overlay with the frame bitmap. It then parses the first
 * barcode's raw value as JSON in a fixed order (transaction QR, tax QR, peer-to-peer QR) and
 * navigates to the matching confirmation screen. Input that matches none of these, or is not valid
 * JSON, gets a long vibration, an unsupported-QR dialog and a camera restart.
 */
package app.scanner;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import kotlin.Unit;
import androidx.navigation.NavBackStackEntry;
import app.auth2.AppUtilsKt;
import app.barcode.Barcode;
import kotlin.jvm.functions.Function1;
import app.payment.ActionQRCodeToConfirmP2PAction;
import app.payment.ActionQRCodeToConfirmPaymentAction;
import app.payment.ActionQRCodeToConfirmTaxAction;
import app.session.DetectedBarcode;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.payment_qr.QRCodeFragment;
import com.dalbetro.smac_card.fragments.payment_qr.TaxQR;
import com.dalbetro.smac_card.fragments.payment_qr.TransQR;
import com.dalbetro.smac_card.network.response.P2PQrCode;
import com.dalbetro.smac_card.utils.camera.GraphicOverlay;

import java.util.List;

public final class BarcodeResultHandler implements Function1 {
   /**
    * Must be a SystemClock.elapsedRealtime value, since invoke subtracts it from one.
    */
   public final long startTime;
   public final BarcodeAnalyzer processor;
   public final GraphicOverlay overlay;
   public final Bitmap bitmap;

   public BarcodeResultHandler(long startTime, BarcodeAnalyzer processor, GraphicOverlay overlay, Bitmap bitmap) {
      this.startTime = startTime;
      this.processor = processor;
      this.overlay = overlay;
      this.bitmap = bitmap;
   }

   /**
    * result must be a List of DetectedBarcode, and only element 0 is read. Unit is returned to
    * satisfy Function1.
    */
   public final Object invoke(Object result) {
      List results = (List)result;
      long currentTime = SystemClock.elapsedRealtime();
      BarcodeAnalyzer trackedActivity = this.processor;
      // Example: start at 1000 ms and a callback at 1045 ms give 45 ms.
      long latency = currentTime - this.startTime;

      trackedActivity.numRuns++;
      trackedActivity.framesInInterval++;
      trackedActivity.totalRunMs += latency;
      trackedActivity.maxRunMs = Math.max(latency, trackedActivity.maxRunMs);
      trackedActivity.minRunMs = Math.min(latency, trackedActivity.minRunMs);
      // ResetCounterTask zeroes framesInInterval, so the stats are logged only for the first frame
      // after each reset. numRuns was just incremented, so the average never divides by zero.
      if (trackedActivity.framesInInterval == 1) {
         Log.d("VisionProcessorBase", "Max latency is: " + trackedActivity.maxRunMs);
         Log.d("VisionProcessorBase", "Min latency is: " + trackedActivity.minRunMs);
         Log.d("VisionProcessorBase", "Num of Runs: " + trackedActivity.numRuns + ", Avg latency is: " + trackedActivity.totalRunMs / trackedActivity.numRuns);
         ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
         ActivityManager activityManager = trackedActivity.activityManager;
         activityManager.getMemoryInfo(mi);
         // 1048576 is 1024*1024, so bytes become whole megabytes; for example, 3221225472 bytes
         // logs 3072 MB.
         long availableMegs = mi.availMem / 1048576L;
         Log.d("VisionProcessorBase", "Memory available in system: " + availableMegs + " MB");
      }

      // Cleared first so graphics from earlier frames don't accumulate.
      this.overlay.clear();

      if (this.bitmap != null) {
         OverlayFrame overlayFrame = new OverlayFrame(this.overlay, this.bitmap);
         GraphicOverlay graphicOverlay = this.overlay;

         // The graphics list is shared with the overlay, so it is added to under the overlay's
         // lock.
         synchronized (graphicOverlay.lock) {
            graphicOverlay.graphics.add(overlayFrame);
         }
      }

      Intrinsics.checkNotNullParameter(results, "results");
      if (results.isEmpty()) {
         Log.v("LogTagForTest", "No barcode has been detected");
      } else {
         QRCodeFragment fragment = this.processor.fragment;
         DetectedBarcode barcode = (DetectedBarcode)results.get(0);
         fragment.getClass();
         Intrinsics.checkNotNullParameter(barcode, "barcode");
         Barcode barcodeData = barcode.delegate;
         // A null raw value skips parsing but still reaches onBarcodeHandled.
         String rawValue = barcodeData.getRawValue();
         if (rawValue != null) {
            try {
               Gson gson = new Gson();
               // Gson leaves missing fields null, so any JSON object parses; the non-null UUID is
               // what marks a transaction QR.
               TransQR transQR = gson.fromJson(rawValue, TypeToken.get(TransQR.class));
               if (transQR != null && transQR.getUUID() != null) {
                  // Vibration is skipped while the fragment is detached, where requireContext
                  // would throw.
                  if (fragment.getContext() != null) {
                     AppUtilsKt.vibrateShort(fragment.requireContext());
                  }
                  String rawValue_2 = barcodeData.getDisplayValue();
                  // A null display value throws NullPointerException out of invoke, because that
                  // exception is not caught below.
                  Intrinsics.checkNotNull(rawValue_2);
                  ActionQRCodeToConfirmPaymentAction qr = new ActionQRCodeToConfirmPaymentAction(transQR, rawValue_2);

                  NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                  // Navigation happens only while QRCodeFragment is current, so a later frame
                  // cannot navigate a second time.
                  if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.QRCodeFragment) {
                     NavHostFragment.findNavController(fragment).navigate(qr);
                  }
               } else {
                  // Tried only after the transaction parse gives null or no UUID. A tax QR is
                  // recognised by a non-null txId.
                  TaxQR taxQr = gson.fromJson(rawValue, TypeToken.get(TaxQR.class));
                  if (taxQr != null && taxQr.getTxId() != null) {
                     if (fragment.getContext() != null) {
                        AppUtilsKt.vibrateShort(fragment.requireContext());
                     }
                     String rawValue_3 = barcodeData.getDisplayValue();
                     Intrinsics.checkNotNull(rawValue_3);
                     ActionQRCodeToConfirmTaxAction result_6 = new ActionQRCodeToConfirmTaxAction(taxQr, rawValue_3);
                     NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                     if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.QRCodeFragment) {
                        NavHostFragment.findNavController(fragment).navigate(result_6);
                     }
                  } else {
                     // This is the last format tried. It is recognised by a non-null uid and is
                     // passed without the display value.
                     P2PQrCode qrData = gson.fromJson(rawValue, TypeToken.get(P2PQrCode.class));
                     if (qrData != null && qrData.getUid() != null) {
                        if (fragment.getContext() != null) {
                           AppUtilsKt.vibrateShort(fragment.requireContext());
                        }
                        ActionQRCodeToConfirmP2PAction action = new ActionQRCodeToConfirmP2PAction(qrData);
                        NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                        if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.QRCodeFragment) {
                           NavHostFragment.findNavController(fragment).navigate(action);
                        }
                     } else {
                        // Valid JSON that matches no format is handled like malformed input.
                        if (fragment.getContext() != null) {
                           AppUtilsKt.vibrateLong(fragment.requireContext());
                        }
                        fragment.showUnsupportedQrDialog();
                        fragment.restartCamera();
                     }
                  }
               }
            } catch (JsonSyntaxException e) {
               if (fragment.getContext() != null) {
                  AppUtilsKt.vibrateLong(fragment.requireContext());
               }
               fragment.showUnsupportedQrDialog();
               fragment.restartCamera();
            } catch (JsonParseException e) {
               if (fragment.getContext() != null) {
                  AppUtilsKt.vibrateLong(fragment.requireContext());
               }
               fragment.showUnsupportedQrDialog();
               fragment.restartCamera();
            }
         }

         // Reached for every non-empty result: after navigation, after a rejection, or when the
         // raw value was null.
         trackedActivity.onBarcodeHandled();
      }

      // postInvalidate works from any thread, so this callback need not run on the UI thread.
      this.overlay.postInvalidate();
      return Unit.INSTANCE;
   }
}
