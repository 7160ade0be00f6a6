/*
 * Click handler for the receipt camera screen. Selector 0 finishes the host activity if there is
 * one. Any other value shows the scanning indicator and, when the fragment has an ImageCapture,
 * takes a photo and saves it as a JPEG into the shared external image collection through the
 * content resolver.
 */
package app.dialog.nav;

import androidx.camera.core.ImageCapture;

import androidx.core.content.ContextCompat;


import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.dalbetro.smac_card.fragments.mismacco.MiSmaccoFragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class MiSmaccoClickListener implements View.OnClickListener {

    public final int selector;

    public final MiSmaccoFragment fragment;

    public MiSmaccoClickListener(MiSmaccoFragment miSmaccoFragment, int selector) {
        this.selector = selector;
        this.fragment = miSmaccoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.selector;
        MiSmaccoFragment miSmaccoFragment = this.fragment;
        switch (which) {
            case 0:
                Activity activity = miSmaccoFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
            default:
                // The indicator is turned on before the capture starts; the failure path of the
                // callback turns it off again.
                miSmaccoFragment.setScanningVisible(true);
                ImageCapture imageCapture = miSmaccoFragment.imageCapture;
                if (imageCapture != null) {
                    // The display name is the quoted literal word followed by the current
                    // day/month/year and 24-hour time down to seconds, formatted with the Italian
                    // locale.
                    String fileName = new SimpleDateFormat("'Scontrino' dd/MM/yyyy HH:mm:ss", Locale.ITALY).format(Long.valueOf(System.currentTimeMillis()));
                    ContentValues contentValues = new ContentValues();
                    // These keys are the MediaStore column names for display name, MIME type and,
                    // below, relative path.
                    contentValues.put("_display_name", fileName);
                    contentValues.put("mime_type", "image/jpeg");
                    // The relative_path column exists only from API 29, so SDK_INT > 28 selects 29
                    // and later. Older devices store the file in the collection's default
                    // location.
                    if (Build.VERSION.SDK_INT > 28) {
                        contentValues.put("relative_path", "Pictures/SMaC");
                    }
                    ContentResolver contentResolver = miSmaccoFragment.requireContext().getContentResolver();
                    // Inserting under this URI makes the photo appear in the device's shared
                    // images. The main-thread executor below means the callback can update views
                    // directly.
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    // The callback holds this fragment. A saved picture is read into the form; on failure it hides the
                    // indicator and opens an info dialog.
                    imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(contentResolver, uri, contentValues).build(), ContextCompat.getMainExecutor(miSmaccoFragment.requireContext()), new ReceiptPhotoCallback(miSmaccoFragment));
                    break;
                }
                break;
        }
    }
}
