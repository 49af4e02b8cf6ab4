// Stand-in for the ads SDK's banner loader (n5.c_2) under the name banner.BannerAdLoader; it takes
// the banner settings under any of their names.
package banner

typealias BannerAdLoader = n5.c_2
