// Stand-in for an obfuscated merged class (k.d_2) whose m() app.render.TaskFunction kind 5 returns:
// m counts its calls.
package k

class d_2 {
    var calls = 0
        private set

    fun m(): Int = ++calls
}
