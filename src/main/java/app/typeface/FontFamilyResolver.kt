/*
 * Resolves font families by pairing the platform context holder with an async font loader built on
 * the shared typeface cache and a default typeface factory that is given this resolver.
 */
package app.typeface

import androidx.appcompat.widget.m_2
import app.core.ActionCallback

class FontFamilyResolver(
    val platformLoader: AppContextHolder,
    platformResolveInterceptor: PlatformResolveInterceptor
) : FontResolver {

    val asyncLoader: AsyncFontLoader

    val defaultTypefaceFactory: ActionCallback

    init {
        val typefaceRequestCache = TypefaceDefaults.requestCache
        asyncLoader = AsyncFontLoader(TypefaceDefaults.asyncCache)
        val platformFamilyTypefaceAdapter = m_2(10)
        defaultTypefaceFactory = ActionCallback(this, 3)
    }
}
