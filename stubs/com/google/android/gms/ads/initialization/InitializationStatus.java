// Stand-in for the mobile ads SDK: the initialisation status.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
