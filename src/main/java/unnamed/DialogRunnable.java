package unnamed;

import it.lanvania.U_BoatSimulator.MainActivity;

public final class DialogRunnable implements Runnable {

    public final MainActivity activity;
    public final boolean offerRetry;

    public DialogRunnable(MainActivity activity, boolean offerRetry) {
        this.activity = activity;
        this.offerRetry = offerRetry;
    }

    @Override
    public final void run() {
        // Shows dialog id 1 (the licence retry) when offerRetry is set, otherwise id 0.
        activity.showDialog(offerRetry ? 1 : 0);
    }
}
