// Stand-in for the ads SDK's banner configuration (kh.e_2) under the name banner.BannerAdConfig.
package banner

typealias BannerAdConfig = kh.e_2
