package com.zalvalin.petpanion.model.respDTO.respBehaviour;

import com.zalvalin.petpanion.model.respDTO.happinessWellnessRes.BehaviourIssueList;

/**
 * A behaviour issue of the look-up list; the same record as BehaviourIssueList.
 */
public class BehaviourDto extends BehaviourIssueList {
}
