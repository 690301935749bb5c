package com.zalvalin.petpanion.model;

/**
 * One time slot shown by AvailabilityListAdapter; an availability slot with the keys of
 * AvailabilityTimeList.
 */
public class TimeList extends AvailabilityTimeList {
}
