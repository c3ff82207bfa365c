package com.bradevik.coloring;

import com.bradevik.coloring.adManager.AdDataStorage;

public class Config {

    /**
     * Starts null; read it only after something has assigned it.
     */
    public static AdDataStorage adsData;
    /**
     * The hosted ad-config JSON; the system property coloring.adConfigUrl points runs elsewhere.
     */
    public static final String Json_Data_Url_Hosting  = System.getProperty("coloring.adConfigUrl", "https://drive.google.com/uc?id=YOUR_FILE_ID");
}
