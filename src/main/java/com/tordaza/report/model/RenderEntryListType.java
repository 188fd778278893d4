/*
 * Gson type token for List<RenderEntry>, used by SessionReport.buildRequest to read render entries
 * from a JSON file.
 */
package com.tordaza.report.model;

import com.tordaza.google.gson.reflect.TypeToken;

import java.util.List;

public final class RenderEntryListType extends TypeToken<List<RenderEntry>> {
   public final SessionReport sessionReport;

   public RenderEntryListType(SessionReport sessionReport) {
      this.sessionReport = sessionReport;
   }
}
