/*
 * Implements Callback without adding or overriding anything, relying only on what the interface
 * itself provides.
 */
package app.referee.ui;

import callbacks.Callback;

public final class NoopCallback implements Callback {
}
