/*
 * Maps each IronSource AD_UNIT ordinal to a fixed case number from 1 to 4, so switches can branch
 * on stable ints. The array is sized from values(), and any ordinal not listed keeps 0. Each
 * assignment has its own try block, so if the SDK lacks a constant, the NoSuchFieldError is
 * swallowed and the remaining entries are still filled.
 */
package mediation.services;

import com.ironsource.mediationsdk.IronSource;

public abstract class AdUnitSwitchMap {
    public static final int[] $SwitchMap$com$ironsource$mediationsdk$IronSource$AD_UNIT = new int[IronSource.AD_UNIT.values().length];

    static {
        try {
            $SwitchMap$com$ironsource$mediationsdk$IronSource$AD_UNIT[IronSource.AD_UNIT.REWARDED_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ironsource$mediationsdk$IronSource$AD_UNIT[IronSource.AD_UNIT.INTERSTITIAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ironsource$mediationsdk$IronSource$AD_UNIT[IronSource.AD_UNIT.BANNER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ironsource$mediationsdk$IronSource$AD_UNIT[IronSource.AD_UNIT.NATIVE_AD.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
