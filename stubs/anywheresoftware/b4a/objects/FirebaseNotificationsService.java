// Stand-in for the B4A FirebaseNotifications library (Firebase Cloud Messaging is not rebuilt): there is no
// server, so the client reads a message's data from the extras of the intent that reaches the service, has no
// token until one is refreshed, and only records the topics subscribed.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.LinkedHashSet;

public class FirebaseNotificationsService {
    /** The action of an intent carrying a message (its data in the extras). */
    public static final String ACTION_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
    /** The action of an intent carrying a new token (extra "token"). */
    public static final String ACTION_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public final LinkedHashSet<String> topics = new LinkedHashSet<String>();
    String token = "";

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    public static class FirebaseMessageWrapper extends AbsObjectWrapper<FirebaseNotificationsService> {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            if (!IsInitialized())
                setObject(new FirebaseNotificationsService());
        }

        public String getToken() {
            return IsInitialized() ? getObject().token : "";
        }

        /** Raises messagearrived or tokenrefresh for a message intent (or one riding in "b4a_internal_intent"). */
        public boolean HandleIntent(Intent intent) {
            if (intent == null || ba == null)
                return false;
            Intent inner = intent.getParcelableExtra("b4a_internal_intent");
            if (inner != null)
                intent = inner;
            Bundle extras = intent.getExtras();
            if (ACTION_TOKEN.equals(intent.getAction()) && extras != null && extras.getString("token") != null) {
                getObject().token = extras.getString("token");
                ba.raiseEvent(this, eventName + "_tokenrefresh", getObject().token);
                return true;
            }
            if (ACTION_MESSAGE.equals(intent.getAction()) && extras != null) {
                ba.raiseEvent(this, eventName + "_messagearrived", AbsObjectWrapper.ConvertToWrapper(new RemoteMessageWrapper(), extras));
                return true;
            }
            return false;
        }
    }

    public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {
        /** The data pairs of the message, without the transport's own keys. */
        public anywheresoftware.b4a.objects.collections.Map GetData() {
            anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
            m.Initialize();
            for (String k : getObject().keySet()) {
                if (!k.equals("from") && !k.equals("collapse_key") && !k.startsWith("google.") && !k.startsWith("gcm."))
                    m.Put(k, String.valueOf(getObject().get(k)));
            }
            return m;
        }
    }
}
