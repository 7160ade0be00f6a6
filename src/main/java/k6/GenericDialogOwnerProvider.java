/*
 * Returns, each time it is invoked, one of three things picked by mode: the host activity's
 * ViewModelStore, the dialog's GenericDialogArgs freshly parsed from its arguments, or the
 * activity's default ViewModelProvider factory. requireActivity and requireArguments throw when
 * the dialog is not attached or has no arguments.
 */
package k6;

import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogFragment;

/**
 * The activity's store (0) or default factory (2): SetPasswordViewModel is activity scoped; 3 gives
 * the dialog's GenericDialogArgs.
 */
public final class GenericDialogOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GenericDialogFragment fragment;
    public final int mode;

    public GenericDialogOwnerProvider(GenericDialogFragment fragment, int mode) {
        super(0);
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 3:
                return GenericDialogArgs.fromBundle(fragment.requireArguments());
            // Every mode other than 0 and 3 lands here, so 1 and 2 both yield the factory.
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
