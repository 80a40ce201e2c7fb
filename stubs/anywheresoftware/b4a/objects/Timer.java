// Stand-in for the B4A Timer (not served by any registry): written from its callers. Ticks on the
// main looper and raises <event>_tick.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private int generation;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
        setEnabled(false);
    }

    /** Enabling a running timer keeps its schedule; only a change of the value starts or stops it. */
    public void setEnabled(boolean value) {
        if (value == enabled)
            return;
        enabled = value;
        generation++;
        if (value)
            schedule(generation);
    }

    private void schedule(final int gen) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (!enabled || gen != generation)
                    return;
                schedule(gen);
                ba.raiseEvent2(Timer.this, false, eventName, false);
            }
        }, interval);
    }
}
