// Stand-in for the mobile ads service, which is not rebuilt here: since no ad loads, no ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
