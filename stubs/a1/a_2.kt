// Stand-in for a Compose UI node interface (obfuscated a1.a_2) that app.render nodes implement;
// it declares no members.
package a1

interface a_2
