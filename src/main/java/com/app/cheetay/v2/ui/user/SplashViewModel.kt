/*
 * Drives the splash screen's startup: start() launches four background chores, which are a minimum
 * animation wait, a stale-cache cleanup, a configuration fetch and session/profile preparation.
 * Each chore raises a shared AtomicInteger before launching and lowers it when done. The counter
 * starts at one, so it only reaches zero after verifyAppVersion() has also been called. The zero
 * value is posted to a LiveData watched by an internal observer, which runs navigate() to pick a
 * destination from session state and the saved address id. Profile fetch failures surface through
 * errorMessage.
 */
package com.app.cheetay.v2.ui.user

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.architecture.Event
import com.app.cheetay.data.repositories.ResourcesRepository
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.utils.PreferenceUtils
import com.app.cheetay.v2.models.AppConfigurations
import com.app.cheetay.v2.models.User
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class SplashViewModel(
    internal val context: Context,
    internal val resources: ResourcesRepository,
    internal val userRepository: UserRepository = UserRepository.getInstance(),
    private val sessionRepository: SessionRepository = SessionRepository.getInstance()
) : ViewModel() {
    /**
     * String keys posted through navigate, one per possible destination.
     */
    object Events {
        const val NAVIGATE_TO_DASHBOARD = "NAVIGATE_TO_DASHBOARD"
        const val NAVIGATE_TO_USER_VERIFICATION = "NAVIGATE_TO_USER_VERIFICATION"
        const val NAVIGATE_TO_SELECT_ADDRESS = "NAVIGATE_TO_SELECT_ADDRESS"
        const val NAVIGATE_TO_SIGN_UP = "NAVIGATE_TO_SIGN_UP"
    }

    val configurations: LiveData<AppConfigurations?> = userRepository.configurations

    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>>
        get() = _errorMessage

    private val _navigate = MutableLiveData<Event<String>>()
    val navigate: LiveData<Event<String>>
        get() = _navigate


    fun start() {
        startChores()
    }

    /**
     * Makes repeated verifyAppVersion() calls count as a single completion, so extra calls cannot
     * push the counter to zero while chores are still running.
     */
    private val appVersionVerified = AtomicBoolean(false)

    fun verifyAppVersion() {
        if (appVersionVerified.compareAndSet(false, true)) {
            onChoreCompleted()
        }
    }

    private fun navigate() {
        val isUserLoggedIn = sessionRepository.isUserLoggedIn()
        // Holds the session User only when logged in, so a logged-out session never reads a stored
        // user.
        val isGuestLogin = if (isUserLoggedIn) sessionRepository.getUser() else null
        val isUserVerified = isUserLoggedIn && isGuestLogin != null && isGuestLogin.isUserVerified()
        // An address id of 0 counts as no location set.
        val isLocationSet = isUserVerified && PreferenceUtils.getAddress(context).id != 0
        // Only ids -1 and -2 satisfy this check, and it does not require verification.
        val isGuestLoggedIn = isUserLoggedIn && (PreferenceUtils.getAddress(context).id == -1 ||
            PreferenceUtils.getAddress(context).id == -2)
        _navigate.postValue(
            Event.create(
                when {
                    // Branch order matters: a logged-in, unverified user with address id -1
                    // reaches the dashboard through the guest branch, while the same user with id
                    // 5 falls through to verification.
                    !isUserLoggedIn -> Events.NAVIGATE_TO_SIGN_UP
                    isLocationSet -> Events.NAVIGATE_TO_DASHBOARD
                    isUserVerified -> Events.NAVIGATE_TO_SELECT_ADDRESS
                    isGuestLoggedIn -> Events.NAVIGATE_TO_DASHBOARD
                    else -> Events.NAVIGATE_TO_USER_VERIFICATION
                }
            )
        )
    }

    override fun onCleared() {
        viewModelScope.cancel()
        // observeForever has no lifecycle owner, so the observer must be removed by hand or it
        // keeps this ViewModel reachable.
        choresObservable.removeObserver(choresObserver)
        super.onCleared()
    }

    // Starts at one so that navigation also waits for verifyAppVersion()
    private val choresRemaining = AtomicInteger(1)
    private val choresObservable = MutableLiveData<Int>()
    /**
     * A null value is treated as 1, so it never triggers navigation.
     */
    private val choresObserver = Observer<Int> { remainingChore ->
        if ((remainingChore ?: 1) <= 0) {
            navigate()
        }
    }

    init {
        choresObservable.observeForever(choresObserver)
    }

    private fun onChoreStarted() {
        choresRemaining.incrementAndGet()
    }

    /**
     * postValue is used because chores finish on background dispatchers. Trace: 1 initial plus 4
     * chores gives 5, four completions leave 1, and verifyAppVersion() brings it to 0 and posts.
     */
    private fun onChoreCompleted() {
        val remaining = choresRemaining.decrementAndGet()
        if (remaining <= 0) {
            choresObservable.postValue(remaining)
        }
    }

    /**
     * Each onChoreStarted() runs before its launch, so a chore that finishes quickly cannot lower
     * the count before its siblings are counted.
     */
    private fun startChores() {
        onChoreStarted()
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                // Blocks a Default worker for the configured splash duration, which sets the
                // minimum time before navigation.
                Thread.sleep(
                    resources.getInteger(R.integer.config_splashAnimTime)
                        .toLong()
                )
                onChoreCompleted()
            }
        }

        onChoreStarted()
        viewModelScope.launch {
            val versionCode = PreferenceUtils.getAppVersionCode(context)
            withContext(Dispatchers.IO) {
                // Caches saved by versions older than 289 are cleared
                if (versionCode < 289) {
                    try {
                        val glide = Glide.get(context)
                        glide.clearDiskCache()
                        // Glide's clearMemory must run on the main thread, while clearDiskCache
                        // must run off it.
                        withContext(Dispatchers.Main) {
                            glide.clearMemory()
                        }
                        context.cacheDir.deleteRecursively()
                    } catch (e: Exception) {
                        // Failures are only logged; the chore still completes, so navigation is
                        // not blocked.
                        Timber.e(e)
                    }
                }
                onChoreCompleted()
            }
            // Storing the current version code makes later launches skip the cleanup branch.
            PreferenceUtils.saveAppVersion(context)
        }

        onChoreStarted()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The return value is not used here.
                userRepository.getConfigurations()
                onChoreCompleted()
            }
        }

        onChoreStarted()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                prepareUserData()

                onChoreCompleted()
            }
        }
    }

    /**
     * On the first V3 run, clears the first-run flag, logs first launch, then moves the old
     * session token, CSRF and the old user's email into the current session. On later runs it only
     * refreshes the profile when logged in. Either way the old session is reset only when a
     * profile is returned.
     */
    internal suspend fun prepareUserData() {
        when (PreferenceUtils.isV3FirstRun(context)) {
            true -> {
                PreferenceUtils.disableV3FirstRun(context)
                EventsManager.getInstance().firstLaunch()
            }
            false -> {
                when (sessionRepository.isUserLoggedIn()) {
                    true -> {
                        getUserProfile()?.let {
                            SessionRepository.getInstance().resetOldSession()
                        }
                    }
                    false -> {}
                }
                return
            }
        }
        // There is nothing to move when no old session is stored.
        if (sessionRepository.getOldSession().isNullOrBlank()) {
            return
        }
        sessionRepository.resetSession()
        sessionRepository.updateSession(sessionRepository.getOldSession())
        sessionRepository.updateCSRF(sessionRepository.getOldCsrf())
        sessionRepository.getOldUser()?.let {
            sessionRepository.updateUser(
                User().apply {
                    email = it.email
                }
            )
        }
        getUserProfile()?.let {
            SessionRepository.getInstance().resetOldSession()
        }
    }

    /**
     * On success, returns result.data after reporting it to analytics, and it can be null. On
     * failure, posts the server message or a generic error string and returns null.
     */
    internal suspend fun getUserProfile(): User? {
        val result = userRepository.fetchUserProfile(null, false)
        return when {
            result.success -> {
                val account = result.data
                account?.let {
                    EventsManager.getInstance().userDataUpdated(account)
                }
                account
            }
            else -> {
                _errorMessage.postValue(
                    Event.create(
                        result.message
                            ?: resources.getString(R.string.error_message_server_error)
                    )
                )
                null
            }
        }
    }
}
