package app.viewmodel

/** The tutorial screen (TutorialActivity) as OnboardingViewModel's view. */
interface OnboardingOwner
