/*
 * Holds the channel name as a mutable static string, initially mi.
 */
package com.vellalia.sdk;

public class Contants {
	
	public static String CHANNEL = "mi";
	
	public Contants () {}
}
