/*
 * A ClientTask, built with a status code and a null third argument, that reports a connection
 * result to client.resultCallback.
 */
package app.gms.connection;

import status.ConnectionStatus;

// Hands the connection result to the client's callback
public final class ConnectResultHandler extends ClientTask {
  public final GmsServiceClient client;

  public ConnectResultHandler(GmsServiceClient client, int statusCode) {
    super(client, statusCode, null);
    this.client = client;
  }

  @Override
  public final void handleResult(ConnectionStatus connectionResult) {
    client.resultCallback.deliverResult(connectionResult);
  }

  @Override
  public final boolean deliverDefaultResult() {
    // When there is no incoming result, SUCCESS is reported, and true tells the caller a result
    // was delivered.
    client.resultCallback.deliverResult(ConnectionStatus.SUCCESS);
    return true;
  }
}
