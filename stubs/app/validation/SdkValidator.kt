// Stand-in for the Facebook SDK's initialisation check (sign-in SDK, not served; renamed
// app.validation.SdkValidator): this stand-in SDK needs no set-up, so the check passes.
package app.validation

object SdkValidator {
    @JvmStatic
    fun ensureInitialized() {}
}
