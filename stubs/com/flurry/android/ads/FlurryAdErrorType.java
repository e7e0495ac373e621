package com.flurry.android.ads;

/**
 * Stand-in for Flurry's ad error type (the served Flurry SDK needs AndroidX). Only the stage the
 * stand-in reports.
 */
public enum FlurryAdErrorType {
    FETCH
}
