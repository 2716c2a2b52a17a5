/*
 * Wraps one status string, fixed at construction and exposed read-only.
 */
package com.evbevio.yundanche.main.model;

public class CertificationEvent {
    private String status;

    public CertificationEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
