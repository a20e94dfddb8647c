/** The scrambled name the recovered code gives Material's BottomSheetDialogFragment. */
package com.google.android.material.bottomsheet

typealias c_2 = BottomSheetDialogFragment
