/* Stand-in for the Facebook SDK's error (a sign-in service, not rebuilt). */
package com.facebook.android;

public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
