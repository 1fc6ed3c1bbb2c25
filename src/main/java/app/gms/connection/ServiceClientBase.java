/*
 * An abstract ServiceCallbacks base whose BaseBinder is built with a null first argument and mode
 * 0.
 */
package app.gms.connection;

import stub.BaseBinder;

public abstract class ServiceClientBase extends BaseBinder implements ServiceCallbacks {
  public static final int DEFAULT_MODE = 0;
  protected ServiceClientBase() {
    super(null,  DEFAULT_MODE);
  }
}
