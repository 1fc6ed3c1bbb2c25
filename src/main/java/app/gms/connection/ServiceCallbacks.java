package app.gms.connection;

/**
 * The callbacks a service client hands to the service; ServiceClientBase implements it.
 */
public interface ServiceCallbacks {
}
