// Stand-in for the ads SDK's banner configuration (kh.e_2) under the name ads.BannerAdConfig.
package ads

typealias BannerAdConfig = kh.e_2
