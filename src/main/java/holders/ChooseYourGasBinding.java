/*
 * Holds the fuel station screen's seven views, root included, as final fields typed only as View
 * and set once by the constructor in order. Code that uses the map, list or loader must cast each
 * field to its real class first.
 */
package holders;

import android.view.View;

/** View binding of the fuel station screen (0x7f0d004d). */
public final class ChooseYourGasBinding {
    public final View root;
    public final View emptyState;
    public final View mapView;
    public final View actionButton;
    public final View loadingImage;
    public final View loadingContainer;
    public final View stationList;

    public ChooseYourGasBinding(View root, View emptyState, View mapView, View actionButton, View loadingImage,
            View loadingContainer, View stationList) {
        this.root = root;
        this.emptyState = emptyState;
        this.mapView = mapView;
        this.actionButton = actionButton;
        this.loadingImage = loadingImage;
        this.loadingContainer = loadingContainer;
        this.stationList = stationList;
    }
}
