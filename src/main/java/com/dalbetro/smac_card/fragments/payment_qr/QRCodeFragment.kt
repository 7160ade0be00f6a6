/*
 * Runs a CameraX screen that sends frames to QRCodeAnalyzer. onViewCreated styles the window,
 * wires two buttons and observes a camera provider held in ScannerViewModel. Each time a provider
 * arrives, restartCamera rebinds an optional preview and a new analysis use case. The camera
 * permission is requested when it is missing. showUnsupportedQrDialog opens a generic dialog only
 * while this fragment is the current destination. binding and barcodeAnalyzer live only as long as
 * the view.
 */
package com.dalbetro.smac_card.fragments.payment_qr

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.dalbetro.smac_card.R
import com.dalbetro.smac_card.databinding.FragmentQrCodeBinding
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig
import com.dalbetro.smac_card.utils.camera.GraphicOverlay

import views.WindowUtils
import app.payment.ActionQRCodeToGenericDialogAction
import app.payment.QRCodeAnalyzer
import app.payment.QRCodeClickListener
import permissions.PermissionUtils
import app.scanner.BarcodeAnalyzer
import app.scanner.ScannerViewModel

import java.util.concurrent.Executor

class QRCodeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads in onViewCreated are valid
     * only between those two calls.
     */
    private var binding: FragmentQrCodeBinding? = null
    /**
     * Replaced on every restartCamera, and the previous analyzer is stopped first.
     */
    @JvmField var barcodeAnalyzer: BarcodeAnalyzer? = null

    private var previewView: PreviewView? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var graphicOverlay: GraphicOverlay
    /**
     * The preview and analysis use cases are kept so restartCamera can unbind the previous ones
     * before binding new ones.
     */
    private var previewUseCase: Preview? = null
    private var cameraSelector: CameraSelector? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var analysisUseCase: ImageAnalysis? = null
    /**
     * Becomes true once an analysis use case is built and is not reset here.
     */
    @JvmField var analyzerBound = false

    @JvmField val lensFacing: Int = CameraSelector.LENS_FACING_BACK

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentQrCodeBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The analyzer is stopped so it does not keep running after the view it reports to is
        // gone.
        barcodeAnalyzer?.stop()
        barcodeAnalyzer = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The bottom navigation lookup is skipped when the activity has no such view.
        activity?.window?.let { WindowUtils.setStatusBarColor(view, R.color.brand_blue, it) }
        activity?.findViewById<View>(R.id.R_BottomNavigationView)?.let {
            it.setBackgroundColor(requireContext().getColor(R.color.brand_blue))
        }
        Glide.with(this).load(R.drawable.mismacco_card).into(binding!!.imageView)
        // Both buttons share QRCodeClickListener and are told apart by the index, 0 here and 1 for
        // the secondary button.
        binding!!.button.setOnClickListener(QRCodeClickListener(this, 0))
        // Built before the provider observer can fire, because restartCamera reads cameraSelector
        // with !!.
        cameraSelector =
            CameraSelector.Builder().requireLensFacing(lensFacing).build()
        previewView = binding!!.previewView
        graphicOverlay = binding!!.graphicOverlay
        val application = requireActivity().application
        // Scoped to this fragment, so the provider LiveData survives configuration changes and is
        // created only once.
        val viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(ScannerViewModel::class.java)
        // Lazily create the camera provider source the first time it is needed
        if (viewModel.cameraProviderLiveData == null) {
            // Setting value from the listener needs the main thread, which is why the main
            // executor is passed below.
            viewModel.cameraProviderLiveData = MutableLiveData()
            val cameraProviderFuture =
                ProcessCameraProvider.getInstance(viewModel.getApplication<Application>())
            cameraProviderFuture.addListener(
                { viewModel.cameraProviderLiveData?.value = cameraProviderFuture.get() },
                ContextCompat.getMainExecutor(viewModel.getApplication<Application>())
            )
        }
        // The !! holds because the branch above guarantees a non-null LiveData.
        val cameraProviderLiveData: LiveData<ProcessCameraProvider> = viewModel.cameraProviderLiveData!!
        // LiveData delivers its latest value to a new observer, so a recreated view restarts the
        // camera at once. Tying the observer to viewLifecycleOwner removes it when the view is
        // destroyed.
        cameraProviderLiveData.observe(viewLifecycleOwner) { provider ->
            cameraProvider = provider
            restartCamera()
        }

        if (!PermissionUtils.isCameraPermissionGranted(requireContext()) &&
            !PermissionUtils.isCameraPermissionGranted(requireContext())
        ) {
            // The result of the permission request goes to the QRCodeAnalyzer callback registered
            // below.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }

        binding!!.secondaryButton.setOnClickListener(QRCodeClickListener(this, 1))
    }

    /**
     * Registered as a property initializer, so it runs during construction, before the fragment is
     * created, as registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), QRCodeAnalyzer(this))

    fun restartCamera() {
        // Nothing is bound until the provider has been delivered.
        val provider = cameraProvider ?: return
        provider.unbindAll()

        // The live preview is optional and controlled by a preference
        val context = requireContext()
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val previewKey = context.getString(R.string.pref_key_live_preview)
        // The preference defaults to false, so there is no live preview unless it is enabled.
        if (preferences.getBoolean(previewKey, false)) {
            val localCameraProvider = cameraProvider
            if (localCameraProvider != null) {
                previewUseCase?.let { localCameraProvider.unbind(it) }

                val preview = Preview.Builder().build()
                previewUseCase = preview
                preview.setSurfaceProvider(previewView!!.surfaceProvider)
                // Bound to the view lifecycle, so the camera stops when the view is destroyed.
                cameraProvider!!.bindToLifecycle(viewLifecycleOwner, cameraSelector!!, previewUseCase)
            }
        }

        val analysisCameraProvider = cameraProvider
        if (analysisCameraProvider != null) {
            analysisUseCase?.let { analysisCameraProvider.unbind(it) }
            barcodeAnalyzer?.stop()

            val imageAnalyzer = try {
                BarcodeAnalyzer(requireContext(), this)
            } catch (e: Exception) {
                // If the analyzer cannot be built, no analysis use case is bound, and any preview
                // bound above stays bound.
                return
            }

            barcodeAnalyzer = imageAnalyzer

            val builder = ImageAnalysis.Builder()
            val analysisContext = requireContext()
            val resolutionKey = analysisContext.getString(R.string.pref_key_target_resolution)
            val analysisPreferences = PreferenceManager.getDefaultSharedPreferences(analysisContext)
            var desiredImage: Size? = null
            try {
                // The string is expected as "1280x720" or "1280*720", which gives a Size of 1280
                // by 720. A null or malformed string throws, and the exception is caught below.
                desiredImage = Size.parseSize(analysisPreferences.getString(resolutionKey, null))
            } catch (e: Exception) {
                // Missing or malformed resolution: keep the default one
            }
            if (desiredImage != null) {
                // This is only a hint, and CameraX picks the closest size the camera supports.
                builder.setTargetResolution(desiredImage)
            }
            val newAnalysisUseCase = builder.build()
            analysisUseCase = newAnalysisUseCase
            analyzerBound = true

            // Using the main executor means frame analysis runs on the UI thread.
            val cameraExecutor: Executor = ContextCompat.getMainExecutor(requireContext())
            // The analyzer is attached before binding, so frames go to QRCodeAnalyzer as soon as
            // the camera starts.
            newAnalysisUseCase.setAnalyzer(cameraExecutor, QRCodeAnalyzer(this))
            cameraProvider!!.bindToLifecycle(viewLifecycleOwner, cameraSelector!!, analysisUseCase)
        }
    }

    fun showUnsupportedQrDialog() {
        val config = GenericDialogConfig(
            primaryText = "Tipologia QRCode non riconosciuta",
            icon = null
        )
        val direction = ActionQRCodeToGenericDialogAction(config)
        val currentDestination = NavHostFragment.findNavController(this).currentDestination
        // Navigating by this action from any other destination would throw
        // IllegalArgumentException, so a call made after the dialog is already shown does nothing.
        if (currentDestination != null && currentDestination.id == R.id.QRCodeFragment) {
            NavHostFragment.findNavController(this).navigate(direction)
        }
    }
}
