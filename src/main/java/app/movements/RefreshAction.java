package app.movements;

/**
 * Modes 0 and 1 both run refresh, and so does any other int.
 */
public final class RefreshAction implements d7.l_2 {

    public final int mode;
    public final MovementsViewModel viewModel;

    public RefreshAction(MovementsViewModel movementsViewModel, int i) {
        this.mode = i;
        this.viewModel = movementsViewModel;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.mode) {
            case 0:
                this.viewModel.refresh();
                break;
            default:
                this.viewModel.refresh();
                break;
        }
        return Q6.l_2.a;
    }
}
