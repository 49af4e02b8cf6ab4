package onboarding

/** The onboarding screen as its view model sees it. */
interface OnboardingListener
