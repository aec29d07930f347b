package it.lanvania.U_BoatSimulator;

public final class BoatPhysics implements Runnable
{
     /**
      * Volatile, so a change made on one thread is visible to the thread running the loop.
      */
     public volatile boolean running = false;
     public float    deltaTime,
                     accumulator = 0.0f;

    public final void update()
    {
        MainActivity.speedRatio = MainActivity.speedValue / MainActivity.speedDivisor;

        // Contacts older than the timeout lose their fresh flag; after four hours they are dropped.
        synchronized(this)
        {
            for(int j, k = 0; k < MainActivity.ships.size(); k++)
                for(j = 0; j < MainActivity.ships.get(k).contacts.size(); j++)
                {
                    final MainActivity.Contact timedPerm;
                    final long l1;

                    // Age is measured against lastUpdateTime, which the previous tick stored last.
                    // A contact 90 s old with a 60 s timeout is no longer fresh but is kept.
                    if(((l1 = MainActivity.lastUpdateTime - (timedPerm = MainActivity.ships.get(k).contacts.get(j)).time) >= MainActivity.contactTimeout)) timedPerm.fresh = false;
                    // Every branch uses the same limit: 14400000 ms = 4 h × 3600 s × 1000 ms,
                    // whichever ship owns the contact.
                    if(((MainActivity.ships.get(k) == MainActivity.playerShip) ? (l1 > 14400000L) : ((MainActivity.ships.get(k) == MainActivity.secondaryShip) ? (l1 > 14400000L) : (l1 > 14400000L)))) MainActivity.ships.get(k).contacts.remove(timedPerm);
                }
        }

        // These counters are zeroed each tick before the per-ship passes.
        MainActivity.firstCount = 0;
        MainActivity.secondCount = 0;
        MainActivity.thirdCount = 0;
        MainActivity.fourthCount = 0;
        MainActivity.fifthCount = 0;
        MainActivity.sixthCount = 0;
        MainActivity.seventhCount = 0;

        synchronized(this) { for(int k = 0; k < MainActivity.ships.size(); k++) updateBoatState(MainActivity.ships.get(k)); }

        ContactTracker contactTracker;

        synchronized(this)
        {
            for(int i = 0; i < MainActivity.trackers.size(); i++)
            {
                contactTracker = MainActivity.trackers.get(i);

                contactTracker.refresh();

                // For example, a viewOffsetY of 7200 gives a minDepth of 2.0.
                synchronized(this) { contactTracker.minDepth = contactTracker.viewOffsetY / 3600.0f; }

                // A range of 90 gives 0 rad, and a range of 180 gives about 1.571 rad.
                synchronized(this) { contactTracker.viewOffsetX = ((float)(Math.toRadians(contactTracker.range - 90.0f))); }
            }
        }

        synchronized(this)
        {
            // Destroyed ships still pass through updateBoatState above but are not moved here.
            for(int k = 0; k < MainActivity.ships.size(); k++) if(!MainActivity.ships.get(k).destroyed) updateBoat(MainActivity.ships.get(k));
        }

        // Bow tubes 1..4: advance the reload of one tube while draining a storage slot.
        synchronized(this)
        {
            if(!MainActivity.canReloadBow() && !hasOrdnance()) for(int i = 1; i < 5; i++) MainActivity.playerShip.active[i] = false;

            // While gameState is 5, reloads and transfers are frozen with their levels kept.
            if(MainActivity.gameState != 5)
            {
                int e = -1;

                // A tube already part-way through its reload (0 < progress < 100) is always picked
                // before a fresh one. Only one bow tube advances per tick.
                for(int i = 1; i < 5; i++) if((MainActivity.playerShip.progress[i] < 100.0f) & (MainActivity.playerShip.progress[i] > 0.0f)) { e = i; break; }

                if(e == -1) for(int i = 1; i < 5; i++) if((MainActivity.playerShip.progress[i] == 0.0f) & MainActivity.playerShip.active[i] & MainActivity.canReloadBow()) { e = i; break; }

                if((e > -1) && MainActivity.playerShip.active[e])
                {
                    // A full reload needs deltaTime summing to 1200 in realistic mode, or 300
                    // otherwise.
                    if(MainActivity.realisticMode) MainActivity.playerShip.progress[e] += deltaTime / 12.0f; else MainActivity.playerShip.progress[e] += deltaTime / 3.0f;

                    int q = -1;

                    // Slots are searched from 6 down to 1. A slot already draining (-1) is
                    // preferred, then an idle full slot (done).
                    for(int i = 6; i >= 1; i--) { if(MainActivity.playerShip.states[i] == -1) { q = i; break; } }

                    if(q == -1) for(int i = 6; i >= 1; i--) if((MainActivity.playerShip.states[i] == 0) & MainActivity.playerShip.done[i]) { q = i; break; }

                    MainActivity.playerShip.states[q] = -1;

                    // The slot drains at the same rate as the tube fills. A full slot therefore
                    // empties as the tube reaches 100.
                    if(MainActivity.realisticMode) MainActivity.playerShip.levels[q] -= deltaTime / 12.0f; else MainActivity.playerShip.levels[q] -= deltaTime / 3.0f;

                    if(MainActivity.playerShip.levels[q] <= 0.0f) MainActivity.playerShip.levels[q] = 0.0f;

                    if(MainActivity.playerShip.progress[e] >= 100.0f)
                    {
                        MainActivity.playerShip.progress[e] = 100.0f;
                        MainActivity.playerShip.active[e] = false;

                        // On completion the storage slot goes back to empty and idle, so it can be
                        // refilled by the slot 0 transfer.
                        MainActivity.playerShip.levels[q] = 0.0f;
                        MainActivity.playerShip.done[q] = false;
                        MainActivity.playerShip.states[q] = 0;

                        postMessage(MainActivity.messages.messageFor((short) e));
                    }
                }
            }
        }

        // Stern tube 0 reloads from storage slot 8.
        synchronized(this)
        {
            if(!MainActivity.canReloadStern() && !hasOrdnance()) MainActivity.playerShip.active[0] = false;

            if(MainActivity.gameState != 5)
            {
                int e = -1;

                if((MainActivity.playerShip.progress[0] > 0.0f) & (MainActivity.playerShip.progress[0] < 100.0f)) e = 0;

                if(e == -1) { if((MainActivity.playerShip.progress[0] == 0.0f) & MainActivity.playerShip.active[0] & MainActivity.canReloadStern()) e = 0; }

                if(e == 0 && MainActivity.playerShip.active[0])
                {
                    if(MainActivity.realisticMode) MainActivity.playerShip.progress[0] += deltaTime / 12.0f; else MainActivity.playerShip.progress[0] += deltaTime / 3.0f;

                    MainActivity.playerShip.states[8] = -1;

                    if(MainActivity.realisticMode) MainActivity.playerShip.levels[8] -= deltaTime / 12.0f; else MainActivity.playerShip.levels[8] -= deltaTime / 3.0f;

                    if(MainActivity.playerShip.levels[8] <= 0.0f) MainActivity.playerShip.levels[8] = 0.0f;

                    if(MainActivity.playerShip.progress[0] >= 100.0f)
                    {
                        MainActivity.playerShip.progress[0] = 100.0f;
                        MainActivity.playerShip.active[0] = false;

                        MainActivity.playerShip.levels[8] = 0.0f;
                        MainActivity.playerShip.done[8] = false;
                        MainActivity.playerShip.states[8] = 0;

                        postMessage(MainActivity.messages.messageFor((short) 0));
                    }
                }
            }
        }

        // Transfer from slot 0 into slots 1..6; cancelled while depth is above zero.
        synchronized (this)
        {
            if((MainActivity.gameState != 5) && (MainActivity.playerShip.states[0] == -1))
            {
                // Any depth above zero aborts the transfer. The partial level of the slot being
                // filled is lost, and the source slot is emptied.
                if(MainActivity.playerShip.depth > 0.0f)
                {
                    for(int i = 1; i <= 6; i++) if(MainActivity.playerShip.states[i] == 1) { MainActivity.playerShip.levels[i] = 0.0f; MainActivity.playerShip.states[i] = 0; MainActivity.playerShip.done[i] = false; break; }

                    MainActivity.playerShip.levels[0] = 0.0f;
                    MainActivity.playerShip.states[0] = 0;
                    MainActivity.playerShip.done[0] = false;

                    MainActivity.pumping = false;
                }
                else
                {
                    int e = -1;

                    // A slot already filling (state 1) keeps priority. Otherwise the first idle
                    // slot below 100 is chosen.
                    for(int i = 1; i <= 6; i++) if(MainActivity.playerShip.states[i] == 1) { e = i; break; }

                    if(e == -1) for(int i = 1; i <= 6; i++) if((MainActivity.playerShip.states[i] == 0) & (MainActivity.playerShip.levels[i] < 100.0f)) { e = i; break; }

                    // If every slot 1..6 is full, slot 0 stays requested (-1) and nothing moves.
                    if(e != -1)
                    {
                        MainActivity.pumping = true;

                        MainActivity.playerShip.states[e] = 1;

                        if(MainActivity.realisticMode) MainActivity.playerShip.levels[e] += deltaTime / 12.0f; else MainActivity.playerShip.levels[e] += deltaTime / 3.0f;

                        MainActivity.playerShip.states[0] = -1;

                        if(MainActivity.realisticMode) MainActivity.playerShip.levels[0] -= deltaTime / 12.0f; else MainActivity.playerShip.levels[0] -= deltaTime / 3.0f;

                        // When the source runs dry, the target is treated as full. For example, a
                        // target at 40 jumps to 100.
                        if(MainActivity.playerShip.levels[0] <= 0.0f)
                        {
                            MainActivity.playerShip.levels[0] = 0.0f;
                            MainActivity.playerShip.levels[e] = 100.0f;
                        }

                        if(MainActivity.playerShip.levels[e] >= 100.0f)
                        {
                            MainActivity.playerShip.levels[e] = 100.0f;
                            MainActivity.playerShip.done[e] = true;
                            MainActivity.playerShip.states[e] = 0;

                            MainActivity.playerShip.levels[0] = 0.0f;
                            MainActivity.playerShip.done[0] = false;
                            MainActivity.playerShip.states[0] = 0;

                            // This clears the shared pumping flag even while the slot 7 transfer
                            // is still running. That transfer sets it again on its next tick.
                            MainActivity.pumping = false;
                        }
                    }
                }
            }
        }

        // Transfer from slot 7 into slot 8; cancelled while depth is above zero.
        synchronized (this)
        {
            if((MainActivity.gameState != 5) && (MainActivity.playerShip.states[7] == -1))
            {
                if(MainActivity.playerShip.depth > 0.0f)
                {
                    if(MainActivity.playerShip.states[8] == 1) { MainActivity.playerShip.levels[8] = 0.0f; MainActivity.playerShip.states[8] = 0; MainActivity.playerShip.done[8] = false; }

                    MainActivity.playerShip.levels[7] = 0.0f;
                    MainActivity.playerShip.states[7] = 0;
                    MainActivity.playerShip.done[7] = false;

                    MainActivity.pumping = false;
                }
                else
                {
                    MainActivity.playerShip.states[8] = 1;

                    if(MainActivity.realisticMode) MainActivity.playerShip.levels[8] += deltaTime / 12.0f; else MainActivity.playerShip.levels[8] += deltaTime / 3.0f;

                    MainActivity.playerShip.states[7] = -1;

                    MainActivity.pumping = true;

                    if(MainActivity.realisticMode) MainActivity.playerShip.levels[7] -= deltaTime / 12.0f; else MainActivity.playerShip.levels[7] -= deltaTime / 3.0f;

                    if(MainActivity.playerShip.levels[7] <= 0.0f)
                    {
                        MainActivity.playerShip.levels[7] = 0.0f;
                        MainActivity.playerShip.levels[8] = 100.0f;
                    }

                    if(MainActivity.playerShip.levels[8] >= 100.0f)
                    {
                        MainActivity.playerShip.levels[8] = 100.0f;
                        MainActivity.playerShip.done[8] = true;
                        MainActivity.playerShip.states[8] = 0;

                        MainActivity.playerShip.levels[7] = 0.0f;
                        MainActivity.playerShip.done[7] = false;
                        MainActivity.playerShip.states[7] = 0;

                        MainActivity.pumping = false;
                    }
                }
            }
        }

        // Clears the flag once neither transfer source is active.
        if(MainActivity.pumping) if((MainActivity.playerShip.states[0] == 0) & (MainActivity.playerShip.states[7] == 0)) MainActivity.pumping = false;

        // Trackers flagged dirty for more than two hours fall back to their normal values.
        synchronized(this)
        {
            for(int j = 0; j < MainActivity.trackers.size(); j++)
            {
                final ContactTracker tracker;

                tracker = MainActivity.trackers.get(j);

                // The two-hour limit (7200000 ms) is checked against the current clock, not
                // lastUpdateTime.
                if(tracker.dirty && ((MainActivity.clock.getTimeInMillis() - tracker.stamp) > 7200000L)) tracker.dirty = false;

                // The tracker's range and viewOffsetY change here, late in the tick. The minDepth
                // and viewOffsetX values set earlier in this tick therefore use the previous
                // tick's values.
                if(tracker.dirty) { tracker.range = tracker.count; tracker.viewOffsetY = tracker.halfScale * 2.0f; } else { tracker.range = tracker.scale; tracker.viewOffsetY = tracker.halfScale; }

                advance(tracker);

                tracker.updateScreenPositions();
            }
        }

        moveAll();

        tickTimers();

        expireTimedItems();

        updateBufferSize();

        expireFlags();

        updateBoats();
        updateUnits();

        resolveCollisions();

        removeOutOfBounds();
        checkPlayerDefeat();
        autoSelectUpgrades();

        if(!MainActivity.checksDisabled)
        {
            checkResourceWarnings();

            refreshStatus();
        }

        // Stored as the final step so that the contact ages on the next tick count from the end of
        // this one.
        MainActivity.lastUpdateTime = MainActivity.clock.getTimeInMillis();
    }
}
