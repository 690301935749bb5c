/*
 * Callback pair reporting a server outcome as either a success string or an error string.
 */
package com.zalvalin.petpanion.interfaceListener;

public interface OnServerListener {
    void onSuccess(String str);
    void onError(String str);
}
