/*
 * Gson type token for List<SslEntry>, used by SessionReport.buildRequest to read SSL entries from
 * JSON.
 */
package com.tordaza.report.model;

import com.tordaza.google.gson.reflect.TypeToken;

import java.util.List;

public final class SslEntryListType extends TypeToken<List<SslEntry>> {
   public final SessionReport sessionReport;

   public SslEntryListType(SessionReport sessionReport) {
      this.sessionReport = sessionReport;
   }
}
