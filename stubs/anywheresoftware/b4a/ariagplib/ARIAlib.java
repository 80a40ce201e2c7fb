// Stand-in for the ARIAlib B4A library (not served by any registry): written from its callers.
// Builds share intents and opens an app's page in the Iranian markets or Google Play.
package anywheresoftware.b4a.ariagplib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class ARIAlib {
    /** A chooser that shares the text; title is the chooser's title. */
    public Intent ShareText(String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, title);
    }

    public void Cafebazaar_SafheBarname(String pkg) {
        open("bazaar://details?id=" + pkg, "com.farsitel.bazaar");
    }

    public void Myket_SafheBarname(String pkg) {
        open("myket://details?id=" + pkg, "ir.mservices.market");
    }

    public void ParsHub_SafheBarname(String pkg) {
        open("jhoobin://search?q=" + pkg, "net.jhoobin.jhub");
    }

    public void IranApps_SafheBarname(String pkg) {
        open("iranapps://app/" + pkg, "ir.tgbs.android.iranapp");
    }

    public void Cando_SafheBarname(String pkg) {
        open("cando://details?id=" + pkg, "com.ada.market");
    }

    /** The app's page in whichever market handles market:// links. */
    public void AllMarkets_SafheBarname(String pkg) {
        open("market://details?id=" + pkg, null);
    }

    /** Opens the uri in the market app; without it, any app that handles the uri. */
    private static void open(String uri, String marketPackage) {
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (marketPackage != null)
            in.setPackage(marketPackage);
        try {
            BA.applicationContext.startActivity(in);
        } catch (ActivityNotFoundException e) {
            BA.applicationContext.startActivity(in.setPackage(null));
        }
    }
}
