/*
 * A single public static, non-final String set to "1.0"; any code in the process can read or
 * overwrite it.
 */
package com.lordera.oileshopbuyer.bean;

public class DataRelayUtil {
    public static String version="1.0";

}
