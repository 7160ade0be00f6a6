// Stand-in for Google Maps (play-services-maps, not served): the options of a marker (position, title, snippet, icon).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;
}
