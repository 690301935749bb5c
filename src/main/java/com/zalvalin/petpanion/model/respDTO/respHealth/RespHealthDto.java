package com.zalvalin.petpanion.model.respDTO.respHealth;

import com.zalvalin.petpanion.model.respDTO.petDetailsRes.HealthIssueName;

/**
 * A health issue of the look-up list or of the pet; the same record as HealthIssueName.
 */
public class RespHealthDto extends HealthIssueName {

    private String HealthName;

    public RespHealthDto(Integer healthIssueId, Integer pet_type, String healthIssueName, Integer status, String createdAt, String updatedAt) {
        setHealthIssueId(healthIssueId);
        setPetType(pet_type);
        setHealthIssueName(healthIssueName);
        setStatus(status);
        setCreatedAt(createdAt);
        setUpdatedAt(updatedAt);
    }

    public String getHealthName() {
        return HealthName != null ? HealthName : getHealthIssueName();
    }

    public Integer getPet_type() {
        return getPetType();
    }
}
