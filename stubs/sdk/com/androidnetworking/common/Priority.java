// Stand-in for Fast Android Networking (com.androidnetworking): not served by any registry; holds only the members this app calls.
package com.androidnetworking.common;

/** Request priority; every request here is handed to OkHttp's dispatcher as it comes. */
public enum Priority {
    HIGH
}
