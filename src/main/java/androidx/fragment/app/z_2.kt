/** FragmentFactory under the scrambled name the screen factories use. */
package androidx.fragment.app

typealias z_2 = FragmentFactory
