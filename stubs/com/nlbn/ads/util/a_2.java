// Stands in for one of the ads SDK's helper singletons (the app only creates it and keeps it in c).
package com.nlbn.ads.util;

public class a_2 {
    public static a_2 c;
}
