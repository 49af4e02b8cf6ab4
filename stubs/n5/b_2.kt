// Stand-in for the Compose node scope each app.render.LayoutNode builds (obfuscated n5.b_2).
package n5

class b_2(@JvmField val node: Any)
