/*
 * Base for a session manager tied to one non-empty application id and to the application context.
 * It exposes a single SessionManagerStub binder whose queries delegate back to the subclass's
 * isSessionActive and findSession.
 */
package app.cast;

import android.content.Context;
import android.os.IBinder;

import util.Checks;

public abstract class CastSessionManager {
    public final String applicationId;
    public final Context appContext;

    public final SessionManagerStub sessionBinder = new SessionManagerStub(this);

    public CastSessionManager(Context context, String applicationId) {
        // Only the application context is kept, so an Activity passed in is not held by this
        // object.
        this.appContext = Checks.checkNotNull(context).getApplicationContext();
        // Checked at construction, so getApplicationId always returns a non-empty id.
        this.applicationId = Checks.checkNotEmpty(applicationId);
    }

    public final String getApplicationId() {
        return applicationId;
    }

    public final Context getAppContext() {
        return appContext;
    }

    public abstract boolean isSessionActive();

    public final IBinder getSessionBinder() {
        return sessionBinder;
    }

    public abstract CastSession findSession(String sessionId);
}
