package app.scanner;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.F_2;

import app.intrinsics.NullChecks;

public final class ScannerViewModel extends AndroidViewModel {

    public F_2 liveData;

    public ScannerViewModel(Application application) {
        super(application);
        // The check runs after super, so the superclass sees a null application first.
        NullChecks.checkNotNullParameter(application, "application");
    }

}
