/*
 * Reads the bundled asset Untitled.json into one string. Any failure to open or read it is printed
 * and gives null.
 */
package com.lorvonex.cproject.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class SimulateNetAPI {
    public static String getOriginalFundData(Context con){
        // Stays null if the asset cannot be opened, so callers must handle a null result.
        String jsonstring=null;
        try {
            AssetManager assetManager = con.getAssets();
            InputStream in = assetManager.open("Untitled.json");
            jsonstring = convertStreamToString(in);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return jsonstring;
    }

    private static String convertStreamToString(InputStream is) {
        String result = null;
        try {
            // "\\A" makes the scanner return the whole stream as one token
            Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A");
            // An empty stream has no token, so the result stays null rather than an empty string.
            if (s.hasNext()) result = s.next();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
