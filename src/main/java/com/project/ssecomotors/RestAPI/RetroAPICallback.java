/*
 * Reports a request's outcome (response, failure or no network) to a listener, tagged with an
 * integer call type and an object tag.
 */
package com.project.ssecomotors.RestAPI;

import retrofit2.Call;
import retrofit2.Response;

public interface RetroAPICallback {

    public void onResponse(Call<?> call, Response<?> response, int callType, Object tag);

    public void onFailure(Call<?> call, Throwable t, int callType, Object tag);

    public void onNoNetwork(int callType);

}
