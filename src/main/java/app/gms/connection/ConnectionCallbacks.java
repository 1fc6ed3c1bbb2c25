/*
 * Callbacks for a finished connection and for a suspension, which carries an int cause.
 */
package app.gms.connection;

public interface ConnectionCallbacks {
  public void onConnected();
  public void onConnectionSuspended(int cause);
}
