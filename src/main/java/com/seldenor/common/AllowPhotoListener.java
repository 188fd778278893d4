/*
 * Contract for callbacks that receive a communication list entry, a profile id and a list position
 * on allow or decline.
 */
package com.seldenor.common;

import app.model.CommunicationListResponse;

public interface AllowPhotoListener {
    void onPhotoAllow(CommunicationListResponse communicationListResponse, String ProfileId, int pos);

    void onPhotoDecline(CommunicationListResponse communicationListResponse, String ProfileId, int pos);
}
