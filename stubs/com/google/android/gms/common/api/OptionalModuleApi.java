// Stand-in for Google Play services' OptionalModuleApi marker interface (play-services-base, not served).
package com.google.android.gms.common.api;

public interface OptionalModuleApi {
}
