package com.zalvalin.petpanion.utils;

import com.google.android.gms.maps.model.LatLng;
import com.zalvalin.petpanion.model.respDTO.dailyGoalRes.DailyGoalRes;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;

import java.util.ArrayList;

/**
 * Process-wide state shared between screens: the running walk-tracking session (points, pets,
 * elapsed seconds, start response) and the pet type chosen on the add-pet form.
 */
public class Const {
    public static ArrayList<LatLng> coordinats;
    public static ArrayList<PetsList> petsLists;
    public static int seconds;
    public static ArrayList<DailyGoalRes> startDailyGoalResList;
    // True while a tracking session runs in the background of the dashboard.
    public static boolean isFromBack;
    // 1 = dog (the default), 2 = cat.
    public static int PET_TYPE = 1;
}
