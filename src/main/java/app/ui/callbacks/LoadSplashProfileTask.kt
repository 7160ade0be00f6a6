package app.ui.callbacks

import app.network.api.ApiCaller

/** Splash check of a stored token: the profile call's result goes to the splash view model's profileResource. */
class LoadSplashProfileTask(private val viewModel: SplashViewModel, private val token: String) {
    suspend operator fun invoke() {
        viewModel.profileResource.value = ApiCaller.safeApiCall { ApiCaller.getService().getProfile(token) }
    }
}
