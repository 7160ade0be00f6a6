package com.dalbetro.smac_card.activities;

import android.os.Bundle;

import androidx.core.view.ViewCompat;

import app.auth2.BaseActivity;
import app.ui.callbacks.InsetsAndCollectionFactory;

import com.dalbetro.smac_card.R;

/** Hosts the event detail (EventDetailFragment), which reads the "EVENT" extra of this activity's intent. */
public final class EventActivity extends BaseActivity {
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        // Status and navigation bar insets become top and bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.event_activity_root), new InsetsAndCollectionFactory(1));
    }
}
