/*
 * Maps the SDK's integer release codes to printable release names. The public constants give each
 * release a code from 1 to 21, with 0 reserved as an invalid marker. getSDKReleaseName looks a
 * code up in a SparseArray that is filled on its first use and reused afterwards.
 */
package io.esper.devicesdk.utils;

import android.util.SparseArray;

public class EsperSDKVersions {

    /**
     * Never added to the lookup table, so it has no release name.
     */
    public static final int INVALID_VERSION = 0;
    public static final int TESSARION = 1;
    public static final int TESSARION_MR1 = 2;
    public static final int TESSARION_MR2 = 3;
    public static final int TESSARION_MR3 = 4;
    public static final int TESSARION_MR4 = 5;
    public static final int TESSARION_MR5 = 6;
    public static final int TESSARION_MR6 = 7;
    public static final int TESSARION_MR7 = 8;
    public static final int TESSARION_MR8 = 9;
    public static final int TESSARION_MR9 = 10;
    public static final int TESSARION_MR10 = 11;
    public static final int TESSARION_MR11 = 12;
    public static final int TESSARION_MR12 = 13;
    public static final int SUNFYRE = 14;
    public static final int SUNFYRE_V2 = 15;
    public static final int SUNFYRE_V3 = 16;
    public static final int SUNFYRE_V4 = 17;
    public static final int SUNFYRE_V5 = 18;
    public static final int SUNFYRE_V6 = 19;
    public static final int SUNFYRE_V7 = 20;
    public static final int SUNFYRE_V8 = 21;

    /**
     * Stays null until the first getSDKReleaseName call, which fills it in
     * getSupportedSdkVersions.
     */
    private static SparseArray<String> supportedSdkVersions;

    /**
     * For a missing key, get returns null and String.valueOf(Object) turns it into the text "null"
     * rather than throwing. For example, 14 gives "SUNFYRE", while 0 or 22 give "null".
     */
    public static String getSDKReleaseName(int key){
        return String.valueOf(getSupportedSdkVersions().get(key));
    }

    private static SparseArray<String> getSupportedSdkVersions(){
        // The null check fills the table only on the first call; later calls return the same
        // populated instance.
        if(supportedSdkVersions == null){
            supportedSdkVersions = new SparseArray<String>();
            // Each name is the spelling of its constant's identifier, and the keys run 1 through
            // 21 in order. A new release constant needs a matching put here, or its lookup yields
            // "null".
            supportedSdkVersions.put(TESSARION, "TESSARION");
            supportedSdkVersions.put(TESSARION_MR1, "TESSARION_MR1");
            supportedSdkVersions.put(TESSARION_MR2, "TESSARION_MR2");
            supportedSdkVersions.put(TESSARION_MR3, "TESSARION_MR3");
            supportedSdkVersions.put(TESSARION_MR4, "TESSARION_MR4");
            supportedSdkVersions.put(TESSARION_MR5, "TESSARION_MR5");
            supportedSdkVersions.put(TESSARION_MR6, "TESSARION_MR6");
            supportedSdkVersions.put(TESSARION_MR7, "TESSARION_MR7");
            supportedSdkVersions.put(TESSARION_MR8, "TESSARION_MR8");
            supportedSdkVersions.put(TESSARION_MR9, "TESSARION_MR9");
            supportedSdkVersions.put(TESSARION_MR10, "TESSARION_MR10");
            supportedSdkVersions.put(TESSARION_MR11, "TESSARION_MR11");
            supportedSdkVersions.put(TESSARION_MR12, "TESSARION_MR12");
            supportedSdkVersions.put(SUNFYRE, "SUNFYRE");
            supportedSdkVersions.put(SUNFYRE_V2, "SUNFYRE_V2");
            supportedSdkVersions.put(SUNFYRE_V3, "SUNFYRE_V3");
            supportedSdkVersions.put(SUNFYRE_V4, "SUNFYRE_V4");
            supportedSdkVersions.put(SUNFYRE_V5, "SUNFYRE_V5");
            supportedSdkVersions.put(SUNFYRE_V6, "SUNFYRE_V6");
            supportedSdkVersions.put(SUNFYRE_V7, "SUNFYRE_V7");
            supportedSdkVersions.put(SUNFYRE_V8, "SUNFYRE_V8");
        }
        return supportedSdkVersions;
    }
}
