package unnamed;

import it.lanvania.U_BoatSimulator.MainActivity;

public final class DialogRunnable implements Runnable {

    public final MainActivity activity;
    public final boolean useSecondDialog;

    public DialogRunnable(MainActivity a, boolean d) {
        this.activity = a;
        this.useSecondDialog = d;
    }

    @Override
    public final void run() {
        // Shows dialog id 1 when useSecondDialog is set, otherwise id 0.
        activity.showDialog(useSecondDialog ? 1 : 0);
    }
}
