package binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * R8-merged view binding of several screens; kind picks the shape. Kind 9, the events screen: the category,
 * period and place buttons, the empty state, the list and the search field (each under both names its
 * callers use). The seven-view shape: the receipt camera screen.
 */
public final class EventsAndReceiptCameraBinding {
    public final ViewGroup root;
    public final int kind;
    public View firstFilterButton;
    public View categoryBtn;
    public View emptyState;
    public View eventsList;
    public View recyclerView;
    public View dateFilterButton;
    public View periodBtn;
    public View secondFilterButton;
    public View placeBtn;
    public View searchLayout;
    public View actionButton;
    public View graphicOverlay;
    public View loadingImage;
    public View loadingContainer;
    public View previewView;
    public View cameraButton;
    public View cardImage;

    public EventsAndReceiptCameraBinding(ViewGroup root, View actionButton, View graphicOverlay, View loadingImage,
            View loadingContainer, View previewView, View cameraButton, View cardImage) {
        this.root = root;
        this.kind = -1;
        this.actionButton = actionButton;
        this.graphicOverlay = graphicOverlay;
        this.loadingImage = loadingImage;
        this.loadingContainer = loadingContainer;
        this.previewView = previewView;
        this.cameraButton = cameraButton;
        this.cardImage = cardImage;
    }

    public EventsAndReceiptCameraBinding(ViewGroup root, View a, View b, View c, View d, View e, View f, int kind) {
        this.root = root;
        this.kind = kind;
        switch (kind) {
            case 9:
                firstFilterButton = categoryBtn = a;
                emptyState = b;
                eventsList = recyclerView = c;
                dateFilterButton = periodBtn = d;
                secondFilterButton = placeBtn = e;
                searchLayout = f;
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
