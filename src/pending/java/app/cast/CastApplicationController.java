/*
 * Turns application requests into tasks submitted on the session's cast connection, and passes
 * status changes back to the session. Join, launch and leave each first check that CastSessionHost
 * holds a connection that reports itself connected; if not, the request is dropped with no
 * callback. Otherwise each builds a RemoteTask tagged with its own method key and submits it on
 * the connection, cast to CastClient. Join and launch attach listeners that hand the finished task
 * to CastSessionHost.handleApplicationResult under their method name; leave attaches none.
 */
package app.cast;

import com.google.android.gms.cast.LaunchOptions;

import api.RemoteCall;
import api.RemoteTask;
import client.CastClient;
import client.CastConnection;
import client.JoinApplicationCall;
import service.CastServiceClient;
import tasks.TaskSource;

public final class CastApplicationController extends ApplicationControllerBase {
    /**
     * Read by JoinApplicationCallback and LaunchApplicationCallback, so task results are reported
     * against the same session this controller acts on.
     */
    public final CastSessionHost session;

    public CastApplicationController(CastSessionHost session) {
        this.session = session;
    }

    @Override
    public final void onStatusUpdated(int status) {
        CastSessionHost.updateStatus(session, status);
    }

    @Override
    public final void joinApplication(String applicationId, String sessionId) {
        // The connection is fetched again for each test, so a null connection short-circuits
        // before isConnected is called.
        if (CastSessionHost.getCastConnection(session) != null && CastSessionHost.getCastConnection(session).isConnected()) {
            CastConnection apiClient = CastSessionHost.getCastConnection(session);
            RemoteTask.Builder builder = RemoteTask.builder();
            // The cast assumes every CastConnection held by the session is a CastClient; any other
            // type throws ClassCastException here.
            CastClient client = (CastClient) apiClient;

            client.submit(builder.run(
                    new JoinApplicationCall(client, applicationId,
                    sessionId, null)
                    )
                    .setMethodKey(8407)
                    .build())
                    .addCompletionListener(new JoinApplicationCallback(this));
        }
    }

    @Override
    public final void launchApplication(String applicationId, LaunchOptions options) {
        if (CastSessionHost.getCastConnection(session) != null && CastSessionHost.getCastConnection(session).isConnected()) {
            CastConnection apiClient = CastSessionHost.getCastConnection(session);
            RemoteTask.Builder builder = RemoteTask.builder();
            CastClient client = (CastClient) apiClient;
            // The lambda captures client and passes the service client and task source it receives
            // straight to client.launchApplication, together with the id and options.
            client
                    .submit(builder
                            .run(
                                    (RemoteCall<CastServiceClient, TaskSource>) (serviceClient, taskSource) -> client.launchApplication(
                                    applicationId,
                                    options,
                                    serviceClient, taskSource))
                            .setMethodKey(8406).build()
                    )
                    .addCompletionListener(new LaunchApplicationCallback(this));
        }
    }
    @Override
    public final void leaveApplication(String applicationId) {
        if (CastSessionHost.getCastConnection(session) != null && CastSessionHost.getCastConnection(session).isConnected()) {
            CastConnection apiClient = CastSessionHost.getCastConnection(session);
            RemoteTask.Builder builder = RemoteTask.builder();
            CastClient client = (CastClient) apiClient;
            // No completion listener is added, so the result of a leave does not reach
            // handleApplicationResult from this method.
            client.submit(builder
                    .run((RemoteCall<CastServiceClient, TaskSource>) (serviceClient, taskSource) -> client.leaveApplication(applicationId,
                            serviceClient, taskSource))
                    .setMethodKey(8409)
                    .build());
        }
    }
}
