package com.zalvalin.petpanion.model;

/**
 * One row of the recorded-calls list (recordedWithUsersList, response.data[]): the vet the user
 * had recorded calls with. The row is a vet user record, so it takes the keys and getters of
 * FindVetData (f_name, l_name, user_image, address, vet_user_id).
 */
public class AllCallRecordingListModel extends FindVetData {
}
