/*
 * Turns ad-unit lifecycle events into numbered analytics records and passes them to an event
 * reporter. The constructor fixes the ad unit and source and picks the reporter implementation
 * from the ad unit. It then fills one event-to-code table for each supported ad unit and builds
 * the six handler objects, each given this instance. When an event arrives, report looks it up in
 * the table for this ad unit and lets the pair choose a code by source. It drops the event when
 * the result is -1; otherwise it merges provider data with the caller's parameters into a JSON
 * payload and tracks it. Within this class the tables are filled only in the constructor and only
 * read afterwards.
 */
package com.ironsource.mediationsdk.adunit.state;

import com.ironsource.environment.events.EventData;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.DefaultEventReporter;
import com.ironsource.mediationsdk.events.EventReporter;
import com.ironsource.mediationsdk.events.OfferwallEventReporter;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Holds the fixed configuration for one ad unit and one source. The four code tables are rebuilt
 * in every constructor call, so each instance carries its own maps rather than sharing them with
 * other instances.
 */
public final class AdUnitEventReporter {
    // Marks an event that is not reported
    private static final int INVALID = -1;

    /**
     * Chooses which table report consults. OFFERWALL has no table, so for that unit every report
     * call stops at the -1 check, even though the constructor still gives it a reporter.
     */
    public final IronSource.AD_UNIT adUnit;
    /**
     * Passed to getCode on each lookup, so the same event can map to a different code, or to -1,
     * depending on whether the instance was built for MEDIATION or PROVIDER.
     */
    public final Source source;
    /**
     * Fixed at construction; every event that gets past the code check goes through its track
     * method.
     */
    public final EventReporter eventReporter;
    /**
     * Left non-final and may be null. Report skips provider data when it is null, and a
     * replacement only affects report calls made after it.
     */
    public AdUnitDataProvider dataProvider;

    /**
     * Each map reference is final, but its entries are ordinary HashMap contents. An event missing
     * from the map for this ad unit is treated the same as one whose code is -1.
     */
    public final HashMap<AdUnitEvent, EventCodePair> interstitialEventCodes;
    public final HashMap<AdUnitEvent, EventCodePair> rewardedEventCodes;
    public final HashMap<AdUnitEvent, EventCodePair> bannerEventCodes;
    public final HashMap<AdUnitEvent, EventCodePair> nativeAdEventCodes;
    
    /**
     * Handler fields are non-final and are assigned at the end of the constructor; each handler
     * receives this reporter.
     */
    public InterstitialEventHandler interstitialHandler;
    public RewardedEventHandler rewardedHandler;
    public BannerEventHandler bannerHandler;
    public NativeAdEventHandler nativeAdHandler;
    public OfferwallEventHandler offerwallHandler;
    public ImpressionEventHandler impressionHandler;

    /**
     * Selects the code within each pair. It is stored once and does not change for an instance.
     */
    public enum Source {
        MEDIATION,
        PROVIDER
    }

    /**
     * adUnit must not be null, since equals is called on it before anything else runs.
     */
    public AdUnitEventReporter(IronSource.AD_UNIT adUnit, Source source, AdUnitDataProvider dataProvider) {
        this.adUnit = adUnit;
        this.source = source;
        this.dataProvider = dataProvider;

        // REWARDED_VIDEO and OFFERWALL both take the offerwall reporter; interstitial, banner,
        // native ad and any other unit take the default one.
        if (adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL)) {
            eventReporter = OfferwallEventReporter.create();
        } else {
            eventReporter = DefaultEventReporter.create();
        }
        
        // Interstitial table. A pair with -1 in one slot is sent for one source only. For example,
        // SESSION_CAPPED is (-1, 2401), so getCode gives 2401 for one source and -1 for the other,
        // and in the second case report sends nothing.
        interstitialEventCodes = new HashMap<>();
        interstitialEventCodes.put(AdUnitEvent.INIT_STARTED, new EventCodePair(82312, INVALID));
        interstitialEventCodes.put(AdUnitEvent.INIT_ENDED, new EventCodePair(82313, INVALID));
        interstitialEventCodes.put(AdUnitEvent.SESSION_CAPPED, new EventCodePair(INVALID, 2401));
        interstitialEventCodes.put(AdUnitEvent.PLACEMENT_CAPPED, new EventCodePair(2400, INVALID));
        interstitialEventCodes.put(AdUnitEvent.AUCTION_REQUEST, new EventCodePair(2000, INVALID));
        interstitialEventCodes.put(AdUnitEvent.AUCTION_SUCCESS, new EventCodePair(2301, INVALID));
        interstitialEventCodes.put(AdUnitEvent.AUCTION_FAILED, new EventCodePair(2300, INVALID));
        interstitialEventCodes.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventCodePair(2310, INVALID));
        interstitialEventCodes.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventCodePair(2311, INVALID));
        // INIT_SUCCESS and INIT_FAILED hold -1 in both slots in all four tables, so they are
        // listed but never sent.
        interstitialEventCodes.put(AdUnitEvent.INIT_SUCCESS, new EventCodePair(INVALID, INVALID));
        interstitialEventCodes.put(AdUnitEvent.INIT_FAILED, new EventCodePair(INVALID, INVALID));
        interstitialEventCodes.put(AdUnitEvent.SHOW_AD_SUCCESS, new EventCodePair(INVALID, 2202));
        interstitialEventCodes.put(AdUnitEvent.AD_OPENED, new EventCodePair(INVALID, 2005));
        interstitialEventCodes.put(AdUnitEvent.AD_CLOSED, new EventCodePair(INVALID, 2204));
        interstitialEventCodes.put(AdUnitEvent.AD_CLICKED, new EventCodePair(INVALID, 2006));
        // LOAD_AD has two different codes, so it is sent for both sources with a different number:
        // 2001 for one and 2002 for the other.
        interstitialEventCodes.put(AdUnitEvent.LOAD_AD, new EventCodePair(2001, 2002));
        interstitialEventCodes.put(AdUnitEvent.LOAD_AD_SUCCESS, new EventCodePair(2004, 2003));
        interstitialEventCodes.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodePair(2110, 2200));
        interstitialEventCodes.put(AdUnitEvent.LOAD_AD_NO_FILL, new EventCodePair(INVALID, 2213));
        interstitialEventCodes.put(AdUnitEvent.SHOW_AD, new EventCodePair(2100, 2201));
        interstitialEventCodes.put(AdUnitEvent.SHOW_AD_FAILED, new EventCodePair(2111, 2203));
        interstitialEventCodes.put(AdUnitEvent.AD_UNIT_CAPPED, new EventCodePair(2303, INVALID));
        interstitialEventCodes.put(AdUnitEvent.COLLECT_TOKEN, new EventCodePair(2320, INVALID));
        interstitialEventCodes.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventCodePair(2321, INVALID));
        interstitialEventCodes.put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventCodePair(2322, INVALID));
        interstitialEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventCodePair(2020, INVALID));
        interstitialEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCodePair(2021, INVALID));
        interstitialEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventCodePair(2022, INVALID));
        interstitialEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCodePair(2023, INVALID));
        // Troubleshooting entries use the same code in both slots, so the source does not change
        // the number sent.
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodePair(82040, 82040));
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodePair(82041, 82041));
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodePair(82050, 82050));
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodePair(82051, 82051));
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodePair(82060, 82060));
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodePair(82061, 82061));
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodePair(82070, 82070));
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodePair(82071, 82071));
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodePair(82074, 82074));
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodePair(82075, 82075));
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodePair(82073, 82073));
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodePair(82072, 82072));
        // The same 88001 appears for this event in all four tables, so this number alone does not
        // show which ad unit sent it.
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodePair(88001, 88001));
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCodePair(88002, 88002));
        // Like INIT_STARTED and INIT_ENDED, this entry has -1 in its second slot, so it is sent
        // for one source only.
        interstitialEventCodes.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodePair(82317, INVALID));

        // Rewarded table, the only one with AD_VISIBLE, AD_STARTED, AD_ENDED, AD_REWARDED, the two
        // availability events, LOAD_AD_FAILED, SHOW_AD_CHANCE and three extra troubleshooting
        // events. It has no SHOW_AD_SUCCESS and no TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR,
        // so those events are dropped for rewarded video.
        rewardedEventCodes = new HashMap<>();
        rewardedEventCodes.put(AdUnitEvent.INIT_STARTED, new EventCodePair(81312, INVALID));
        rewardedEventCodes.put(AdUnitEvent.INIT_ENDED, new EventCodePair(81313, INVALID));
        rewardedEventCodes.put(AdUnitEvent.SESSION_CAPPED, new EventCodePair(INVALID, 1401));
        rewardedEventCodes.put(AdUnitEvent.PLACEMENT_CAPPED, new EventCodePair(1400, INVALID));
        rewardedEventCodes.put(AdUnitEvent.AUCTION_REQUEST, new EventCodePair(1300, INVALID));
        rewardedEventCodes.put(AdUnitEvent.AUCTION_SUCCESS, new EventCodePair(1302, INVALID));
        rewardedEventCodes.put(AdUnitEvent.AUCTION_FAILED, new EventCodePair(1301, INVALID));
        rewardedEventCodes.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventCodePair(1310, INVALID));
        rewardedEventCodes.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventCodePair(1311, INVALID));
        rewardedEventCodes.put(AdUnitEvent.INIT_SUCCESS, new EventCodePair(INVALID, INVALID));
        rewardedEventCodes.put(AdUnitEvent.INIT_FAILED, new EventCodePair(INVALID, INVALID));
        rewardedEventCodes.put(AdUnitEvent.AD_VISIBLE, new EventCodePair(INVALID, 1206));
        rewardedEventCodes.put(AdUnitEvent.AD_OPENED, new EventCodePair(INVALID, 1005));
        rewardedEventCodes.put(AdUnitEvent.AD_CLOSED, new EventCodePair(INVALID, 1203));
        rewardedEventCodes.put(AdUnitEvent.AD_STARTED, new EventCodePair(INVALID, 1204));
        rewardedEventCodes.put(AdUnitEvent.AD_ENDED, new EventCodePair(INVALID, 1205));
        rewardedEventCodes.put(AdUnitEvent.AD_CLICKED, new EventCodePair(INVALID, 1006));
        rewardedEventCodes.put(AdUnitEvent.AD_REWARDED, new EventCodePair(INVALID, 1010));
        // A change in availability is split into two events, one for each new value, and each has
        // its own pair of codes.
        rewardedEventCodes.put(AdUnitEvent.AD_AVAILABILITY_CHANGED_TRUE, new EventCodePair(1111, 1207));
        rewardedEventCodes.put(AdUnitEvent.AD_AVAILABILITY_CHANGED_FALSE, new EventCodePair(1112, 1208));
        rewardedEventCodes.put(AdUnitEvent.LOAD_AD, new EventCodePair(1000, 1001));
        rewardedEventCodes.put(AdUnitEvent.LOAD_AD_SUCCESS, new EventCodePair(1003, 1002));
        rewardedEventCodes.put(AdUnitEvent.LOAD_AD_FAILED, new EventCodePair(INVALID, 1200));
        rewardedEventCodes.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodePair(1220, 1212));
        rewardedEventCodes.put(AdUnitEvent.LOAD_AD_NO_FILL, new EventCodePair(INVALID, 1213));
        rewardedEventCodes.put(AdUnitEvent.SHOW_AD, new EventCodePair(1100, 1201));
        rewardedEventCodes.put(AdUnitEvent.SHOW_AD_CHANCE, new EventCodePair(INVALID, 1209));
        rewardedEventCodes.put(AdUnitEvent.SHOW_AD_FAILED, new EventCodePair(1113, 1202));
        rewardedEventCodes.put(AdUnitEvent.AD_UNIT_CAPPED, new EventCodePair(1303, INVALID));
        rewardedEventCodes.put(AdUnitEvent.COLLECT_TOKEN, new EventCodePair(1320, INVALID));
        rewardedEventCodes.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventCodePair(1321, INVALID));
        rewardedEventCodes.put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventCodePair(1322, INVALID));
        rewardedEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventCodePair(1020, INVALID));
        // In the interstitial table these three token-result events have -1 in the second slot.
        // Here both slots carry the same code, so they are sent for either source.
        rewardedEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCodePair(1021, 1021));
        rewardedEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventCodePair(1022, 1022));
        rewardedEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCodePair(1023, 1023));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodePair(81040, 81040));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodePair(81041, 81041));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodePair(81050, 81050));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodePair(81051, 81051));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodePair(81060, 81060));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodePair(81061, 81061));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodePair(81070, 81070));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodePair(81071, 81071));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodePair(81074, 81074));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodePair(81075, 81075));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodePair(81073, 81073));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodePair(81072, 81072));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodePair(88001, 88001));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodePair(81317, INVALID));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_LOAD_FAILED, new EventCodePair(81001, 81001));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventCodePair(81318, 81318));
        rewardedEventCodes.put(AdUnitEvent.TROUBLESHOOT_AD_EXPIRED, new EventCodePair(81323, 81323));

        // Banner table, the only one with reload events, SKIP_RELOAD_AD and the screen-related
        // events. It has no SESSION_CAPPED entry and no show entries, so those events are dropped
        // for banners.
        bannerEventCodes = new HashMap<>();
        bannerEventCodes.put(AdUnitEvent.INIT_STARTED, new EventCodePair(83312, INVALID));
        bannerEventCodes.put(AdUnitEvent.INIT_ENDED, new EventCodePair(83313, INVALID));
        bannerEventCodes.put(AdUnitEvent.PLACEMENT_CAPPED, new EventCodePair(3400, INVALID));
        bannerEventCodes.put(AdUnitEvent.AUCTION_REQUEST, new EventCodePair(3500, INVALID));
        bannerEventCodes.put(AdUnitEvent.AUCTION_SUCCESS, new EventCodePair(3502, INVALID));
        bannerEventCodes.put(AdUnitEvent.AUCTION_FAILED, new EventCodePair(3501, INVALID));
        bannerEventCodes.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventCodePair(3510, INVALID));
        bannerEventCodes.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventCodePair(3511, INVALID));
        bannerEventCodes.put(AdUnitEvent.INIT_SUCCESS, new EventCodePair(INVALID, INVALID));
        bannerEventCodes.put(AdUnitEvent.INIT_FAILED, new EventCodePair(INVALID, INVALID));
        // Unlike the interstitial and rewarded opens and clicks, banner opens and clicks carry a
        // code in both slots, so they are sent for either source.
        bannerEventCodes.put(AdUnitEvent.AD_OPENED, new EventCodePair(3119, 3009));
        bannerEventCodes.put(AdUnitEvent.AD_CLICKED, new EventCodePair(3112, 3008));
        bannerEventCodes.put(AdUnitEvent.LOAD_AD, new EventCodePair(3001, 3002));
        bannerEventCodes.put(AdUnitEvent.RELOAD_AD, new EventCodePair(3011, 3012));
        bannerEventCodes.put(AdUnitEvent.LOAD_AD_SUCCESS, new EventCodePair(3110, 3005));
        bannerEventCodes.put(AdUnitEvent.RELOAD_AD_SUCCESS, new EventCodePair(3116, 3015));
        bannerEventCodes.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodePair(3111, 3300));
        bannerEventCodes.put(AdUnitEvent.RELOAD_AD_FAILED_WITH_REASON, new EventCodePair(3201, 3301));
        bannerEventCodes.put(AdUnitEvent.LOAD_AD_NO_FILL, new EventCodePair(INVALID, 3306));
        bannerEventCodes.put(AdUnitEvent.RELOAD_AD_NO_FILL, new EventCodePair(INVALID, 3307));
        bannerEventCodes.put(AdUnitEvent.AD_UNIT_CAPPED, new EventCodePair(3506, INVALID));
        bannerEventCodes.put(AdUnitEvent.COLLECT_TOKEN, new EventCodePair(3520, INVALID));
        bannerEventCodes.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventCodePair(3521, INVALID));
        bannerEventCodes.put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventCodePair(3522, INVALID));
        bannerEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventCodePair(3020, INVALID));
        bannerEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCodePair(3021, 3021));
        bannerEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventCodePair(3022, 3022));
        bannerEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCodePair(3023, 3023));
        // DESTROY_AD appears only here and in the native ad table.
        bannerEventCodes.put(AdUnitEvent.DESTROY_AD, new EventCodePair(3100, 3305));
        bannerEventCodes.put(AdUnitEvent.SKIP_RELOAD_AD, new EventCodePair(3200, INVALID));
        bannerEventCodes.put(AdUnitEvent.AD_LEFT_APPLICATION, new EventCodePair(3115, 3304));
        bannerEventCodes.put(AdUnitEvent.AD_PRESENT_SCREEN, new EventCodePair(3113, 3302));
        bannerEventCodes.put(AdUnitEvent.AD_DISMISS_SCREEN, new EventCodePair(3114, 3303));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodePair(83040, 83040));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodePair(83041, 83041));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodePair(83050, 83050));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodePair(83051, 83051));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodePair(83060, 83060));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodePair(83061, 83061));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodePair(83070, 83070));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodePair(83071, 83071));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS, new EventCodePair(83074, 83074));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED, new EventCodePair(83075, 83075));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodePair(83073, 83073));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_OPENED, new EventCodePair(83076, 83076));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodePair(83072, 83072));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodePair(88001, 88001));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCodePair(88002, 88002));
        bannerEventCodes.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodePair(83317, INVALID));

        // Native ad table. It follows the banner table closely but has no reload, screen,
        // SKIP_RELOAD_AD or show entries.
        nativeAdEventCodes = new HashMap<>();
        nativeAdEventCodes.put(AdUnitEvent.INIT_STARTED, new EventCodePair(84312, INVALID));
        nativeAdEventCodes.put(AdUnitEvent.INIT_ENDED, new EventCodePair(84313, INVALID));
        nativeAdEventCodes.put(AdUnitEvent.PLACEMENT_CAPPED, new EventCodePair(4400, INVALID));
        nativeAdEventCodes.put(AdUnitEvent.AUCTION_REQUEST, new EventCodePair(4500, INVALID));
        nativeAdEventCodes.put(AdUnitEvent.AUCTION_SUCCESS, new EventCodePair(4502, INVALID));
        nativeAdEventCodes.put(AdUnitEvent.AUCTION_FAILED, new EventCodePair(4501, INVALID));
        nativeAdEventCodes.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventCodePair(4510, INVALID));
        nativeAdEventCodes.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventCodePair(4511, INVALID));
        nativeAdEventCodes.put(AdUnitEvent.INIT_SUCCESS, new EventCodePair(INVALID, INVALID));
        nativeAdEventCodes.put(AdUnitEvent.INIT_FAILED, new EventCodePair(INVALID, INVALID));
        nativeAdEventCodes.put(AdUnitEvent.AD_OPENED, new EventCodePair(4119, 4009));
        nativeAdEventCodes.put(AdUnitEvent.AD_CLICKED, new EventCodePair(4112, 4008));
        nativeAdEventCodes.put(AdUnitEvent.LOAD_AD, new EventCodePair(4001, 4002));
        nativeAdEventCodes.put(AdUnitEvent.LOAD_AD_SUCCESS, new EventCodePair(4110, 4005));
        nativeAdEventCodes.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodePair(4111, 4300));
        nativeAdEventCodes.put(AdUnitEvent.LOAD_AD_NO_FILL, new EventCodePair(INVALID, 4306));
        nativeAdEventCodes.put(AdUnitEvent.AD_UNIT_CAPPED, new EventCodePair(4506, INVALID));
        // Here COLLECT_TOKEN has a code in both slots; in the other three tables its second slot
        // is -1.
        nativeAdEventCodes.put(AdUnitEvent.COLLECT_TOKEN, new EventCodePair(4520, 4020));
        nativeAdEventCodes.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, new EventCodePair(4521, INVALID));
        nativeAdEventCodes.put(AdUnitEvent.COLLECT_TOKENS_FAILED, new EventCodePair(4522, INVALID));
        nativeAdEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, new EventCodePair(4020, INVALID));
        nativeAdEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, new EventCodePair(4021, 4021));
        nativeAdEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, new EventCodePair(4022, 4022));
        nativeAdEventCodes.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, new EventCodePair(4023, 4023));
        nativeAdEventCodes.put(AdUnitEvent.DESTROY_AD, new EventCodePair(4100, 4305));
        nativeAdEventCodes.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodePair(84040, 84040));
        nativeAdEventCodes.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodePair(84041, 84041));
        nativeAdEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodePair(84050, 84050));
        nativeAdEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodePair(84051, 84051));
        nativeAdEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodePair(84060, 84060));
        nativeAdEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodePair(84061, 84061));
        nativeAdEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodePair(84070, 84070));
        nativeAdEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodePair(84071, 84071));
        nativeAdEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodePair(84073, 84073));
        nativeAdEventCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_OPENED, new EventCodePair(84076, 84076));
        nativeAdEventCodes.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodePair(84072, 84072));
        nativeAdEventCodes.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodePair(88001, 88001));
        nativeAdEventCodes.put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCodePair(88002, 88002));
        nativeAdEventCodes.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodePair(84317, INVALID));

        // Handlers are built last, after the tables and reporter exist. Each handler's constructor
        // runs while the handler fields assigned after it are still null, so a handler cannot rely
        // on a sibling handler during its own construction.
        interstitialHandler = new InterstitialEventHandler(this);
        rewardedHandler = new RewardedEventHandler(this);
        bannerHandler = new BannerEventHandler(this);
        nativeAdHandler = new NativeAdEventHandler(this);
        offerwallHandler = new OfferwallEventHandler(this);
        impressionHandler = new ImpressionEventHandler(this);
    }

    /**
     * timestamp is passed through unchanged; extraParams may be null or empty.
     */
    public final void report(AdUnitEvent event, HashMap<String, String> extraParams, long timestamp) {
        // Starts at -1 so that an unmatched ad unit, an unknown event or a failed lookup all end
        // at the return below.
        int mCode = INVALID;

        try {
            // The branches are exclusive on adUnit, and the containsKey check keeps get from
            // returning null for events absent from the chosen table. Example: a BANNER instance
            // asked for SHOW_AD finds no key, skips every branch and leaves the code at -1.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(adUnit) && interstitialEventCodes.containsKey(event)) {
                mCode = interstitialEventCodes.get(event).getCode(source);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(adUnit) && rewardedEventCodes.containsKey(event)) {
                mCode = rewardedEventCodes.get(event).getCode(source);
            } else if (IronSource.AD_UNIT.BANNER.equals(adUnit) && bannerEventCodes.containsKey(event)) {
                mCode = bannerEventCodes.get(event).getCode(source);
            } else if (IronSource.AD_UNIT.NATIVE_AD.equals(adUnit) && nativeAdEventCodes.containsKey(event)) {
                mCode = nativeAdEventCodes.get(event).getCode(source);
            }
        } catch (Exception e) {
            // A failure inside getCode is printed and swallowed. mCode is assigned only after
            // getCode returns, so it stays -1 and the event is dropped instead of the exception
            // reaching the caller.
            e.printStackTrace();
        }

        // With -1 nothing is sent, and the data provider is never consulted.
        if (INVALID == mCode) return;

        // Built only for events that passed the code check. Both inputs hold String values, but
        // the map is typed for the JSON constructor.
        HashMap<String, Object> eventData = new HashMap<>();

        if (dataProvider != null) {
            // The provider receives the event itself, so the data it returns can differ from one
            // event to the next.
            HashMap<String, String> data = dataProvider.getData(event);
            eventData.putAll(data);
        }

        // Copied after the provider data, so for a duplicate key the caller's value replaces the
        // provider's.
        if (extraParams != null && !extraParams.isEmpty()) {
            eventData.putAll(extraParams);
        }

        // The payload is a JSON object built from the merged map; if neither input added anything,
        // it is an empty object.
        EventData data = new EventData(mCode, timestamp, new JSONObject(eventData));

        // Hands the record to the reporter chosen in the constructor by ad unit.
        eventReporter.track(data);
    }
}
