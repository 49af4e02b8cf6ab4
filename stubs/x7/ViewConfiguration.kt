// Stand-in for Compose's default view configuration (obfuscated x7.c_2); app.render.LayoutNode only
// builds one.
package x7

class ViewConfiguration
