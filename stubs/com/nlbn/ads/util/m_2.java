// Stands in for one of the ads SDK's helper singletons (the app only creates it and keeps it in c).
package com.nlbn.ads.util;

public class m_2 {
    public static m_2 c;
}
