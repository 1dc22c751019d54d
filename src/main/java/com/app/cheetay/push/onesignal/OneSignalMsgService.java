/*
 * Takes over each incoming OneSignal push and posts the app's own notification.
 * onNotificationProcessing picks a launch URL and copies the payload's additional data into the
 * notificationData field. It reports the data's action to RxBus and analytics. Then it either
 * flags the group order LiveData for refresh without showing anything, or calls sendNotification.
 * sendNotification attaches notificationData to the SplashActivity intent, so the field must be
 * set or cleared for the current push before each call.
 */
package com.app.cheetay.push.onesignal;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.app.cheetay.R;
import com.app.cheetay.activities.SplashActivity;
import com.app.cheetay.analytics.EventsManager;
import com.app.cheetay.application.RxBus;
import com.app.cheetay.data.repositories.PartnerRepository;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class OneSignalMsgService extends NotificationExtenderService {
    private static final String TAG = "OneSignalMsgService";
    public static final int color;
    static {
        // Orange accent used only by notifications built on Android O and later.
        color = Color.rgb(255, 79, 0);
    }

    /**
     * Extra key under which the additional data travels to SplashActivity as a JSON string.
     */
    public static final String NOTIFICATION_DATA = "notification_data";
    /**
     * Stays null while the current payload carries no additional data. sendNotification attaches it to the
     * intent only when it is set.
     */
    JSONObject notificationData = null;

    public OneSignalMsgService() {
    }

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        try {
            // Stays empty if both sources are missing or the lookup throws, and then no data URI
            // is set on the intent.
            String launchUrl = "";
            try {
                // An empty payload launchURL falls back to the "url" key of additionalData; a
                // missing key or null additionalData throws and is caught just below.
                if (TextUtils.isEmpty(receivedResult.payload.launchURL))
                    launchUrl = receivedResult.payload.additionalData.get("url").toString();
                else
                    launchUrl = receivedResult.payload.launchURL;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Timber.i("Notifications's launch URL: %s", launchUrl);

            if (receivedResult.payload.additionalData != null) {
                notificationData = new JSONObject(receivedResult.payload.additionalData.toString());
                Timber.i("Notifications's additional dealsData payload: %s", notificationData);

                try {
                    // optString yields an empty string when "action" is absent, so RxBus and the
                    // comparison below still get a non-null value.
                    String action = notificationData.optString("action");
                    RxBus.INSTANCE.onActionNotificationReceived(action);
                    // The has check keeps getBoolean from throwing when the flag is absent.
                    if (notificationData.has("first_order_flag") && notificationData.getBoolean("first_order_flag")) {
                        EventsManager.Companion.getInstance().logFirstOrderEvent(notificationData);
                    }
                    // Group basket updates show no notification; they only post true to both
                    // LiveData values, and postValue may be called from any thread.
                    if ("group-order-basket-update-action".equalsIgnoreCase(action)) {
                        PartnerRepository.Companion.getInstance().getUpdateGroupOrderDetails().postValue(true);
                        PartnerRepository.Companion.getInstance().getUpdateGroupOrderBasket().postValue(true);

                    } else {
                        // getString throws JSONException when "alert" or "headings" is missing,
                        // which falls back to the payload's own title and body; notificationData
                        // stays set, so the extra is still attached.
                        final String message = notificationData.getString("alert");
                        sendNotification(notificationData.getString("headings"), message, launchUrl);
                    }
                } catch (JSONException e) {
                    sendNotification(receivedResult.payload.title, receivedResult.payload.body, launchUrl);
                    e.printStackTrace();
                }
            } else {
                // Regular Notification
                notificationData = null;
                // notificationData was cleared just above, so data from an earlier push is not
                // attached to this intent.
                sendNotification(receivedResult.payload.title, receivedResult.payload.body, launchUrl);
            }
        } catch (Exception e) {
            // Catches everything so no exception leaves the callback; true is still returned.
            e.printStackTrace();
        }

        // True tells OneSignal this push was handled, so it shows no notification of its own
        // beside the one posted here.
        return true;
    }

    /**
     * Builds a notification id from the current time in seconds, kept below 2 ^ 31 - 1.
     *
     * @return the notification id
     */
    private int getUniqueNumber() {
        // For example, 1,700,000,000,000 ms gives 1,700,000,000 s, which is below 2,147,483,647
        // and so is kept as is; two pushes in the same second share an id, and the later one
        // replaces the earlier.
        return (int) ((new Date().getTime() / 1000L % Integer.MAX_VALUE));
    }

    @TargetApi(26)
    private void sendNotification(String title, String message, String launchUrl) {
        final int notificationId = getUniqueNumber();
        Intent intent = new Intent(this, SplashActivity.class);
        if (notificationData != null) {
            intent.putExtra(NOTIFICATION_DATA, notificationData.toString());
        }
        // NEW_TASK is needed because the activity is started from a service context rather than
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (!TextUtils.isEmpty(launchUrl)) {
            intent.setData(Uri.parse(launchUrl));
        }
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification manager the push is dropped silently.
        if (notificationManager == null) return;

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            // Before Android O there are no channels. The pending intent uses the notification id
            // as request code and can fire only once.
            PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Built without a channel id, which these older versions ignore, and with the default
            // notification sound.
            final Notification notification = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher_small)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentText(message)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setSound(defaultSound)
                    .setContentIntent(contentIntent)
                    .build();
            notificationManager.notify(notificationId, notification);
        } else {
            final String NOTIFICATION_CHANNEL_ID = "id_product";
            CharSequence channelName = "Cheetay";
            String channelDescription = "Notifications regarding our products";

            // Creating a channel that already exists with the same id does not reset the
            // importance the user chose, so this runs on every push.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.WHITE);
            notificationManager.createNotificationChannel(notificationChannel);

            // Extras are not part of PendingIntent matching. The notification id is therefore used
            // as request code, so each notification keeps its own PendingIntent and extras.
            PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Icon, badge, number and accent color are set only on this branch.
            final Notification notification = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                    .setSmallIcon(R.drawable.ic_launcher_small)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(contentIntent)
                    .setNumber(1)
                    .setColor(color)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setWhen(System.currentTimeMillis())
                    .build();
            //notify notification
            notificationManager.notify(notificationId, notification);
        }
    }

}
