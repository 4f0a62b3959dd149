/*
 * Callbacks for status messages and fsn-keyed results, plus an fsn availability query.
 */
package app.listener;

import model.ResultInfo;

public interface StatusListener {
    void onMessage(String e);
    void onResult(String fsn, ResultInfo resultInfo);
    boolean isAvailable(String fsn);
}
