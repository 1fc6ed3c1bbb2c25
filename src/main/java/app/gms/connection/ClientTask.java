package app.gms.connection;

import status.ConnectionStatus;

/**
 * One result for the client, run on the client's handler. Status 0 asks for the default result;
 * any other status is handed on as it is.
 */
public abstract class ClientTask {
  // Reported when the default result could not be delivered.
  public static final int INTERNAL_ERROR = 8;

  public final int statusCode;

  public ClientTask(GmsServiceClient client, int statusCode, Object extra) {
    this.statusCode = statusCode;
  }

  public abstract void handleResult(ConnectionStatus connectionResult);

  public abstract boolean deliverDefaultResult();

  // Returns true when SUCCESS was delivered.
  public final boolean run() {
    if (statusCode == 0) {
      if (deliverDefaultResult()) {
        return true;
      }
      // A failed default result still reaches handleResult, with INTERNAL_ERROR, and run returns
      // false.
      handleResult(new ConnectionStatus(INTERNAL_ERROR));
      return false;
    }
    // Any nonzero status returns false, so the client does not call onConnected for it.
    handleResult(new ConnectionStatus(statusCode));
    return false;
  }
}
