package app.navigation

/** Cicerone's FragmentScreen factory (k7.e.a_2) under the scrambled name membership/MembershipNavigation.kt imports it by. */
object e {
    val a_2 = k7.e.a_2
}
