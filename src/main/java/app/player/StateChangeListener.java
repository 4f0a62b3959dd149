/*
 * Callback that receives a new state as an integer code.
 */
package app.player;

public interface StateChangeListener {
	void onStateChanged(int state);

}
