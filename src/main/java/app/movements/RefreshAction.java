/*
 * Wraps a MovementsViewModel as a one-argument Kotlin function. invoke ignores its argument, calls
 * refresh() for every mode value, and returns Unit, so it can serve as a LiveData source callback.
 */
package app.movements;

public final class RefreshAction implements kotlin.jvm.functions.Function1 {

    public final int mode;
    public final MovementsViewModel viewModel;

    public RefreshAction(MovementsViewModel movementsViewModel, int i) {
        this.mode = i;
        this.viewModel = movementsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                this.viewModel.refresh();
                break;
            default:
                this.viewModel.refresh();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
