/*
 * Receives Firebase Cloud Messaging callbacks. Each new token is passed to AppsFlyer's uninstall
 * tracking, WebEngage and Zendesk Chat push registration. Incoming messages are forwarded to
 * WebEngage only when their data marks WebEngage as the source.
 */
package com.app.cheetay.push.gcm

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage

import timber.log.Timber

import zendesk.chat.Chat

class MyFirebaseInstanceIDService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("Refreshed token: $token")

        sendRegistrationToServer(token)

        setUpZendeskToken(token)
    }

    private fun setUpZendeskToken(regId: String) {
        val providers = Chat.providers()
        // If Chat.providers() or its push provider is null, the token is not registered with
        // Zendesk.
        providers?.pushNotificationsProvider()?.registerPushToken(regId)
    }

    private fun sendRegistrationToServer(token: String) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        // Register the token to WebEngage
        WebEngage.get().setRegistrationID(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.getData()
        // Messages with no "source" key, or any other source value, are not handled here.
        if (data.containsKey("source")) {
            if ("webengage" == data["source"]) {
                WebEngage.get().receive(data)
            }
        }
    }
}
