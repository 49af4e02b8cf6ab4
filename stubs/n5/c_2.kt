// Stand-in for the ads SDK's banner loader (obfuscated n5.c_2): it loads no ad and takes the
// failure path at once, hiding the loading placeholder and the empty banner container
// (banner.BannerAdLoader).
package n5

typealias c_2 = banner.BannerAdLoader
