package com.seldenor.search;

import android.os.Process;

import com.seldenor.common.Constants;

import app.api.ApiClient;

import app.util.UiHelper;

import app.model.GenericResponse;

import app.params.ApiUrlBuilder;

import retrofit2.Call;

/**
 * Background task that reports the viewed profile ids to the server.
 */
public class SearchResultFragment$26 implements Runnable {
    public final SearchResultFragment this$0;
    public final String val$viewed_ids;

    public SearchResultFragment$26(SearchResultFragment searchresultfragment, String s) {
        this$0 = searchresultfragment;
        val$viewed_ids = s;
    }

    @Override
    public void run() {
        // 10 is Android's background thread priority, so this request stays behind UI work.
        Process.setThreadPriority(10);
        StringBuilder builder = new StringBuilder();
        UiHelper.appendMatriIdThenString(builder, "~");
        // The first argument is the appendMatriIdThenString output followed by
        // Constants.APPVERSIONCODE.
        Call<GenericResponse> viewedProfileAPI = SearchResultFragment.RetroApiCall.getViewedProfileAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("VIEWED_PROFILE", new String[] {
            val$viewed_ids
        })));
        // 1320 tags this call's result for mSearchListener.
        ApiClient.getInstance().enqueue(viewedProfileAPI, this$0.mSearchListener, 1320);
        ApiClient.pendingCalls.add(viewedProfileAPI);
    }
}
