/*
 * Holds only the injected FollowingApiHolder, public for its callers; it adds no behaviour.
 */
package com.quasavik.androidapp.ui.viewModels

import base.BaseViewModel
import app.repository.FollowingApiHolder

class FirebaseViewModel(val followingApiHolder: FollowingApiHolder) : BaseViewModel()
