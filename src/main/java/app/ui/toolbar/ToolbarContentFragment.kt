/*
 * Base for fragments with a toolbar, content and bottom bar that read a UserResponse and a
 * CommunicationType from their arguments.
 */
package app.ui.toolbar

import android.view.LayoutInflater
import android.view.ViewGroup

import app.user.UserResponse

import app.communication.CommunicationType

import basefragment.BaseFragment

import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding

abstract class ToolbarContentFragment : BaseFragment<BaseFragmentToolbarContentBottomBarBinding>() {
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBottomBarBinding = BaseFragmentToolbarContentBottomBarBinding::inflate

    /**
     * Read on the first getUser call; it throws when there are no arguments or the value is not a
     * UserResponse.
     */
    private val userArg by lazy {
        arguments?.getSerializable(USER_ARG_NAME) as? UserResponse ?: throw Exception("no arg")
    }
    fun getUser(): UserResponse = userArg
    /**
     * Throws on first access when the request type is absent or of another type.
     */
    private val requestTypeArg by lazy {
        arguments?.getSerializable(REQUEST_TYPE_ARG_NAME) as? CommunicationType ?: throw Exception("no such type")
    }
    fun getRequestType(): CommunicationType = requestTypeArg

    companion object {
        /**
         * Same string as UserListFragment's user id key, but here it holds a whole UserResponse.
         */
        private const val USER_ARG_NAME = "UserIdTag"
        private const val REQUEST_TYPE_ARG_NAME = "RequestTypeTag"
    }
}
