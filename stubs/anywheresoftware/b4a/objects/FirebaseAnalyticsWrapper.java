// Stand-in for the B4A Firebase analytics library (the service is not rebuilt): records nothing.
package anywheresoftware.b4a.objects;

public class FirebaseAnalyticsWrapper {
    public void Initialize() {
    }
}
