/*
 * Completion listener for a launch task: it hands the finished task to
 * CastSessionHost.handleApplicationResult, labelled launchApplication, for the controller's
 * session.
 */
package app.cast;

import tasks.CompletionListener;
import tasks.Task;

public final class LaunchApplicationCallback implements CompletionListener {
    public final CastApplicationController controller;

    public LaunchApplicationCallback(CastApplicationController controller) {
        this.controller = controller;
    }

    @Override
    public final void onComplete(Task result) {
        CastSessionHost.handleApplicationResult(controller.session, "launchApplication", result);
    }
}
