// Stand-in for AppLovin's MAX debugger screen (ads SDK, not served): an empty activity.
package com.applovin.mediation

open class MaxDebuggerAdUnitDetailActivity : android.app.Activity()
