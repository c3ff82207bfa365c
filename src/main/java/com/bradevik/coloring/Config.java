package com.bradevik.coloring;

import com.bradevik.coloring.adManager.AdDataStorage;

public class Config {

    /**
     * Starts null; read it only after something has assigned it.
     */
    public static AdDataStorage adsData;
    public static final String Json_Data_Url_Hosting  = "https://drive.google.com/uc?id=YOUR_FILE_ID";
}
