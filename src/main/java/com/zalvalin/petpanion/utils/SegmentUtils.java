/*
 * Turns app events and screen identifiers into the display names sent to Segment analytics.
 * callTrack maps a TRACK constant to a fixed event name and sends it with the caller's properties.
 * callScreen maps either a fragment's full class name or a short tag to a screen name, or, for
 * anything unlisted, strips a Fragment or Activity word, then records a screen view. Both log the
 * resulting name and the context at error level before sending. One eagerly built instance,
 * holding no state, is shared through getInstance.
 */
package com.zalvalin.petpanion.utils;

import android.content.Context;
import android.util.Log;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

public class SegmentUtils {
    /**
     * Created when the class loads, so getInstance needs no lock and always returns the same
     * object.
     */
    private static final SegmentUtils ourInstance = new SegmentUtils();

    public static SegmentUtils getInstance() {
        return ourInstance;
    }

    /**
     * Private so the shared instance is the only one.
     */
    private SegmentUtils() {
    }

    public void callTrack(Context context, TRACK track, Properties properties) {
        // Initial name, kept only for a TRACK constant with no case below; all ten current
        // constants have one.
        String trackName = "Mixpanel";
        // A null track throws NullPointerException here, as any switch on an enum does.
        switch (track) {
            case PET_ADDED:
                trackName = "Pet Added";
                break;
            case PET_ARCHIVED:
                trackName = "Pet Archived";
                break;
            case PET_REPORTED:
                trackName = "Pet Reported";
                break;
            case APPOINTMENT_REQUESTED:
                trackName = "Appointment Requested";
                break;
            case RECORD_REQUESTED:
                trackName = "Record Requested";
                break;
            case RECORD_SHARED:
                trackName = "Record Shared";
                break;
            case DOCUMENT_UPLOADED:
                trackName = "Document Uploaded";
                break;
            case SERVICES_CTA_CLICKED:
                trackName = "Services CTA Clicked";
                break;
            case FEED_VIEWED:
                trackName = "Feed Viewed";
                break;
            case UPDATE_PROFILE:
                trackName = "Update Profile";
                break;
        }
        // Logs at error level on every call, so each tracked event shows in the error log with its
        // mapped name and the context's toString.
        Log.e(AppAplication.TAG, "callScreen:111 " + trackName + "====" + context);
        // properties pass through unchanged, while the event name is the mapped string, so editing
        // a case's text changes the event name analytics records.
        Analytics.with(context).track(trackName, properties);
    }

    public void callScreen(Context context, String screenName) {
        // Matching is exact and case-sensitive; a null screenName throws NullPointerException, as
        // a switch on a String does.
        switch (screenName) {
            // These keys are full class names. Renaming or moving a fragment sends it to the
            // default branch, where, for example, "com.zalvalin.petpanion.fragment.PetFragment"
            // would become "com.zalvalin.petpanion.fragment.Pet".
            case "com.zalvalin.petpanion.fragment.BasicFragment":
                screenName = "BasicFragment";
                break;
            case "com.zalvalin.petpanion.fragment.DashboardFragment":
                screenName = "Dashboard";
                break;
            case "com.zalvalin.petpanion.fragment.PetFragment":
                screenName = "My Pets";
                break;
            case "com.zalvalin.petpanion.fragment.ServiceFragment":
                screenName = "Service";
                break;
            case "com.zalvalin.petpanion.fragment.FeedFragment":
                screenName = "Feeds";
                break;
            case "com.zalvalin.petpanion.fragment.NewsFragment":
                screenName = "Feed News";
                break;
            case "com.zalvalin.petpanion.fragment.VetFragment":
                screenName = "My Vets";
                break;
            case "com.zalvalin.petpanion.fragment.EventsFragment":
                screenName = "Feed Deals";
                break;
            case "com.zalvalin.petpanion.fragment.ForYouFragment":
                screenName = "Feed For You";
                break;
            case "com.zalvalin.petpanion.fragment.LostFragment":
                screenName = "Feed Lost";
                break;
            // From here the keys are short tags rather than class names; some map to the same
            // text, such as Tutorial, which is also what the default branch would send for them.
            case "immediateService":
                screenName = "immediate Service";
                break;
            case "Tutorial":
                screenName = "Tutorial";
                break;
            case "location":
                screenName = "Service Location";
                break;
            case "serviceList":
                screenName = "Service List";
                break;
            case "requestClinicalRecord":
                screenName = "Request Medical Record";
                break;
            case "register":
                screenName = "Register";
                break;
            case "appointmentAlert":
                screenName = "Appointment Popup";
                break;
            case "confirmAlert":
                screenName = "Appointment Confirmation Popup";
                break;
            case "navigationPopup":
                screenName = "Navigate or Call Popup";
                break;
            case "contactUS":
                screenName = "Contact Us";
                break;
            case "termsOfUse":
                screenName = "Terms Of User";
                break;
            case "pushNotificationReceived":
                screenName = "Push notification received";
                break;
            case "FirstQuestion":
                screenName = "FirstQuestion";
                break;
            case "PetDetails":
                screenName = "PetDetails";
                break;
            case "registerPet":
                screenName = "Register Pet";
                break;
            case "forgotPassword":
                screenName = "Forgot Password";
                break;
            case "addPet":
                screenName = "Add pet";
                break;
            case "privacyPolicy":
                screenName = "Privacy Policy";
                break;
            case "basic":
                screenName = "Basic";
                break;
            case "petBreedList":
                screenName = "Breed List";
                break;
            case "additionalList":
                screenName = "Additional List";
                break;
            case "editPet":
                screenName = "Edit Pet";
                break;
            case "archivedPet":
                screenName = "Archive Pet";
                break;
            case "additionalInfo":
                screenName = "Additional Info";
                break;
            // Matches only this lowercase tag; a name with a capital "Activity" that reaches the
            // default branch has that word removed instead.
            case "activity":
                screenName = "Activity";
                break;
            case "health":
                screenName = "Health";
                break;
            case "petTracking":
                screenName = " Pet Activity Tracking";
                break;
            case "additional":
                screenName = "Additional";
                break;
            case "sharePetDetail":
                screenName = "Share Pet Detail";
                break;
            case "totalPets":
                screenName = "Total Pets";
                break;
            case "feed":
                screenName = "View Article";
                break;
            case "profile":
                screenName = "Profile";
                break;
            case "editProfile":
                screenName = "Edit Profile";
                break;
            case "changePassword":
                screenName = "Change Password";
                break;
            case "setting":
                screenName = "Settings";
                break;
            case "requestConsent":
                screenName = "Request Consent";
                break;
            case "colorInfo":
                screenName = "Color Info";
                break;
            case "docUploaded":
                screenName = "Doc uploaded";
                break;
            case "upcomingAppointment":
                screenName = "Upcoming Appointment";
                break;
            case "addAllergies":
                screenName = "Add Allergy";
                break;
            case "petReminderSet":
                screenName = "Pet Reminder Set";
                break;
            case "addPetAlert":
                screenName = "Add Pet Alert";
                break;
            case "charityList":
                screenName = "Charity List";
                break;
            case "addColor":
                screenName = "Add Color";
                break;
            case "redeemReward":
                screenName = "Redeem Reward";
                break;
            case "notification":
                screenName = "Notification";
                break;
            case "viewDoc":
                screenName = "View Document";
                break;
            case "viewAndUpload":
                screenName = "View and Upload Document";
                break;
            // Shares the name "Basic" with the "basic" tag, so analytics cannot tell these two
            // screens apart.
            case "basicInfo":
                screenName = "Basic";
                break;
            case "confirmRequest":
                screenName = "Confirm Request";
                break;
            case "confirmShare":
                screenName = "Share Pet Detail Confirmed";
                break;
            case "lostPetInfo":
                screenName = "Lost Pet Information";
                break;
            case "rewardDetail":
                screenName = "Reward Detail";
                break;
            case "lostPetDetail":
                screenName = "Lost Pet Detail";
                break;
            case "bookAppointment":
                screenName = "Book Appointment";
                break;
            case "requestSuccess":
                screenName = "Medical Record Request Success";
                break;
            case "SendRequestToVet":
                screenName = "SendRequestToVet";
                break;
            // Any other name loses every occurrence of "Fragment", or, only if it has none, every
            // occurrence of "Activity": "MainActivity" becomes "Main", while "FragmentActivity"
            // becomes "Activity" because only the first test applies. A name with neither word is
            // sent as given.
            default:
                if (screenName.contains(("Fragment")))
                    screenName = screenName.replace("Fragment", "");
                else if (screenName.contains(("Activity")))
                    screenName = screenName.replace("Activity", "");
                break;
        }
        // Same error-level log as callTrack, here with the final screen name.
        Log.e(AppAplication.TAG, "callScreen:222 " + screenName + "====" + context);
        // The mapped name is passed as both arguments of screen.
        Analytics.with(context).screen(screenName, screenName);
    }

    /**
     * Each constant needs a case in callTrack; a new one without a case is sent under the initial
     * name set there.
     */
    public static enum TRACK {
        PET_ADDED, PET_REPORTED, PET_ARCHIVED,
        APPOINTMENT_REQUESTED, RECORD_REQUESTED, RECORD_SHARED, DOCUMENT_UPLOADED,
        SERVICES_CTA_CLICKED, FEED_VIEWED,
        UPDATE_PROFILE
    }
}
