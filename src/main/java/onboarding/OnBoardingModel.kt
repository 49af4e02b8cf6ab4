/*
 * Holds one onboarding page's title, body text and optional icon resource id.
 */
package onboarding

data class OnBoardingModel(
    val title: String,
    val content: String,
    val iconRs: Int?
) {
    override fun toString(): String {
        return "OnBoardingModel(title=$title, content=$content, iconRs=$iconRs)"
    }
}
