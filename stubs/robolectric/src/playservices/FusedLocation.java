// Stands in for Google Play services' fused location provider as the app reaches it through ReactiveLocationProvider
// (android-reactive-location2): on a phone it asks Play services, which Robolectric does not have. This Robolectric
// shadow (registered in src/test/resources/robolectric.properties) answers from the platform LocationManager's GPS
// provider instead: settings from whether location is on, the last known fix, and the fixes the provider reports.
// A run chooses the fix as for a phone's GPS (Robolectric's ShadowLocationManager.simulateLocation, which
// AppRunner.locateAt calls; the start command's -Dlocation); with none, no fix comes, as on a phone without one.
// Only the members the app calls.
package playservices;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import io.reactivex.Observable;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

@Implements(value = ReactiveLocationProvider.class, isInAndroidSdk = false)
public class FusedLocation {

    private static LocationManager manager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Implementation
    protected Observable<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest request) {
        boolean on = manager().isProviderEnabled(LocationManager.GPS_PROVIDER);
        return Observable.just(new LocationSettingsResult(
                on ? Status.RESULT_SUCCESS : new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
    }

    @Implementation
    protected Observable<Location> getLastKnownLocation() {
        Location last = manager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return last == null ? Observable.empty() : Observable.just(last);
    }

    /** The fixes the GPS provider reports from now on, at most as many as [request] asks for. */
    @Implementation
    protected Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.<Location>create(emitter -> {
            LocationListener listener = emitter::onNext;
            manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(),
                    request.getSmallestDisplacement(), listener, Looper.getMainLooper());
            emitter.setCancellable(() -> manager().removeUpdates(listener));
        }).take(request.getNumUpdates());
    }
}
