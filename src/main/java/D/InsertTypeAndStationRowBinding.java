package D;

import android.view.View;
import android.view.ViewGroup;

/**
 * R8-merged view binding of small layouts; kind picks the shape. Kind 17: the insert-type screen (address,
 * close button, first and second button, name). Kind 23: the fuel station row (address, container, card, name).
 */
public final class InsertTypeAndStationRowBinding {
    public final ViewGroup root;
    public final int kind;
    public View addressText;
    public View nameText;
    public View container;
    public View card;
    public View imageButton;
    public View firstButton;
    public View secondButton;

    public InsertTypeAndStationRowBinding(ViewGroup root, View a, View b, View c, View d, int kind) {
        this.root = root;
        this.kind = kind;
        switch (kind) {
            case 23:
                addressText = a;
                container = b;
                card = c;
                nameText = d;
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    public InsertTypeAndStationRowBinding(ViewGroup root, View a, View b, View c, View d, View e, int kind) {
        this.root = root;
        this.kind = kind;
        switch (kind) {
            case 17:
                addressText = a;
                imageButton = b;
                firstButton = c;
                nameText = d;
                secondButton = e;
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
