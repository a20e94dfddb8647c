/** The screens the design-system screen opens by name (designsystem.DesignSystemScreen). */
package screens

import app.navigation.ScreenFactory
import app.onboarding.Creators

/** The withdrawal form, as the balance screen opens it (balance.WithdrawalScreen). */
val WithdrawalScreen: ScreenFactory get() = balance.WithdrawalScreen

/** The new onboarding's role choice (app.membership.navigation.ChoiceWayFragment). */
val ChooseWayScreen: ScreenFactory get() = Creators.ONBOARDING

/** The new onboarding's step-done screen: the "Task complete" overview (profile.tasks.ProfileTasksFragment). */
val StepDoneScreen: ScreenFactory get() = Creators.TASKS
