package databinding

/** The onboarding screen's binding (activity_onboarding) under the name the screen imports. */
typealias ActivityOnboardingBinding = app.binding.PagerBinding
