/*
 * View model with a field for live data of the CameraX camera provider. The constructor rejects a
 * null application and leaves that field null.
 */
package app.scanner;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerViewModel extends AndroidViewModel {

    public MutableLiveData<ProcessCameraProvider> cameraProviderLiveData;

    public ScannerViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

}
