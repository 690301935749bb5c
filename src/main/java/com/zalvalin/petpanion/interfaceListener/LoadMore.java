/*
 * No-argument callback returning nothing; what it loads is left entirely to implementers.
 */
package com.zalvalin.petpanion.interfaceListener;

public interface LoadMore {
    /*load more*/
    public void loadMore();
}
