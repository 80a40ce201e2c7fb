// Stand-in for the B4A Notification object (not served by any registry): written from its callers, on
// android.app.Notification.Builder and a NotificationChannel per importance.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    public static final int IMPORTANCE_LOW = NotificationManager.IMPORTANCE_LOW;
    public static final int IMPORTANCE_DEFAULT = NotificationManager.IMPORTANCE_DEFAULT;
    private int importance = IMPORTANCE_DEFAULT;
    private String icon = "icon";
    private boolean sound = true, vibrate = true, light = true, insistent, autoCancel;

    public void Initialize2(int importance) {
        this.importance = importance;
    }

    public void setIcon(String name) {
        icon = name;
    }

    public void setSound(boolean v) {
        sound = v;
    }

    public void setVibrate(boolean v) {
        vibrate = v;
    }

    public void setLight(boolean v) {
        light = v;
    }

    public void setInsistent(boolean v) {
        insistent = v;
    }

    public void setAutoCancel(boolean v) {
        autoCancel = v;
    }

    /** Builds the notification; its one caller passes "" as the activity, so a tap opens nothing. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Context c = BA.applicationContext;
        String channelId = "channel_" + importance;
        NotificationChannel ch = new NotificationChannel(channelId, c.getApplicationInfo().loadLabel(c.getPackageManager()), importance);
        ch.enableVibration(vibrate);
        ch.enableLights(light);
        if (!sound)
            ch.setSound(null, null);
        c.getSystemService(NotificationManager.class).createNotificationChannel(ch);
        Notification.Builder b = new Notification.Builder(c, channelId).setContentTitle(title).setContentText(body)
                .setAutoCancel(autoCancel).setSmallIcon(c.getResources().getIdentifier(icon, "drawable", c.getPackageName()));
        Notification n = b.build();
        if (insistent)
            n.flags |= Notification.FLAG_INSISTENT;
        setObject(n);
    }

    /** Posts the notification under id (replacing one posted before with that id). */
    public void Notify(int id) {
        BA.applicationContext.getSystemService(NotificationManager.class).notify(id, getObject());
    }
}
