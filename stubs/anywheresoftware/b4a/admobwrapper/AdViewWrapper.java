// Stand-in for the B4A AdMob library (ads are not rebuilt): loads no ad, raises <event>_failedtoreceivead, is never ready.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** An empty banner view. */
public class AdViewWrapper extends AbsObjectWrapper<View> {
    public static final Object SIZE_BANNER = "BANNER";
    private BA ba;
    private String eventName;

    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new FrameLayout(ba.context));
    }

    public void LoadAd() {
        noAd(ba, this, eventName);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    /** No ad network here: every load fails with the code of "no fill". */
    static void noAd(final BA ba, final Object sender, final String eventName) {
        BA.handler.post(new Runnable() {
            public void run() {
                ba.raiseEvent(sender, eventName + "_failedtoreceivead", "ERROR_CODE_NO_FILL");
            }
        });
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        public void LoadAd() {
            noAd(ba, this, eventName);
        }

        public boolean getReady() {
            return false;
        }

        public void Show() {
        }
    }
}
