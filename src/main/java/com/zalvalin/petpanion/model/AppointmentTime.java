package com.zalvalin.petpanion.model;

/**
 * The "appointment_time" object of an appointment: the booked availability slot, with the same
 * keys as AvailabilityTimeList (availability_start_time, availability_end_time, ...).
 */
public class AppointmentTime extends AvailabilityTimeList {
}
