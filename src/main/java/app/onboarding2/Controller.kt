package app.onboarding2

/** Marks the app's controllers (OnBoardingBannersController); its callers use no member of it. */
interface Controller
