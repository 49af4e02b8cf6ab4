// Stand-in for Compose's Density (obfuscated h1.c_2): pixels per dp and the font scale.
package h1

class Density(@JvmField val density: Float, @JvmField val fontScale: Float)
