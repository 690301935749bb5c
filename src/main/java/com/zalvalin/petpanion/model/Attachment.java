package com.zalvalin.petpanion.model;

import java.io.Serializable;

/**
 * An attachment of the payment screen. CardListActivity only declares a list of them.
 */
public class Attachment implements Serializable {
}
