/*
 * Declares a public class that has no fields or methods.
 */
package com.example.expoui.datadownloader;

public class StaffLoginFormDownloaer {

}
