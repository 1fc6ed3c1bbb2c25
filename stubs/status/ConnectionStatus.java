// Stand-in for the services library's connection result: a status code, 0 being SUCCESS.
package status;

public final class ConnectionStatus {
    public static final ConnectionStatus SUCCESS = new ConnectionStatus(0);

    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
