// Stand-in for the mobile ads SDK: an error shown to the full-screen content callback.
package com.google.android.gms.ads;

public class AdError {
}
