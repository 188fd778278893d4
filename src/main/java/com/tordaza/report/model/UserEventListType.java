/*
 * Gson type token for List<UserEvent>, used by SessionReport.buildRequest to read user events from
 * a JSON file.
 */
package com.tordaza.report.model;

import com.tordaza.google.gson.reflect.TypeToken;

import java.util.List;

public final class UserEventListType extends TypeToken<List<UserEvent>> {
   public final SessionReport sessionReport;

   public UserEventListType(SessionReport sessionReport) {
      this.sessionReport = sessionReport;
   }
}
