/*
 * An immutable holder for a single AdResult, fixed at construction.
 */
package app.referee.ui;

import base.AdResult;

public final class AdResultHolder {
    public final AdResult result;

    public AdResultHolder(AdResult result) {
        this.result = result;
    }
}
