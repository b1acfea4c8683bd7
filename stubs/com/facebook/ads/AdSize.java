// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
