/*
 * Drives the account screens under Robolectric as a user would: tests type into fields, click
 * views, then wait through AppRunner.idleUntil for the expected dialog, screen request or session
 * state. Requested activities are mostly read as intents and not created, so a flow stops where
 * the next screen's own test starts. The serial counter keeps test users distinct, and the
 * signed-in user lives in the SessionRepository singleton, so flows that switch user call
 * session.reset() first.
 */
package com.app.cheetay

import android.Manifest
import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.activities.DashboardActivity
import com.app.cheetay.communication.models.PushInfo
import com.app.cheetay.data.repositories.SessionRepository
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.databinding.FragmentAccountTabBinding
import com.app.cheetay.ui.fragments.accountTab.AccountTabFragment
import com.app.cheetay.ui.fragments.accountTab.adapters.AccountTabMenuAdapter
import com.app.cheetay.utils.Constant
import com.app.cheetay.v2.models.RegisterUser
import com.app.cheetay.v2.ui.activities.CommonFrameHolderActivity
import com.app.cheetay.v2.ui.activities.ForgotPasswordActivity
import com.app.cheetay.v2.ui.activities.LoginActivity
import com.app.cheetay.v2.ui.activities.NewPasswordActivity
import com.app.cheetay.v2.ui.activities.SignupOptionsActivity
import com.app.cheetay.v2.ui.activities.SignupWithEmailActivity
import com.app.cheetay.v2.ui.activities.VerifyCodeActivity
import com.app.cheetay.v2.ui.activities.VerifyPhoneActivity
import com.app.cheetay.v2.ui.address.ActivityUserAddress
import com.app.cheetay.v2.ui.fragments.SignUpFragment
import com.facebook.FacebookActivity
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs J02-J11: sign-up, social sign-in, OTP, log-in, password reset, guest, profile, name, password, log-out. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * JUnit runs this after every test, pass or fail, so activities left by one test are handed to
     * AppRunner.endActivities before the next starts.
     */
    @After
    fun endActivities() = AppRunner.endActivities()

    /**
     * setText replaces the whole field at once rather than typing key by key; text watchers on the
     * field still see the change.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * performClick runs the view's click listener at once on the test thread; anything that
     * listener starts in the background still has to be waited for.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private val session get() = SessionRepository.getInstance()

    /** The dialog fragment on screen (in the activity or any of its fragments), if any. */
    private fun dialogIn(fm: FragmentManager): DialogFragment? = fm.fragments.firstNotNullOfOrNull {
        (it as? DialogFragment)?.takeIf { d -> d.dialog?.isShowing == true } ?: dialogIn(it.childFragmentManager)
    }

    /** Waits for the app's message dialog, returns its text and presses its positive button. */
    private fun confirmDialog(activity: FragmentActivity): String {
        // The wait is on the message view, not on the dialog alone, since a dialog can be showing
        // before its content view exists; dialogIn searches child fragment managers too, so
        // dialogs shown from a fragment are found.
        assertTrue(AppRunner.idleUntil { dialogIn(activity.supportFragmentManager)?.view?.findViewById<View>(R.id.message) != null })
        val view = dialogIn(activity.supportFragmentManager)!!.requireView()
        val message = view.findViewById<TextView>(R.id.message).text.toString()
        view.findViewById<View>(R.id.positive_button).performClick()
        // Waits for the dialog to go away before returning, so the next dialogIn call does not
        // find this one; the outcome of this wait is not checked.
        AppRunner.idleUntil { dialogIn(activity.supportFragmentManager) == null }
        return message
    }

    /** The next activity the app asks for, not created (its own job goes on from there). */
    private fun nextStarted(): Intent? {
        var intent: Intent? = null
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call
        // consumes one start request in order; the loop keeps idling until one appears, and null
        // comes back if the wait runs out.
        AppRunner.idleUntil { intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity; intent != null }
        return intent
    }

    /**
     * Last six digits of nanoTime times ten: a clock ending in 123456 gives 1234560, and the first
     * ++serial makes 1234561; each test instance takes its own clock reading.
     */
    private var serial = System.nanoTime() % 1000000 * 10

    /**
     * Logs in through the repository, not the screen, reporting only whether the call succeeded;
     * tests use it to prove a changed password is now accepted.
     */
    private fun canLogIn(email: String, password: String) = runBlocking {
        UserRepository.getInstance().loginUser(hashMapOf("username" to email, "password" to password, "device_info" to PushInfo("")), true).success
    }

    /** The dashboard's account tab, opened from the bottom navigation. */
    private fun accountTab(): DashboardActivity {
        val dashboard = AppRunner.launch(DashboardActivity::class.java)
        dashboard.click(R.id.action_account)
        // The account tab fills its menu list after it opens, so the tab counts as ready only once
        // the adapter holds at least one row.
        assertTrue(AppRunner.idleUntil { (dashboard.findViewById<RecyclerView>(R.id.rvAccountMenus)?.adapter?.itemCount ?: 0) > 0 })
        return dashboard
    }

    /** The profile header (the user's name) at the top of the account tab. */
    private fun clickProfileHeader(dashboard: FragmentActivity) {
        // first throws if the dashboard has no account tab fragment at top level; the header is
        // reached through that fragment's data binding.
        val tab = dashboard.supportFragmentManager.fragments.first { it is AccountTabFragment }
        DataBindingUtil.getBinding<FragmentAccountTabBinding>(tab.requireView())!!.tvUserName.performClick()
    }

    private fun clickMenu(dashboard: Activity, title: String) {
        val list = dashboard.findViewById<RecyclerView>(R.id.rvAccountMenus)
        // Rows are matched by their title text, so callers pass the same string resource the menu
        // uses.
        val position = (list.adapter as AccountTabMenuAdapter).currentList.indexOfFirst { it.title == title }
        // RecyclerView has view holders only for rows it has laid out, so the list is scrolled
        // there and the next line waits for the layout pass before the click.
        list.scrollToPosition(position)
        AppRunner.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.main_layout).performClick()
    }

    /** J02 */
    @Test
    fun signUpWithEmailAndVerifyPhone() {
        val options = AppRunner.launch(SignupOptionsActivity::class.java)
        options.click(R.id.btn_email_signup)
        val signUp = AppRunner.next(options) as SignupWithEmailActivity
        // The serial keeps each sign-up's email new, so repeated runs do not register the same
        // address twice.
        val email = "new${++serial}@example.com"
        signUp.type(R.id.et_email, email)
        signUp.type(R.id.etpassword, "Secret123")
        signUp.type(R.id.et_re_password, "Secret123")
        signUp.click(R.id.btn_sign_up)
        // The first step only takes email and passwords; the wait is for the second step's name
        // field to appear in the container.
        assertTrue(AppRunner.idleUntil { signUp.supportFragmentManager.findFragmentById(R.id.container)?.view?.findViewById<View>(R.id.etFirstName) != null })
        signUp.type(R.id.etFirstName, "Nadia")
        signUp.type(R.id.etLastName, "Khan")
        // The nine digits after the +923 prefix of a mobile number.
        val phone = "45%07d".format(serial % 10000000)
        signUp.type(R.id.etPhoneNumber, phone)
        signUp.click(R.id.btnContinue)
        val verify = AppRunner.next(signUp) as VerifyCodeActivity
        val shownNumber = verify.findViewById<TextView>(R.id.phone_number).text.toString()
        // The screen shows the number with a 03 prefix while the OTP is looked up under +923:
        // serial 1234561 gives the digits 451234561, shown as 03451234561 and keyed as
        // +923451234561.
        assertEquals("03$phone", shownNumber)
        verify.type(R.id.one_time_code_view, AppRunner.backend.lastOtp("+923$phone"))
        verify.click(R.id.submit)
        assertEquals("Your phone number is verified.", confirmDialog(verify))
        assertTrue(session.getUser()!!.isPhoneVerified)
        assertEquals("Nadia Khan <$email>", session.getUser()!!.run { "$userFullName <${this.email}>" })
        // Verification ends by asking for the address screen; nextStarted reads that request
        // without creating the activity.
        assertEquals(ActivityUserAddress::class.java.name, nextStarted()?.component?.className)
        // The number as the app showed it is one the log-in form takes.
        session.reset()
        val login = AppRunner.launch(LoginActivity::class.java)
        login.type(R.id.email, shownNumber)
        login.type(R.id.password, "Secret123")
        login.click(R.id.login)
        assertTrue(AppRunner.idleUntil { session.getUser()?.email == email })
    }

    /** The sign-up screen, reached from the sign-up options. */
    private fun signUpScreen(): SignupWithEmailActivity {
        val options = AppRunner.launch(SignupOptionsActivity::class.java)
        options.click(R.id.btn_email_signup)
        val signUp = AppRunner.next(options) as SignupWithEmailActivity
        AppRunner.idleUntil { signUp.supportFragmentManager.findFragmentById(R.id.container) is SignUpFragment }
        return signUp
    }

    /** A new social user is signed in and asked for a referral code; without one, the phone is asked for next. */
    private fun signedInAsNewSocialUser() {
        // A new social user gets a prompt dialog first; it is read through ShadowDialog because it
        // is a plain AlertDialog, not a dialog fragment.
        assertTrue(AppRunner.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(session.getUser()!!.run { isSocialUser && isNewUser })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Pressing the negative button goes on without a code, and the phone screen is the next
        // activity asked for.
        assertEquals(VerifyPhoneActivity::class.java.name, nextStarted()?.component?.className)
    }

    /** J03: each provider's answer signs the user in at the backend; a cancelled sign-in shows its message. */
    @Test
    fun signInWithFacebookOrGoogle() {
        var signUp = signUpScreen()
        signUp.click(R.id.tv_fb_login)
        val facebook = nextStarted()!!
        assertEquals(FacebookActivity::class.java.name, facebook.component?.className)
        // Facebook answers with the user's access token (its LoginClient result, which the SDK keeps to itself).
        val request = facebook.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        // Token and user id carry the serial, so the backend sees a Facebook user it has not met
        // before.
        val token = AccessToken("fb-token-${++serial}", FacebookSdk.getApplicationId(), "fb-user-$serial", listOf("public_profile", "email"), null, null, null, null, null, null)
        // createTokenResult is static, hence the null receiver, and is made accessible before it
        // is invoked with the app's own request.
        val result = Class.forName("com.facebook.login.LoginClient\$Result").getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        // receiveResult hands the result to the sign-up activity's onActivityResult as if the
        // Facebook activity had finished with it.
        shadowOf(signUp).receiveResult(facebook, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        signedInAsNewSocialUser()

        session.reset()
        signUp = signUpScreen()
        signUp.click(R.id.tv_google_login)
        // A cancelled picker must show the failure message and leave nobody signed in.
        shadowOf(signUp).receiveResult(nextStarted()!!, Activity.RESULT_CANCELED, null)
        assertEquals(signUp.getString(R.string.msg_google_login_failure), confirmDialog(signUp))
        assertFalse(session.isUserLoggedIn())
        // Google's account picker answers with the chosen account.
        signUp.click(R.id.tv_google_login)
        val account = GoogleSignInAccount.fromAccount(Account("nadia$serial@gmail.com", "com.google"))
        // The second click makes a new picker request, which nextStarted consumes before the
        // result is delivered to it.
        shadowOf(signUp).receiveResult(nextStarted()!!, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        signedInAsNewSocialUser()
    }

    /** J04 */
    @Test
    fun verifyPhoneWithOtp() {
        val phone = "45%07d".format(++serial % 10000000)
        // Registers the user through the repository so the app starts with an account whose phone
        // is not yet verified.
        runBlocking {
            AppRunner.backend
            UserRepository.getInstance().registerUser(RegisterUser("Omar", "Ali", "o$serial@example.com", "+923$phone", null, null, "Secret123", null, PushInfo("")))
        }
        val splash = AppRunner.launch(com.app.cheetay.activities.SplashActivity::class.java)
        // From the splash screen this user is sent to phone verification; AppRunner.next returns
        // that screen as an activity.
        val verifyPhone = AppRunner.next(splash) as VerifyPhoneActivity
        verifyPhone.type(R.id.et_phone_number, phone)
        verifyPhone.click(R.id.continue_button)
        assertEquals("Verification Code Sent to +923$phone", confirmDialog(verifyPhone))
        val verifyCode = AppRunner.next(verifyPhone) as VerifyCodeActivity
        val otp = AppRunner.backend.lastOtp("+923$phone")
        // A wrong code is refused and stores no verified phone.
        verifyCode.type(R.id.one_time_code_view, "%04d".format((otp.toInt() + 1) % 10000))
        verifyCode.click(R.id.submit)
        confirmDialog(verifyCode)
        assertTrue(session.getUser()!!.userPhone.none { it.isVerified })
        verifyCode.type(R.id.one_time_code_view, otp)
        verifyCode.click(R.id.submit)
        assertEquals("Your phone number is verified.", confirmDialog(verifyCode))
        assertTrue(session.getUser()!!.isPhoneVerified)
        assertEquals(ActivityUserAddress::class.java.name, nextStarted()?.component?.className)
    }

    /** J05 */
    @Test
    fun logInWithPhoneAndPassword() {
        val options = AppRunner.launch(SignupOptionsActivity::class.java)
        options.click(R.id.login)
        val login = AppRunner.next(options) as LoginActivity
        // A phone number in the 03 form is accepted in the same field used for email.
        login.type(R.id.email, "03001234567")
        login.type(R.id.password, "Secret123")
        login.click(R.id.login)
        val addressPage = nextStarted()!!
        assertEquals(ActivityUserAddress::class.java.name, addressPage.component?.className)
        assertEquals("ali@example.com", session.getUser()?.email)
        // Ali's address is saved on the server but none is chosen on this phone: with location allowed, the
        // address page takes the saved one and the Dashboard opens.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        AppRunner.bindLocationServiceAsAndroidWould()
        // The address page is built from the very intent the app asked for, so it gets the same
        // extras the log-in passed.
        Robolectric.buildActivity(ActivityUserAddress::class.java, addressPage).setup()
        assertEquals(DashboardActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals(1, UserRepository.getInstance().addressId)
    }

    /** J06 */
    @Test
    fun resetForgottenPassword() {
        val email = AppRunner.newUser("Test", "User")
        // newUser leaves that user signed in; reset signs out so the reset flow starts from the
        // log-in screen.
        session.reset()
        val login = AppRunner.launch(LoginActivity::class.java)
        login.click(R.id.forgot_password)
        val forgot = AppRunner.next(login) as ForgotPasswordActivity
        forgot.type(R.id.email, email)
        forgot.click(R.id.submit)
        assertEquals("Reset Code Sent to $email", confirmDialog(forgot))
        val verify = AppRunner.next(forgot) as VerifyCodeActivity
        verify.type(R.id.one_time_code_view, AppRunner.backend.lastResetCode(email))
        verify.click(R.id.submit)
        val newPassword = AppRunner.next(verify) as NewPasswordActivity
        newPassword.type(R.id.password, "Fresh4567")
        newPassword.type(R.id.re_password, "Fresh4567")
        newPassword.click(R.id.save)
        assertEquals("Password reset successfully", confirmDialog(newPassword))
        assertEquals(LoginActivity::class.java, AppRunner.next(newPassword)?.javaClass)
        assertTrue(canLogIn(email, "Fresh4567"))
    }

    /** J07 */
    @Test
    fun continueAsGuest() {
        val options = AppRunner.launch(SignupOptionsActivity::class.java)
        options.click(R.id.skip)
        assertEquals(ActivityUserAddress::class.java.name, nextStarted()?.component?.className)
        assertFalse(session.isUserLoggedIn())
    }

    /** J08 */
    @Test
    fun viewMyProfile() {
        AppRunner.signIn()
        val dashboard = accountTab()
        clickProfileHeader(dashboard)
        val profile = AppRunner.next(dashboard) as CommonFrameHolderActivity
        assertTrue(AppRunner.idleUntil { profile.findViewById<TextView>(R.id.tv_user_name) != null })
        assertEquals("Ali Khan", profile.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.update_password).visibility)
    }

    /** J09 */
    @Test
    fun editMyName() {
        AppRunner.newUser("Test", "User")
        val dashboard = accountTab()
        clickMenu(dashboard, dashboard.getString(R.string.my_details_label))
        val edit = AppRunner.next(dashboard) as CommonFrameHolderActivity
        assertTrue(AppRunner.idleUntil { edit.findViewById<View>(R.id.first_name) != null })
        edit.type(R.id.first_name, "Zara")
        edit.type(R.id.last_name, "Malik")
        edit.click(R.id.save)
        assertEquals("Name changed successfully", confirmDialog(edit))
        // The new name is checked as the repository fetches it, not as the screen shows it.
        assertEquals("Zara Malik", runBlocking { UserRepository.getInstance().fetchUserProfile(null) }.data?.userFullName)
    }

    /** J10 */
    @Test
    fun changeMyPassword() {
        val email = AppRunner.newUser("Test", "User")
        val dashboard = accountTab()
        clickProfileHeader(dashboard)
        val profile = AppRunner.next(dashboard) as CommonFrameHolderActivity
        assertTrue(AppRunner.idleUntil { profile.findViewById<View>(R.id.update_password) != null })
        profile.click(R.id.update_password)
        val change = AppRunner.next(profile) as CommonFrameHolderActivity
        assertTrue(AppRunner.idleUntil { change.findViewById<View>(R.id.old_password) != null })
        change.type(R.id.old_password, "Secret123")
        change.type(R.id.password, "Newer789")
        change.type(R.id.confirm_password, "Newer789")
        change.click(R.id.update)
        assertEquals("Password Changed Successfully!", confirmDialog(change))
        // The change-password screen closes itself once the success dialog is confirmed.
        assertTrue(change.isFinishing)
        assertTrue(canLogIn(email, "Newer789"))
    }

    /** J11 */
    @Test
    fun logOut() {
        AppRunner.newUser("Test", "User")
        logOutFromAccountTab()
    }

    /** J11: a user signed in with Google logs out the same way. */
    @Test
    fun logOutSocialUser() {
        AppRunner.backend
        runBlocking {
            // Signs in through the repository as a Google user, with a token the serial keeps new.
            UserRepository.getInstance().loginSocialUser(hashMapOf("access_token" to "google-token-${++serial}", "provider" to Constant.GOOGLE, "device_info" to PushInfo("")))
        }
        assertTrue(session.getUser()!!.isSocialUser)
        logOutFromAccountTab()
    }

    private fun logOutFromAccountTab() {
        val dashboard = accountTab()
        clickMenu(dashboard, dashboard.getString(R.string.logout))
        confirmDialog(dashboard)
        val next = nextStarted()!!
        assertEquals(SignupOptionsActivity::class.java.name, next.component?.className)
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing task, so the dashboard does not stay
        // beneath the sign-up options.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(session.isUserLoggedIn())
    }

    /** J11: once the session has expired on the server, the next call answers 401 and the app logs the user out. */
    @Test
    fun expiredSessionLogsOut() {
        AppRunner.newUser("Test", "User")
        // Built directly rather than through AppRunner.launch, keeping the controller so the
        // activity can be paused and resumed below.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent().setClassName("com.app.cheetay", DashboardActivity::class.java.name)).setup()
        // The condition never holds, so this just idles for the whole 3000 timeout, letting the
        // dashboard finish its start-up calls with the valid session.
        AppRunner.idleUntil(3000) { false }
        // Replaces the stored cookie with one the server does not know.
        session.updateSession("sessionid=expired")
        // Pausing and resuming runs the dashboard's resume path again, now with the expired
        // session.
        dashboard.pause().resume()
        assertEquals(SignupOptionsActivity::class.java.name, nextStarted()?.component?.className)
        assertEquals(dashboard.get().getString(R.string.info_message_force_logout), ShadowToast.getTextOfLatestToast())
        assertFalse(session.isUserLoggedIn())
    }

    /** Log-in with a wrong password shows the server's message and stays on the log-in screen. */
    @Test
    fun wrongPasswordShowsErrorAndStays() {
        val login = AppRunner.launch(LoginActivity::class.java)
        login.type(R.id.email, "ali@example.com")
        login.type(R.id.password, "Wrong999")
        login.click(R.id.login)
        assertEquals("Invalid e-mail/phone or password.", confirmDialog(login))
        // isFinishing stays false, showing the app kept the log-in screen open after the error.
        assertFalse(login.isFinishing)
        assertFalse(session.isUserLoggedIn())
    }
}
