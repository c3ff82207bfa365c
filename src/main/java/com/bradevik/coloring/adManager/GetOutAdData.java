/*
 * Fetches the ad config JSON from Config.Json_Data_Url_Hosting with Volley, stores the three AdMob
 * unit ids in Config.adsData and reports through a callback. Each loadAllData call counts one
 * request, and each success or error counts one response. onDataLoaded fires only when the two
 * counts match, so with overlapping calls only the success that balances them reports. Network
 * errors and parse failures go to onErrorResponse.
 */
package com.bradevik.coloring.adManager;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bradevik.coloring.Config;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOutAdData {

    Context context;
    /**
     * One policy is shared by every request from this instance: an 8000 ms timeout, and
     * CustomRetryPolicy.retry rethrows every error, so there are no retries.
     */
    CustomRetryPolicy customRetryPolicy = new CustomRetryPolicy(8000, 2);
    private int numRequests = 0;
    private int numResponses = 0;

    public GetOutAdData(Context context) {
        this.context = context;
    }

    public void loadAllData(final CallBackOnDataLoaded callBackOnDataLoaded) {
        // Counted before the request is queued, so a response can never find the counts equal too
        // early.
        numRequests += 1;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Config.Json_Data_Url_Hosting,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        numResponses += 1;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Path: "Ads Controller", then "Ads Units", then "Admob". A missing
                            // key or a wrong type throws JSONException and lands in the catch.
                            JSONObject jsonRoot = jsonObject.getJSONObject("Ads Controller");
                            JSONObject jsonAdsUnits = jsonRoot.getJSONObject("Ads Units");
                            JSONObject jsonAdmob = jsonAdsUnits.getJSONObject("Admob");
                            String Bannerid = jsonAdmob.getString("BannerId");
                            String Interstitialid = jsonAdmob.getString("InterstitialId");
                            String appopenid = jsonAdmob.getString("AppOpenId");

                            // AppOpenManager copies the open unit id into a static constant when
                            // that class first loads, so replacing the value later does not reach
                            // it.
                            Config.adsData = new AdDataStorage(Bannerid, Interstitialid, appopenid);

                        } catch (JSONException e) {
                            // On a parse failure, Config.adsData keeps its previous value and the
                            // failure is reported as an error.
                            Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
                            // The return skips the count check, so a parse failure never also
                            // reports onDataLoaded.
                            callBackOnDataLoaded.onErrorResponse(new ParseError(e));
                            return;
                        }
                        // Example: two calls overlap, so requests is 2. The first success makes
                        // responses 1 and reports nothing; the second makes it 2 and calls
                        // onDataLoaded.
                        if (numRequests == numResponses) {
                            callBackOnDataLoaded.onDataLoaded();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is answered too, so the counts still match on the next success.
                numResponses += 1;
                callBackOnDataLoaded.onErrorResponse(error);
            }
        });

        stringRequest.setRetryPolicy(customRetryPolicy);
        // Each call builds a new request queue for this one request.
        Volley.newRequestQueue(context).add(stringRequest);
    }


    /**
     * Volley delivers both methods on the main thread, so callers may touch views directly.
     */
    public interface CallBackOnDataLoaded {
        void onDataLoaded();

        void onErrorResponse(VolleyError volleyError);
    }
}
