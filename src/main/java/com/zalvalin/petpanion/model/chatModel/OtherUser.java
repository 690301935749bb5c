package com.zalvalin.petpanion.model.chatModel;

/**
 * The other chat participant (the vet); stored like MyUser.
 */
public class OtherUser extends MyUser {
}
