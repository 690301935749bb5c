/*
 * Holds one static socket.io client shared through static methods: connectSocket replaces it with
 * a new socket and starts connecting, and getMsocket returns whatever was last set, null before
 * either connectSocket or setMsocket runs.
 */
package com.zalvalin.petpanion.utils;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

public class SocketClass {
     static String SOCKET_URl = "https://socket-host.example:8446";
    private static Socket msocket;

    public static void setMsocket(Socket msocket) {
        SocketClass.msocket = msocket;
    }

    public static void connectSocket(){
        try {
            SocketClass.msocket = IO.socket("https://socket-host.example:8445");
            msocket.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public  static  Socket getMsocket(){
        return msocket;
    }
}
