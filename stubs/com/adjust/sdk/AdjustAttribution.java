// Stands in for the Adjust SDK's attribution (the fields the app reads).
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
}
