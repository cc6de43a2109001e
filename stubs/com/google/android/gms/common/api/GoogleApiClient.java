// Stand-in for Google Play services' GoogleApiClient. There is no sign-in service here: connect()
// signs in at once and disconnect() signs out.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
	private boolean mConnected;

	public GoogleApiClient(final Context pContext) {
	}

	public void connect() {
		this.mConnected = true;
	}

	public void disconnect() {
		this.mConnected = false;
	}

	public boolean isConnected() {
		return this.mConnected;
	}
}
