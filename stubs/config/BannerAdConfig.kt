// Stand-in for the ads SDK's banner configuration (kh.e_2) under the name config.BannerAdConfig.
package config

typealias BannerAdConfig = kh.e_2
