/*
 * Holds the receipt form's fourteen views, the root plus thirteen others, as final fields typed
 * only as View or ViewGroup. Code that needs text or click behaviour must cast each one to its
 * real widget class first. The constructor copies its arguments in the given order with no checks,
 * so a null argument leaves that field null.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * R8-merged view binding of two 14-view layouts; here the receipt form (0x7f0d0078), in id order. Its fields:
 * hint is the receipt number, aliasInputLayout the quantity ("discount"), news the total.
 */
public final class ReceiptBinding {
    public final ViewGroup root;
    public final View aliasInputLayout;
    public final View btnBack;
    public final View btnConfirm;
    public final View dateInput;
    public final View dateLayout;
    public final View timeProfile;
    public final View timeInput;
    public final View timeLayout;
    public final View sendLoadingImage;
    public final View sendLoadingFrame;
    public final View sendButton;
    public final View hint;
    public final View news;

    /**
     * Every parameter after root is a plain View, so a swapped pair of arguments compiles and
     * swaps the two fields' roles.
     */
    public ReceiptBinding(ViewGroup root, View aliasInputLayout, View btnBack, View btnConfirm, View dateInput,
            View dateLayout, View timeProfile, View timeInput, View timeLayout, View sendLoadingImage,
            View sendLoadingFrame, View sendButton, View hint, View news) {
        this.root = root;
        this.aliasInputLayout = aliasInputLayout;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.dateInput = dateInput;
        this.dateLayout = dateLayout;
        this.timeProfile = timeProfile;
        this.timeInput = timeInput;
        this.timeLayout = timeLayout;
        this.sendLoadingImage = sendLoadingImage;
        this.sendLoadingFrame = sendLoadingFrame;
        this.sendButton = sendButton;
        this.hint = hint;
        this.news = news;
    }
}
