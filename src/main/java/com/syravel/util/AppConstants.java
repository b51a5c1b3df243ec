/*
 * Holds one mutable, publicly shared base URL string as a static field.
 */
package com.syravel.util;

public class AppConstants {

	public static String mainurl = "http://eventhall.example/";

}
