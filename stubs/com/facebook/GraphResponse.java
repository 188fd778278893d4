// Stand-in for the Facebook SDK (a sign-in service: not run here, no Facebook app or network).
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    public final JSONObject jsonObject;

    public GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
