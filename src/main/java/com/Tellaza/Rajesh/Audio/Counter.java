package com.Tellaza.Rajesh.Audio;

/**
 * State shared by the list screens: the tap counter that paces the interstitial ads, and the
 * interstitial ad unit id.
 */
public class Counter {
    static int count;
    static String strInterAds = "ca-app-pub-3940256099942544/1033173712";
}
