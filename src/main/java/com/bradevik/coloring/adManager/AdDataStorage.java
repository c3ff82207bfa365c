/*
 * Holds the banner, interstitial and app open AdMob unit ids that GetOutAdData reads from the
 * remote config. Values are kept as given and returned by plain getters.
 */
package com.bradevik.coloring.adManager;

public class AdDataStorage {
    private final String AdmobBannerUnitId;
    private final String AdmobInterUnitId;
    private final String AdmobOpenUnitId;

    public AdDataStorage(String admobBannerUnitId, String admobInterUnitId, String admobOpenUnitId) {

        this.AdmobBannerUnitId = admobBannerUnitId;
        this.AdmobInterUnitId = admobInterUnitId;
        this.AdmobOpenUnitId = admobOpenUnitId;
    }

    public String getAdmobBannerUnitId() {
        return this.AdmobBannerUnitId;
    }

    public String getAdmobInterUnitId() {
        return this.AdmobInterUnitId;
    }

    public String getAdmobOpenUnitId() {
        return this.AdmobOpenUnitId;
    }


}
