package com.zalvalin.petpanion.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * The app's push receiver: hands each push's data on as the local broadcast "MyData", with the
 * extras its receivers (DashboardFragment, SendingRequestToVetsActivity) read. Type 13 is a vet
 * taking the call (call data with it), 18 a vet reviewing the user's information.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Log.e("TAG", "onMessageReceived: " + data);
        Intent intent = new Intent("MyData");
        intent.putExtra("from", "firebase");
        intent.putExtra("notificationType", toInt(data.get("notification_type")));
        intent.putExtra("consultationType", data.get("consultation_type"));
        intent.putExtra("video_token", data.get("accessToken"));
        intent.putExtra("roomName", data.get("room_name"));
        intent.putExtra("vetId", toInt(data.get("vet_user_id")));
        intent.putExtra("vetName", data.get("vetUserName"));
        intent.putExtra("vetUid", data.get("vet_uid"));
        intent.putExtra("fromTwillo", false);
        intent.putExtra("quickAdviceAppointmentId", data.get("quick_advice_appointment_id"));
        intent.putExtra("newAppointmentId", data.get("new_appointment_id"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private static int toInt(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
