/*
 * Receives one ConnectionStatus for a finished connection attempt.
 */
package app.gms.connection;

import status.ConnectionStatus;

public interface ResultCallback {
  public void deliverResult(ConnectionStatus res);
};
