package app.ui.hilt

/** The Hilt fragment base BottomBarFragment extends, under the name it calls it by. */
typealias BaseFragment<VB> = HiltBindingFragment<VB>
