/*
 * Camera screen that photographs a receipt and turns its text into form fields. onViewCreated
 * styles the status bar and wires both buttons. It then either starts CameraX through startCamera
 * or requests the camera permission, adding storage on API 28 and lower. readReceipt runs ML Kit
 * text recognition on a saved image; fillReceipt pulls the date, time, receipt number, quantity
 * and total from the joined text into ReceiptViewModel and opens the receipt screen, while
 * showPhotoError reports failures in a dialog. Recognition results arrive asynchronously, so both
 * final steps check the binding before touching views.
 */
package com.dalbetro.smac_card.fragments.mismacco;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;

import androidx.lifecycle.ViewModelLazy;


import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import androidx.core.util.Preconditions;
import androidx.viewbinding.ViewBindings;
import views.WindowUtils;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;


import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.asyncqueue.DispatchTask;

import base.BaseFragment;

import com.google.common.util.concurrent.ListenableFuture;



import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dalbetro.smac_card.utils.camera.GraphicOverlay;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.graphics.Point;
import android.net.Uri;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

import app.dialog.nav.ActionMiSmaccoFragmentToGenericDialogFragment;

import app.dialog.nav.CameraPermissionListener;
import app.dialog.nav.MiSmaccoOwnerLambda;
import app.dialog.nav.MiSmaccoClickListener;
import app.dialog.nav.ReceiptViewModel;

import binding.EventsAndReceiptCameraBinding;


public final class MiSmaccoFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; the asynchronous callbacks test it for
     * null before using views.
     */
    public EventsAndReceiptCameraBinding binding;
    public final ViewModelLazy viewModel;
    /**
     * The precondition in onViewCreated rejects only -1, so this value passes.
     */
    public final int lensFacing = 1;
    /**
     * Taken from the binding in onViewCreated, before any camera start.
     */
    public PreviewView previewView;
    public ImageCapture imageCapture;
    /**
     * Created once per fragment instance and closed in onDestroy, so it survives a recreation of
     * the view but not the fragment.
     */
    public final TextRecognizer textRecognizer;
    public final ActivityResultLauncher cameraPermissionLauncher;
    public final ActivityResultLauncher permissionsLauncher;

    public MiSmaccoFragment() {
        super();
        // Created on its first getValue, which fillReceipt performs.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReceiptViewModel.class), new MiSmaccoOwnerLambda(this, 0), new MiSmaccoOwnerLambda(this, 2));
        TextRecognizerOptions scanOptions = TextRecognizerOptions.DEFAULT_OPTIONS;
        // The receipt text recognizer with the default (Latin) options.
        this.textRecognizer = TextRecognition.getClient(scanOptions);
        // Both launchers are registered during construction, as required before STARTED; the
        // single and the multiple permission results go to CameraPermissionListener with 0 and 1.
        ActivityResultLauncher cameraLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraPermissionListener(this, 0));
        this.cameraPermissionLauncher = cameraLauncher;
        ActivityResultLauncher multipleLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new CameraPermissionListener(this, 1));
        this.permissionsLauncher = multipleLauncher;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater0, ViewGroup viewGroup0, Bundle bundle0) {
        Intrinsics.checkNotNullParameter(layoutInflater0, "inflater");
        View view0 = layoutInflater0.inflate(R.layout.fragment_mi_smacco, viewGroup0, false);
        // v tracks the view being looked up, so the exception below names the first missing one;
        // camera_frame_image, camera_hint and preview_card are only checked, not stored.
        int v = R.id.back_otp_button;
        MaterialButton materialButton0 = (MaterialButton)ViewBindings.findChildViewById(view0, R.id.back_otp_button);
        if(materialButton0 != null) {
            v = R.id.camera_frame_image;
            if(((ImageView)ViewBindings.findChildViewById(view0, R.id.camera_frame_image)) != null) {
                v = R.id.camera_hint;
                if(((TextView)ViewBindings.findChildViewById(view0, R.id.camera_hint)) != null) {
                    v = R.id.graphic_overlay;
                    GraphicOverlay graphicOverlay0 = (GraphicOverlay)ViewBindings.findChildViewById(view0, R.id.graphic_overlay);
                    if(graphicOverlay0 != null) {
                        v = R.id.loader;
                        ImageView imageView0 = (ImageView)ViewBindings.findChildViewById(view0, R.id.loader);
                        if(imageView0 != null) {
                            v = R.id.loaderBackground;
                            ConstraintLayout constraintLayout0 = (ConstraintLayout)ViewBindings.findChildViewById(view0, R.id.loaderBackground);
                            if(constraintLayout0 != null) {
                                v = R.id.preview_view;
                                PreviewView previewView0 = (PreviewView)ViewBindings.findChildViewById(view0, R.id.preview_view);
                                if(previewView0 != null) {
                                    v = R.id.preview_card;
                                    if(((MaterialCardView)ViewBindings.findChildViewById(view0, R.id.preview_card)) != null) {
                                        v = R.id.shutter_button;
                                        Button button0 = (Button)ViewBindings.findChildViewById(view0, R.id.shutter_button);
                                        if(button0 != null) {
                                            v = R.id.card_image;
                                            ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(view0, R.id.card_image);
                                            if(imageView1 != null) {
                                                ConstraintLayout constraintLayout1 = (ConstraintLayout)view0;
                                                this.binding = new EventsAndReceiptCameraBinding(constraintLayout1, materialButton0, graphicOverlay0, imageView0, constraintLayout0, previewView0, button0, imageView1);
                                                Intrinsics.checkNotNullExpressionValue(constraintLayout1, "getRoot(...)");
                                                return constraintLayout1;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String s = view0.getResources().getResourceName(v);
        throw new NullPointerException("Missing required view with ID: " + s);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing here rather than in onDestroyView keeps the recognizer usable for a result that
        // arrives after the view is gone.
        this.textRecognizer.close();
    }

    @Override
    public final void onViewCreated(View view0, Bundle bundle0) {
        Intrinsics.checkNotNullParameter(view0, "view");
        Activity activity0 = this.getActivity();
        if(activity0 != null) {
            Window window0 = activity0.getWindow();
            if(window0 != null) {
                WindowUtils.setStatusBarColor(view0, R.color.brand_blue, window0);
            }
        }
        Activity activity1 = this.getActivity();
        if(activity1 != null) {
            // Besides the window status bar, the activity's own status_bar_view, when present,
            // gets the same brand_blue background.
            View view1 = activity1.findViewById(R.id.status_bar_view);
            if(view1 != null) {
                view1.setBackgroundColor(this.requireContext().getColor(R.color.brand_blue));
            }
        }
        RequestBuilder requestBuilder = Glide.with(this).load(R.drawable.mismacco_card);
        EventsAndReceiptCameraBinding eventsAndReceiptCameraBinding0 = this.binding;
        Intrinsics.checkNotNull(eventsAndReceiptCameraBinding0);
        requestBuilder.into(((ImageView)eventsAndReceiptCameraBinding0.cardImage));
        EventsAndReceiptCameraBinding eventsAndReceiptCameraBinding1 = this.binding;
        Intrinsics.checkNotNull(eventsAndReceiptCameraBinding1);
        ((MaterialButton)eventsAndReceiptCameraBinding1.actionButton).setOnClickListener(new MiSmaccoClickListener(this, 0));
        LinkedHashSet linkedHashSet0 = new LinkedHashSet();
        int facing = this.lensFacing;
        // Throws IllegalArgumentException if lensFacing is -1.
        Preconditions.checkArgument(facing != -1, "The specified lens facing is invalid.");
        linkedHashSet0.add(Integer.valueOf(facing));
        Object defaultSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        EventsAndReceiptCameraBinding eventsAndReceiptCameraBinding2 = this.binding;
        Intrinsics.checkNotNull(eventsAndReceiptCameraBinding2);
        this.previewView = (PreviewView)eventsAndReceiptCameraBinding2.previewView;
        EventsAndReceiptCameraBinding eventsAndReceiptCameraBinding3 = this.binding;
        Intrinsics.checkNotNull(eventsAndReceiptCameraBinding3);
        // API 29 and up need only CAMERA, while API 28 and lower also need WRITE_EXTERNAL_STORAGE.
        // E.g. on API 28 with the camera granted but storage denied, the camera does not start and
        // both are requested; on API 30 with the camera denied, only CAMERA is requested.
        if((Build.VERSION.SDK_INT > 28 ? (ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.CAMERA") == 0) : (ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.CAMERA") == 0) && (ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0))) {
            this.startCamera();
        }
        else if(Build.VERSION.SDK_INT <= 28) {
            // Both permissions are requested when either storage or the camera is missing.
            if(!(ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) || !(ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.CAMERA") == 0)) {
                this.permissionsLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"});
            }
        }
        else if(!(ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.CAMERA") == 0)) {
            this.cameraPermissionLauncher.launch("android.permission.CAMERA");
        }
        EventsAndReceiptCameraBinding eventsAndReceiptCameraBinding4 = this.binding;
        Intrinsics.checkNotNull(eventsAndReceiptCameraBinding4);
        ((Button)eventsAndReceiptCameraBinding4.cameraButton).setOnClickListener(new MiSmaccoClickListener(this, 1));
    }

    /**
     * true shows the overlay and starts the animated logo through Glide; false hides the overlay
     * with GONE. Both branches require the binding.
     */
    public final void setScanningVisible(boolean z) {
        if(z) {
            EventsAndReceiptCameraBinding eventsAndReceiptCameraBinding0 = this.binding;
            Intrinsics.checkNotNull(eventsAndReceiptCameraBinding0);
            ((ConstraintLayout)eventsAndReceiptCameraBinding0.loadingContainer).setVisibility(View.VISIBLE);
            RequestBuilder requestBuilder = Glide.with(this).load(R.raw.logo_animated);
            EventsAndReceiptCameraBinding eventsAndReceiptCameraBinding1 = this.binding;
            Intrinsics.checkNotNull(eventsAndReceiptCameraBinding1);
            requestBuilder.into(((ImageView)eventsAndReceiptCameraBinding1.loadingImage));
            return;
        }
        EventsAndReceiptCameraBinding eventsAndReceiptCameraBinding2 = this.binding;
        Intrinsics.checkNotNull(eventsAndReceiptCameraBinding2);
        ((ConstraintLayout)eventsAndReceiptCameraBinding2.loadingContainer).setVisibility(View.GONE);
    }

    public final void startCamera() {
        // getInstance returns a future; DispatchTask receives it together with this fragment and
        // runs on the main thread once the future completes.
        ListenableFuture providerTask = ProcessCameraProvider.getInstance(this.requireContext());
        providerTask.addListener(new DispatchTask(providerTask, 18, this), ContextCompat.getMainExecutor(this.requireContext()));
    }

    /**
     * The picture was saved: its text is read, the receipt fields found in it (date, time, receipt number,
     * quantity, total) go to the shared view model, and the form opens with them.
     */
    public final void readReceipt(Uri savedUri) {
        InputImage image;
        try {
            // fromFilePath reads the file behind savedUri; an IOException shows the error dialog
            // and skips recognition.
            image = InputImage.fromFilePath(this.requireContext(), savedUri);
        } catch (IOException e) {
            showPhotoError();
            return;
        }
        // process runs asynchronously, and later either the success or the failure listener runs,
        // possibly after the view is gone.
        this.textRecognizer.process(image)
                .addOnSuccessListener(text -> {
                    List<BloccoScontrino> blocks = new ArrayList<>();
                    for (Text.TextBlock block : text.getTextBlocks()) {
                        // getCornerPoints can return null, in which case the block gets an empty
                        // corner list.
                        Point[] corners = block.getCornerPoints();
                        blocks.add(new BloccoScontrino(block.getText(), corners != null ? Arrays.asList(corners) : new ArrayList<>()));
                    }
                    fillReceipt(blocks);
                })
                .addOnFailureListener(e -> showPhotoError());
    }

    public final void fillReceipt(List<BloccoScontrino> blocks) {
        // Blocks are joined in recognition order with a newline after each. Because \s in the
        // patterns also matches these newlines, "TOTALE\n12,50" still yields 12,50.
        StringBuilder all = new StringBuilder();
        for (BloccoScontrino block : blocks) {
            all.append(block.getText()).append('\n');
        }
        String text = all.toString();
        // Each pattern uses only its first match, and a field whose pattern finds nothing keeps
        // whatever value the view model already held.
        ReceiptViewModel viewModel = (ReceiptViewModel) this.viewModel.getValue();
        // A two-digit year gets "20" in front and day and month are padded to two digits: "5/3/24"
        // gives "05/03/2024" and "12.11.2023" gives "12/11/2023"; a three- or four-digit year is
        // kept as found.
        Matcher date = Pattern.compile("(\\d{1,2})[/.-](\\d{1,2})[/.-](\\d{2,4})").matcher(text);
        if (date.find()) {
            String year = date.group(3).length() == 2 ? "20" + date.group(3) : date.group(3);
            viewModel.receiptDate.setValue(String.format("%02d/%02d/%s", Integer.parseInt(date.group(1)), Integer.parseInt(date.group(2)), year));
        }
        // The hour loses any leading zero, so "08:05" becomes "8:05"; \b keeps a match from
        // starting inside a longer number such as "123:45".
        Matcher time = Pattern.compile("\\b(\\d{1,2}):(\\d{2})\\b").matcher(text);
        if (time.find()) {
            viewModel.receiptTime.setValue(Integer.parseInt(time.group(1)) + ":" + time.group(2));
        }
        // Case-insensitive: "Scontrino N. 1234" yields 1234 and "DOC.: 56" yields 56.
        Matcher number = Pattern.compile("(?i)(?:SCONTRINO|DOCUMENTO|DOC\\.)\\s*(?:N\\.|NR\\.?|NUM\\.?)?\\s*:?\\s*(\\d+)").matcher(text);
        if (number.find()) {
            viewModel.receiptNumber.setValue(number.group(1));
        }
        // A decimal part is required, so "LITRI 25,40" gives "25,40" but "LT 30" matches nothing;
        // the separator is stored as found.
        Matcher quantity = Pattern.compile("(?i)(?:LITRI|LT\\.?|QTA|QUANTITA)\\s*:?\\s*(\\d+[.,]\\d+)").matcher(text);
        if (quantity.find()) {
            viewModel.quantity.setValue(quantity.group(1));
        }
        // Two digits must follow the separator: "TOTALE EURO 45,00" and "totale € 45.00" match,
        // while "TOTALE 45" does not.
        Matcher total = Pattern.compile("(?i)TOTALE(?:\\s*EURO|\\s*EUR|\\s*\u20ac)?\\s*:?\\s*(\\d+[.,]\\d{2})").matcher(text);
        if (total.find()) {
            viewModel.totalAmount.setValue(total.group(1));
        }
        // The view model is filled even when the view is already gone; only the overlay and the
        // navigation need the binding.
        if (this.binding == null) {
            return;
        }
        setScanningVisible(false);
        NavBackStackEntry entry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        // Navigation starts only from miSmaccoFragment, so a result that arrives after the user
        // has moved elsewhere does not push the receipt screen.
        if (entry != null && entry.getDestination().getId() == R.id.miSmaccoFragment) {
            NavHostFragment.findNavController(this).navigate(R.id.action_miSmaccoFragment_to_receiptFragment);
        }
    }

    /** The picture could not be taken or read: the overlay goes and a dialog says so. */
    public final void showPhotoError() {
        // With no view there is no overlay to hide, and no dialog is shown either.
        if (this.binding == null) {
            return;
        }
        setScanningVisible(false);
        GenericDialogConfig info = new GenericDialogConfig(getString(R.string.photo_failed), null, null, null);
        NavHostFragment.findNavController(this).navigate(new ActionMiSmaccoFragmentToGenericDialogFragment(info));
    }
}
