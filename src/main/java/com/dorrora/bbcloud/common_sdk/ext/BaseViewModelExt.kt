/*
 * Connects view-model calls to screens. request launches the server call in viewModelScope, and
 * responseToState turns the BaseResponse envelope into a ResultState. One form posts that state to
 * a LiveData and the other passes it to callbacks. parseState is what an activity or fragment
 * calls on each observed ResultState to drive its loading dialog and handlers.
 */
package com.dorrora.bbcloud.common_sdk.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.base.activity.BaseVmDbActivity
import com.dorrora.bbcloud.common_sdk.base.fragment.BaseVmDbFragment
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.network.AppException
import com.dorrora.bbcloud.common_sdk.network.BaseResponse
import com.dorrora.bbcloud.common_sdk.network.ExceptionHandle
import com.dorrora.bbcloud.common_sdk.network.ResponseHandler
import com.dorrora.bbcloud.common_sdk.state.ResultState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Reads a ResultState in an activity: Loading shows the loading dialog, Success and Error
 * dismiss it and hand the data / exception on.
 */
fun <T> BaseVmDbActivity<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    // Only Success and Error dismiss the dialog, so a screen that gets Loading and never a later
    // state keeps it showing.
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/**
 * Fragment form of parseState.
 */
fun <T> BaseVmDbFragment<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    // Same steps as the activity form; showLoading and dismissLoading here reach the fragment's
    // own hooks.
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/**
 * Runs a server call in viewModelScope and posts its outcome to resultState: Loading first when
 * isShowDialog, then Success(data) when the envelope says success, else Error(AppException). A
 * failed envelope also goes to ResponseHandler (10002 = token invalid).
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = R.string.app_common_loading.toResString()
): Job {
    return viewModelScope.launch {
        try {
            // value is set directly, not posted, because viewModelScope coroutines run on the main
            // thread.
            if (isShowDialog) resultState.value = ResultState.onAppLoading(loadingMessage)
            val response = block()
            resultState.value = responseToState(response)
        } catch (e: CancellationException) {
            // Rethrown so cancellation, as when the view model is cleared, ends the coroutine
            // instead of being reported as an Error state.
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any other failure thrown by block becomes an AppException through ExceptionHandle.
            // The Error state is what makes parseState dismiss the dialog.
            resultState.value = ResultState.onAppError(ExceptionHandle.handleException(e))
        }
    }
}

/**
 * Callback form of request: success gets the envelope's data, error the AppException. With
 * isShowDialog the VM's loading events show and dismiss the screen's loading dialog.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = R.string.app_common_loading.toResString()
): Job {
    // postValue lets this run from any thread. The dialog is requested before the coroutine
    // starts.
    if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
    return viewModelScope.launch {
        val response = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            // Dismiss goes out before error runs, and return@launch skips the success path.
            if (isShowDialog) loadingChange.dismissDialog.postValue(false)
            error(ExceptionHandle.handleException(e))
            return@launch
        }
        if (isShowDialog) loadingChange.dismissDialog.postValue(false)
        // responseToState never returns Loading, so that branch only keeps the when exhaustive.
        when (val state = responseToState(response)) {
            is ResultState.Success -> success(state.data)
            is ResultState.Error -> error(state.error)
            is ResultState.Loading -> Unit
        }
    }
}

/**
 * Shared by both request forms. On failure, ResponseHandler sees the code and message whether or
 * not the caller handles the error. The code, message and prompt then travel on in the
 * AppException.
 */
private fun <T> responseToState(response: BaseResponse<T>): ResultState<T> {
    return if (response.isSuccess) {
        ResultState.onAppSuccess(response.responseData)
    } else {
        ResponseHandler.handlerErrorCode(response.responseCode, response.responseMsg)
        ResultState.onAppError(
            AppException(response.responseCode, response.responseMsg, response.responsePrompt)
        )
    }
}
