/*
 * Layout listener that acts according to type. It flags a GraphicOverlay to recompute its
 * transform on every layout pass. It refreshes a PreviewView only when the width or height
 * changed. For a CarouselLayoutManager, it posts a follow-up action whenever any edge moved.
 */
package app.scanner;

import app.common.ViewHelper;
import app.ui.DelayedFragmentAction;

import android.view.View;

import androidx.camera.view.PreviewView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.dalbetro.smac_card.utils.camera.GraphicOverlay;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    // 0: target is a GraphicOverlay, 1: a PreviewView, otherwise a CarouselLayoutManager
    public final int type;
    /**
     * Cast according to type, so a mismatched type and target pair throws ClassCastException.
     */
    public final Object target;

    public LayoutChangeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onLayoutChange(View view,
                                     int left,
                                     int top,
                                     int right,
                                     int bottom,
                                     int oldLeft,
                                     int oldTop,
                                     int oldRight,
                                     int oldBottom) {
        switch (this.type) {
            case 0:
                ((GraphicOverlay) target).needsTransformUpdate = true;
                break;
            case 1:
                PreviewView previewView = (PreviewView) target;
                // Only sizes are compared, so a move without a resize is ignored, for example
                // 0..100 to 10..110.
                if (bottom - top != oldBottom - oldTop || right - left != oldRight - oldLeft) {
                    previewView.a();
                    ViewHelper.reset();
                    previewView.getViewPort();
                }
                break;
            default:
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) target;
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Posted rather than run inline, so it executes after the current layout pass
                    // returns.
                    view.post(new DelayedFragmentAction(1, layoutManager));
                }

        }
    }
}
