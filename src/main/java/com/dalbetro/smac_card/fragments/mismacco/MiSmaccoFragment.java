package com.dalbetro.smac_card.fragments.mismacco;

import camera.CameraDefaults;
import camera.CameraSetup;

import lazy.DivideViewModelLazy;

import filters.LensFacingFilter;

import support.CameraProviders;
import support.ContextChecks;
import support.FragmentViewModelLazy;

import toolkit.ArgumentChecks;
import toolkit.ViewLookup;
import toolkit.WindowUtils;

import scanning.ScanDetector;
import scanning.ScannerClient;
import scanning.ScannerComponent;

import vendor.FeatureSets;

import options.ScanOptions;

import host.PermissionContract;
import host.ResultLauncher;

import app.asyncqueue.DispatchTask;

import base.BaseFragment;

import futures.ListenableTask;

import permissions.PermissionUtils;

import providers.CameraProviderState;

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

import runtime.ClassReferences;
import runtime.NullChecks;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import app.dialog.nav.CameraPermissionListener;
import app.dialog.nav.MiSmaccoOwnerLambda;
import app.dialog.nav.MiSmaccoClickListener;
import app.dialog.nav.ReceiptViewModel;

import bindings.ProfileBinding;

import components.ComponentRegistry;
import components.ExecutorSource;

/**
 * Camera preview with barcode scanning. The camera starts only once the permissions required for
 * this API level are granted.
 */
public final class MiSmaccoFragment extends BaseFragment {
    public ProfileBinding binding;
    public final DivideViewModelLazy viewModel;
    /**
     * Passed to LensFacingFilter. The value -1 is rejected by the check in onViewCreated.
     */
    public final int lensFacing = 1;
    public PreviewView previewView;
    public CameraSetup cameraSelector;
    /**
     * Built once per fragment instance, so it is reused when the view is recreated.
     */
    public final ScannerClient barcodeScanner;
    public final ResultLauncher cameraPermissionLauncher;
    public final ResultLauncher permissionsLauncher;

    public MiSmaccoFragment() {
        super();
        this.viewModel = FragmentViewModelLazy.createViewModelLazy(this, ClassReferences.kotlinClass(ReceiptViewModel.class), new MiSmaccoOwnerLambda(this, 0), new MiSmaccoOwnerLambda(this, 1), new MiSmaccoOwnerLambda(this, 2));
        ScanOptions scanOptions = ScanOptions.DEFAULT;
        ScannerComponent scannerComponent = (ScannerComponent)ComponentRegistry.getInstance().get(ScannerComponent.class);
        ScanDetector scanDetector = (ScanDetector)scannerComponent.detectors.obtain(scanOptions);
        ExecutorSource executorSource = scannerComponent.executors;
        scanOptions.getClass();
        // The scanner combines a detector obtained for the default options with an executor from
        // the component's provider.
        this.barcodeScanner = new ScannerClient(scanDetector, ((Executor)executorSource.provider.get()), FeatureSets.of(scanOptions.features()), scanOptions);
        // Two launchers are needed: one for a single permission on API above 28 and one for
        // several permissions on API 28 and below. Both must be registered before the fragment is
        // created.
        ResultLauncher cameraLauncher = this.registerForActivityResult(new PermissionContract(2), new CameraPermissionListener(this, 0));
        this.cameraPermissionLauncher = cameraLauncher;
        ResultLauncher multipleLauncher = this.registerForActivityResult(new PermissionContract(1), new CameraPermissionListener(this, 1));
        this.permissionsLauncher = multipleLauncher;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater0, ViewGroup viewGroup0, Bundle bundle0) {
        NullChecks.checkParameterNotNull(layoutInflater0, "inflater");
        View view0 = layoutInflater0.inflate(2131558506, viewGroup0, false);
        int v = 2131362008;
        MaterialButton materialButton0 = (MaterialButton)ViewLookup.findChildViewById(view0, 2131362008);
        if(materialButton0 != null) {
            v = 2131362037;
            if(((ImageView)ViewLookup.findChildViewById(view0, 2131362037)) != null) {
                v = 2131362263;
                if(((TextView)ViewLookup.findChildViewById(view0, 2131362263)) != null) {
                    v = 2131362288;
                    GraphicOverlay graphicOverlay0 = (GraphicOverlay)ViewLookup.findChildViewById(view0, 2131362288);
                    if(graphicOverlay0 != null) {
                        v = 2131362400;
                        ImageView imageView0 = (ImageView)ViewLookup.findChildViewById(view0, 2131362400);
                        if(imageView0 != null) {
                            v = 2131362401;
                            ConstraintLayout constraintLayout0 = (ConstraintLayout)ViewLookup.findChildViewById(view0, 2131362401);
                            if(constraintLayout0 != null) {
                                v = 2131362618;
                                PreviewView previewView0 = (PreviewView)ViewLookup.findChildViewById(view0, 2131362618);
                                if(previewView0 != null) {
                                    v = 2131362632;
                                    if(((MaterialCardView)ViewLookup.findChildViewById(view0, 2131362632)) != null) {
                                        v = 2131362646;
                                        Button button0 = (Button)ViewLookup.findChildViewById(view0, 2131362646);
                                        if(button0 != null) {
                                            v = 2131362713;
                                            ImageView imageView1 = (ImageView)ViewLookup.findChildViewById(view0, 2131362713);
                                            if(imageView1 != null) {
                                                ConstraintLayout constraintLayout1 = (ConstraintLayout)view0;
                                                // The binding keeps eight views; the others are
                                                // looked up only to confirm they exist.
                                                this.binding = new ProfileBinding(constraintLayout1, materialButton0, graphicOverlay0, imageView0, constraintLayout0, previewView0, button0, imageView1);
                                                NullChecks.checkExpressionNotNull(constraintLayout1, "getRoot(...)");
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
        this.superCalled = true;
        // Any later binding access asserts non-null and throws.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view0, Bundle bundle0) {
        NullChecks.checkParameterNotNull(view0, "view");
        Activity activity0 = this.getActivity();
        if(activity0 != null) {
            Window window0 = activity0.getWindow();
            if(window0 != null) {
                WindowUtils.applyBarColor(view0, 2131099684, window0);
            }
        }
        Activity activity1 = this.getActivity();
        if(activity1 != null) {
            // This view is looked up in the activity's layout, not the fragment's, and gets the
            // same color as the bar.
            View view1 = activity1.findViewById(2131362419);
            if(view1 != null) {
                view1.setBackgroundColor(this.requireContext().getColor(2131099684));
            }
        }
        RequestBuilder requestBuilder = Glide.with(this).load(2131231180);
        ProfileBinding profileBinding0 = this.binding;
        NullChecks.checkNotNull(profileBinding0);
        requestBuilder.into(((ImageView)profileBinding0.cardImage));
        ProfileBinding profileBinding1 = this.binding;
        NullChecks.checkNotNull(profileBinding1);
        ((MaterialButton)profileBinding1.actionButton).setOnClickListener(new MiSmaccoClickListener(this, 0));
        LinkedHashSet linkedHashSet0 = new LinkedHashSet();
        int facing = this.lensFacing;
        // Throws IllegalArgumentException when facing is -1.
        ArgumentChecks.checkArgument("The specified lens facing is invalid.", facing != -1);
        linkedHashSet0.add(new LensFacingFilter(facing));
        Object defaultSelector = CameraDefaults.selector;
        ProfileBinding profileBinding2 = this.binding;
        NullChecks.checkNotNull(profileBinding2);
        this.previewView = (PreviewView)profileBinding2.previewView;
        ProfileBinding profileBinding3 = this.binding;
        NullChecks.checkNotNull(profileBinding3);
        // On API 28 and below, both CAMERA and WRITE_EXTERNAL_STORAGE must be granted to start the
        // camera; above 28, CAMERA alone is enough.
        if((Build.VERSION.SDK_INT > 28 ? PermissionUtils.isGranted(this.requireContext(), "android.permission.CAMERA") : PermissionUtils.isGranted(this.requireContext(), "android.permission.CAMERA") && PermissionUtils.isGranted(this.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE"))) {
            this.startCamera();
        }
        else if(Build.VERSION.SDK_INT <= 28) {
            // Both permissions are requested only when storage is missing. With storage granted
            // but the camera denied, nothing is launched here.
            if(!PermissionUtils.isGranted(this.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                this.permissionsLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"});
            }
        }
        else if(!PermissionUtils.isGranted(this.requireContext(), "android.permission.CAMERA")) {
            // The result is delivered to the CameraPermissionListener registered in the
            // constructor.
            this.cameraPermissionLauncher.launch("android.permission.CAMERA");
        }
        ProfileBinding profileBinding4 = this.binding;
        NullChecks.checkNotNull(profileBinding4);
        ((Button)profileBinding4.cameraButton).setOnClickListener(new MiSmaccoClickListener(this, 1));
    }

    /**
     * 0 shows the overlay and starts its animation; 8 (View.GONE) hides it.
     */
    public final void setScanningVisible(boolean z) {
        if(z) {
            ProfileBinding profileBinding0 = this.binding;
            NullChecks.checkNotNull(profileBinding0);
            ((ConstraintLayout)profileBinding0.loadingContainer).setVisibility(0);
            RequestBuilder requestBuilder = Glide.with(this).load(2131951621);
            ProfileBinding profileBinding1 = this.binding;
            NullChecks.checkNotNull(profileBinding1);
            requestBuilder.into(((ImageView)profileBinding1.loadingImage));
            return;
        }
        ProfileBinding profileBinding2 = this.binding;
        NullChecks.checkNotNull(profileBinding2);
        ((ConstraintLayout)profileBinding2.loadingContainer).setVisibility(8);
    }

    /**
     * The camera provider arrives asynchronously. Its listener runs on the main executor, so it
     * can touch views. requireContext throws if the fragment is not attached.
     */
    public final void startCamera() {
        CameraProviderState providerState = CameraProviderState.instance;
        ListenableTask providerTask = CameraProviders.getInstance(this.requireContext());
        providerTask.addListener(new DispatchTask(providerTask, 18, this), ContextChecks.getMainExecutor(this.requireContext()));
    }
}
