// Stand-in for Fast Android Networking (com.androidnetworking): not served by any registry; holds only the members this app calls.
package com.androidnetworking.error;

/** A failed request: either a connection/parse failure or an HTTP error status with its body. */
public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause.toString(), cause);
    }

    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode + ": " + errorBody);
    }
}
