package com.zalvalin.petpanion.model.respDTO.healthWellnessRes;

import com.zalvalin.petpanion.model.respDTO.petDetailsRes.HealthIssueName;

/**
 * A health issue offered by the health wellness questions; the same record as HealthIssueName.
 */
public class HealthIssueList extends HealthIssueName {
}
