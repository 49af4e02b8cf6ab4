// Stands in for the ads SDK's banner loader: it would load a banner into the container while the
// shimmer shows; no ad loads here, so it takes the SDK's failure path at once and hides both
// (banner.BannerAdLoader).
package loader

typealias BannerAdLoader = banner.BannerAdLoader
