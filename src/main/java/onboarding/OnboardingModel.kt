package onboarding

/** An intro page under the name the page binding (IconBinding) imports. */
typealias OnboardingModel = OnBoardingModel
