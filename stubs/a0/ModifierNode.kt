// Stand-in for Compose's Modifier.Node base (obfuscated a0.f_2) that app.render.AlignmentOwnerNode
// extends.
package a0

open class ModifierNode
