// Stand-in for the ads SDK's banner loader (n5.c_2) under the name banner.BannerAdLoader.
package banner

typealias BannerAdLoader = n5.c_2
