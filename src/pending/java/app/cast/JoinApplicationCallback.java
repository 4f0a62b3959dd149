/*
 * Completion listener for a join task: it hands the finished task to
 * CastSessionHost.handleApplicationResult, labelled joinApplication, for the controller's session.
 */
package app.cast;

import tasks.CompletionListener;
import tasks.Task;

public final class JoinApplicationCallback implements CompletionListener {
    public final CastApplicationController controller;

    public JoinApplicationCallback(CastApplicationController controller) {
        this.controller = controller;
    }

    @Override
    public final void onComplete(Task result) {
        CastSessionHost.handleApplicationResult(controller.session, "joinApplication", result);
    }
}
