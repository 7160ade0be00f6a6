package com.dalbetro.smac_card.activities;

import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.auth2.BaseActivity;
import app.auth2.ProfileViewModel;
import app.ui.callbacks.EventProvider;
import app.ui.callbacks.FunctionWrapper;
import app.ui.callbacks.InsetsAndCollectionFactory;

import com.dalbetro.smac_card.R;

import kotlin.jvm.internal.Reflection;

import observers.ObserverLambda;

/**
 * Hosts the event detail (EventDetailFragment), which reads the "EVENT" extra of this activity's intent. Like the
 * other activities it watches the user's session and leaves when it ends.
 */
public final class EventActivity extends BaseActivity {
    public static final int NONE = 0;
    public final ViewModelLazy viewModel;

    public EventActivity() {
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                new EventProvider(this, 1),
                new EventProvider(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        // Status and navigation bar insets become top and bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.event_activity_root), new InsetsAndCollectionFactory(1));
        LiveData profileData = ((ProfileViewModel) viewModel.getValue()).profileData;
        profileData.observe(this, new FunctionWrapper(new ObserverLambda(4, this), 4));
    }
}
