/*
 * Declares no fields, so Gson writes an instance as an empty JSON object.
 */
package com.zalvalin.petpanion.model;

public class StripeDump {

}
