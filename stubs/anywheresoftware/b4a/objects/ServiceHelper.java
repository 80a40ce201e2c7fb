// Stand-in for the B4A runtime's service helper (not served by any registry): starts the starter
// service and hands a service its start intent.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;
    public Notification AutomaticForegroundNotification;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(true);
    }

    public static class StarterHelper {
        private static boolean starterStarted;

        /** Starts the starter service once and lets the activity go on (true: post its layout wait). */
        public static boolean startFromActivity(Context context, BA processBA, Runnable waitForLayout, boolean b4aClass) {
            if (!starterStarted) {
                starterStarted = true;
                try {
                    context.startService(new Intent(context, Class.forName(BA.packageName + ".starter")));
                } catch (ClassNotFoundException e) {
                    BA.LogInfo("no starter service");
                }
            }
            return true;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean b) {
            return true;
        }

        /** Runs the service's start now. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            BA.handler.post(r);
        }

        public static void removeWaitForLayout() {
        }

        /** The broadcast that started the service (extra b4a_internal_intent), else the intent itself. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                iw.setObject(intent.getParcelableExtra("b4a_internal_intent"));
            else
                iw.setObject(intent);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }
    }
}
