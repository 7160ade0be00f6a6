/*
 * Holds the splash screen's root, three images and an inner container in final fields set once by
 * the constructor.
 */
package views;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the splash layout (0x7f0d002e). */
public final class SplashBinding {
    public final ConstraintLayout root;
    public final ImageView bottomImage;
    public final ImageView middleImage;
    public final ImageView topImage;
    public final ConstraintLayout container;

    /**
     * The three images share one type, and root and container share another, so only argument
     * order decides which view lands in each field.
     */
    public SplashBinding(ConstraintLayout root, ImageView bottomImage, ImageView middleImage, ImageView topImage,
            ConstraintLayout container, int layout) {
        this.root = root;
        this.bottomImage = bottomImage;
        this.middleImage = middleImage;
        this.topImage = topImage;
        this.container = container;
    }
}
