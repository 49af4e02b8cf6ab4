// Stand-in for the ironSource SDK's MediationServices (ads SDK, not served): built with no config.
package com.ironsource.mediationsdk.services

class MediationServices(val config: Any?)
