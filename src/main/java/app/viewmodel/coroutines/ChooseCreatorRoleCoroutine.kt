/*
 * Selects the creator role for the user. It loads the role config through the profile view model's
 * use case, finds the Creator entry, sets it by id through the repository, and then reloads the
 * profile. A wrapper class runs this as a suspend lambda over a coroutine scope.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.result.isSuccess
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import onboarding.UserType
import app.roles.RoleItem
import app.viewmodel.ViewModelLauncher

suspend fun chooseCreatorRoleCoroutine(

    viewModel: ProfileViewModel,

    resultLiveData: MutableLiveData<NetworkResult<Any?>>

){

    val config = viewModel.rolesUseCase.fetchConfig()

    // A non-success config is posted only when it is a Failure; any other non-success result
    // returns without touching the LiveData.
    if(!isSuccess(config)){
        if(config is NetworkResult.Failure<*>){
            resultLiveData.postValue(config)
        }

        return
    }

    // The role list arrives in the Success result's error field and is cast to List<RoleItem>.
    val newRoles = (config as NetworkResult.Success<*>).error as List<RoleItem>

    // The creator role is picked from the roles the server offers
    val role: RoleItem? = newRoles.find {
        it.type == UserType.Creator
    }

    // With no Creator entry, a ThrowableFailure is posted and setRole is never called.
    if(role == null){
        resultLiveData.postValue(NetworkResult.Failure.ThrowableFailure(Throwable("unknown error")))
        return
    }

    val result = viewModel.rolesUseCase.repository.setRole(role.id)

    ViewModelLauncher.handleResult(
        liveData = resultLiveData,
        handler = result,

        ){
        viewModel.reloadProfile(null)
    }

}

/** The creator-role request as a job for [ViewModelLauncher.launch] (the role choice and the profile's switch make one per click). */
class ChooseCreatorRoleCoroutine(
    private val resultLiveData: MutableLiveData<NetworkResult<Any?>>,
    private val viewModel: ProfileViewModel,
    continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores the scope and swaps the argument order to match chooseCreatorRoleCoroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = chooseCreatorRoleCoroutine(viewModel, resultLiveData)
}
