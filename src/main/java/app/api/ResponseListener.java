package app.api;

import retrofit2.Response;

/**
 * Receives the outcome of a call sent through ApiClient.enqueue, tagged with the request id the
 * caller gave. A reply with HTTP 200 and a body arrives in onReceiveResult; a transport failure
 * ("1"), a non-200 status ("2"), an empty body ("3") or a server error (ERRCODE "500", "501" or "666")
 * arrives in onReceiveError.
 */
public interface ResponseListener {

    void onReceiveResult(int requestId, Response response, String requestName);

    void onReceiveError(int requestId, String errorCode);
}
