/*
 * Holds the context, app container, lazy auth and app-check providers, and the settings source,
 * plus an initially empty instance map. On construction it checks that the app has not been
 * deleted and then adds itself to the app's listeners.
 */
package firestore.core;

import android.content.Context;

import container.AppContainer;

import inject.LazyProvider;

import java.util.HashMap;

import remote.MetadataSource;

public final class FirestoreRegistry {

  public final HashMap instances = new HashMap();

  public final Context context;

  public final AppContainer app;

  public final LazyProvider authProvider;

  public final LazyProvider appCheckProvider;

  public final MetadataSource settings;

  public FirestoreRegistry(Context context, AppContainer app, LazyProvider authProvider, LazyProvider appCheckProvider, MetadataSource settings) {
    this.context = context;
    this.app = app;
    this.authProvider = authProvider;
    this.appCheckProvider = appCheckProvider;
    this.settings = settings;

    // The deletion check runs before this registry is added to the app's listener list.
    app.checkNotDeleted();
    app.listeners.add(this);

  }
}
