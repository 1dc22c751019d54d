// Stands in for Google Play services' map engine behind com.google.android.gms.maps (play-services-maps):
// on a phone SupportMapFragment, GoogleMap, Marker, Circle, UiSettings, Projection, CameraUpdateFactory and
// BitmapDescriptorFactory hand their work to Play services, which Robolectric does not have. These Robolectric
// shadows (registered in src/test/resources/robolectric.properties) keep the map's state here instead: the
// markers and circles added, the camera (moves and timed animations, with camera-idle once it settles), padding,
// UI settings and a Web Mercator projection. Only the members the app calls. The map's view is a plain panel.
package playservices;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * GoogleMap, Marker, Circle and Projection shadows keep all map state in their own fields. Camera
 * finishes, idle reports and map-ready callbacks are posted to the main looper, so a test sees
 * them only after that looper runs.
 */
public final class Maps {

    private Maps() {}

    static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;
    /** Duration of animateCamera when the caller gives none. */
    static final int DEFAULT_ANIMATION_MS = 300;

    static float density() {
        return RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
    }

    /** Web Mercator: the world is one unit square, x east from longitude -180, y south from the top. */
    static double worldX(double lng) { return (lng + 180) / 360; }

    static double worldY(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    /** Screen pixels one world unit spans at [zoom]: 256 dp at zoom 0, doubling each level. */
    static double scale(float zoom) { return 256 * density() * Math.pow(2, zoom); }

    /** A camera change: the camera it leads to from the current one. */
    interface Move { CameraPosition from(CameraPosition camera); }

    @Implements(value = MapsInitializer.class, isInAndroidSdk = false)
    public static class ShadowMapsInitializer {
        static boolean initialized;

        @Implementation
        protected static synchronized int initialize(Context context) {
            initialized = true;
            // Reports success on every call, whereas the real initializer returns a failure code
            // when Play services is missing or too old.
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(value = CameraUpdate.class, isInAndroidSdk = false)
    public static class ShadowCameraUpdate {
        Move move;
    }

    @Implements(value = CameraUpdateFactory.class, isInAndroidSdk = false)
    public static class ShadowCameraUpdateFactory {

        @Implementation
        protected static CameraUpdate newLatLng(LatLng target) {
            return update(c -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
        }

        @Implementation
        protected static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
            return update(c -> new CameraPosition(target, zoom, c.tilt, c.bearing));
        }

        @Implementation
        protected static CameraUpdate zoomTo(float zoom) {
            return update(c -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
        }

        /** Centres on [bounds] at the largest zoom that shows them inside a width x height map less padding. */
        @Implementation
        protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
            return update(c -> {
                double spanX = worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude);
                double spanY = worldY(bounds.southwest.latitude) - worldY(bounds.northeast.latitude);
                double fit = Math.min((width - 2 * padding) / (256 * density() * spanX),
                        (height - 2 * padding) / (256 * density() * spanY));
                float zoom = (float) (Math.log(fit) / Math.log(2));
                return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
            });
        }

        private static CameraUpdate update(Move move) {
            if (!ShadowMapsInitializer.initialized) throw new NullPointerException("CameraUpdateFactory is not initialized");
            CameraUpdate update = Shadow.newInstanceOf(CameraUpdate.class);
            Shadow.<ShadowCameraUpdate>extract(update).move = move;
            return update;
        }
    }

    @Implements(value = BitmapDescriptorFactory.class, isInAndroidSdk = false)
    public static class ShadowBitmapDescriptorFactory {

        @Implementation
        protected static BitmapDescriptor fromBitmap(Bitmap image) {
            if (!ShadowMapsInitializer.initialized) throw new NullPointerException("IBitmapDescriptorFactory is not initialized");
            return new BitmapDescriptor(ObjectWrapper.wrap(image));
        }
    }

    @Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
    public static class ShadowSupportMapFragment {
        @RealObject SupportMapFragment fragment;
        private GoogleMap map;

        @Implementation
        protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            MapsInitializer.initialize(inflater.getContext());
            FrameLayout view = new FrameLayout(inflater.getContext());
            view.setBackgroundColor(0xFFE5E3DF);
            return view;
        }

        /** Calls back on the main thread with this fragment's one map. */
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (map == null) {
                    map = Shadow.newInstanceOf(GoogleMap.class);
                    Shadow.<ShadowGoogleMap>extract(map).view = fragment.getView();
                }
                callback.onMapReady(map);
            });
        }
    }

    @Implements(value = GoogleMap.class, isInAndroidSdk = false)
    public static class ShadowGoogleMap {
        View view;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
        private final List<Marker> markers = new ArrayList<>();
        private final List<Circle> circles = new ArrayList<>();
        private UiSettings uiSettings;
        private final Rect padding = new Rect();
        private int mapType = GoogleMap.MAP_TYPE_NORMAL;
        private boolean myLocationEnabled;
        private GoogleMap.OnCameraMoveStartedListener moveStartedListener;
        private GoogleMap.OnCameraMoveCanceledListener moveCanceledListener;
        private GoogleMap.OnCameraIdleListener idleListener;
        private GoogleMap.OnCircleClickListener circleClickListener;
        /** The camera animation under way: it sets the camera where it ends. */
        private Runnable animation;
        private GoogleMap.CancelableCallback animationCallback;
        private final Runnable idle = () -> { if (idleListener != null) idleListener.onCameraIdle(); };

        /** The markers added, in order. */
        public List<Marker> getMarkers() { return new ArrayList<>(markers); }

        @Implementation
        protected CameraPosition getCameraPosition() { return camera; }

        @Implementation
        protected void moveCamera(CameraUpdate update) { move(update, 0, null); }

        @Implementation
        protected void animateCamera(CameraUpdate update) { move(update, DEFAULT_ANIMATION_MS, null); }

        @Implementation
        protected void animateCamera(CameraUpdate update, int durationMs, GoogleMap.CancelableCallback callback) {
            move(update, durationMs, callback);
        }

        /**
         * Stops an animation under way, then takes the camera to where [update] leads over [durationMs]; the camera
         * reports idle once it has settled there. An update that leaves the camera where it is moves nothing.
         */
        private void move(CameraUpdate update, int durationMs, GoogleMap.CancelableCallback callback) {
            CameraPosition to = Shadow.<ShadowCameraUpdate>extract(update).move.from(camera);
            to = new CameraPosition(to.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom)), to.tilt, to.bearing);
            if (animation != null) {
                handler.removeCallbacks(animation);
                GoogleMap.CancelableCallback cancelled = animationCallback;
                animation = null;
                animationCallback = null;
                if (moveCanceledListener != null) moveCanceledListener.onCameraMoveCanceled();
                if (cancelled != null) cancelled.onCancel();
            }
            if (to.equals(camera)) {
                if (callback != null) handler.post(callback::onFinish);
                return;
            }
            handler.removeCallbacks(idle);
            if (moveStartedListener != null)
                moveStartedListener.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            CameraPosition end = to;
            // The camera jumps straight from its start to its end once the duration has passed.
            // Unlike a real map, no positions in between are taken and no camera-move listener is
            // called during the animation.
            Runnable settle = () -> {
                animation = null;
                animationCallback = null;
                camera = end;
                if (callback != null) callback.onFinish();
                handler.post(idle);
            };
            if (durationMs <= 0) {
                settle.run();
            } else {
                animation = settle;
                animationCallback = callback;
                handler.postDelayed(settle, durationMs);
            }
        }

        /**
         * Only position, title, icon and visibility are kept from the options; anchor, snippet,
         * alpha, z-index and the rest are dropped, unlike the real map, which applies them.
         */
        @Implementation
        protected Marker addMarker(MarkerOptions options) {
            Marker marker = Shadow.newInstanceOf(Marker.class);
            ShadowMarker shadow = Shadow.extract(marker);
            shadow.position = options.getPosition();
            shadow.title = options.getTitle();
            shadow.icon = options.getIcon();
            shadow.visible = options.isVisible();
            shadow.map = markers;
            markers.add(marker);
            return marker;
        }

        /**
         * Only centre, radius and stroke colour are kept from the options; fill colour, stroke
         * width, clickability and the rest are dropped, unlike the real map.
         */
        @Implementation
        protected Circle addCircle(CircleOptions options) {
            Circle circle = Shadow.newInstanceOf(Circle.class);
            ShadowCircle shadow = Shadow.extract(circle);
            shadow.center = options.getCenter();
            shadow.radius = options.getRadius();
            shadow.strokeColor = options.getStrokeColor();
            circles.add(circle);
            return circle;
        }

        @Implementation
        protected void setMapType(int type) { mapType = type; }

        /**
         * The flag is only stored, with no location-permission check, whereas the real map throws
         * SecurityException when the app holds no location permission.
         */
        @Implementation
        protected void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

        @Implementation
        protected UiSettings getUiSettings() {
            if (uiSettings == null) uiSettings = Shadow.newInstanceOf(UiSettings.class);
            return uiSettings;
        }

        @Implementation
        protected void setPadding(int left, int top, int right, int bottom) { padding.set(left, top, right, bottom); }

        @Implementation
        protected Projection getProjection() {
            Projection projection = Shadow.newInstanceOf(Projection.class);
            ShadowProjection shadow = Shadow.extract(projection);
            DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
            // When the fragment had no view or its view is not yet laid out, the projection uses
            // the whole screen's size instead of the map's.
            shadow.width = view != null && view.getWidth() > 0 ? view.getWidth() : screen.widthPixels;
            shadow.height = view != null && view.getHeight() > 0 ? view.getHeight() : screen.heightPixels;
            shadow.padding = new Rect(padding);
            shadow.camera = camera;
            return projection;
        }

        @Implementation
        protected void setOnCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener listener) { moveStartedListener = listener; }

        @Implementation
        protected void setOnCameraMoveCanceledListener(GoogleMap.OnCameraMoveCanceledListener listener) { moveCanceledListener = listener; }

        @Implementation
        protected void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) { idleListener = listener; }

        /**
         * No circle click is ever simulated here, so the listener kept is never called, unlike the
         * real map, which calls it when a clickable circle is tapped.
         */
        @Implementation
        protected void setOnCircleClickListener(GoogleMap.OnCircleClickListener listener) { circleClickListener = listener; }
    }

    @Implements(value = Marker.class, isInAndroidSdk = false)
    public static class ShadowMarker {
        @RealObject Marker real;
        /** The markers of the map that holds this one. */
        List<Marker> map;
        LatLng position;
        String title;
        BitmapDescriptor icon;
        boolean visible;

        @Implementation
        protected LatLng getPosition() { return position; }

        @Implementation
        protected void setPosition(LatLng position) { this.position = position; }

        @Implementation
        protected String getTitle() { return title; }

        @Implementation
        protected void setVisible(boolean visible) { this.visible = visible; }

        @Implementation
        protected void remove() { map.removeIf(marker -> marker == real); }
    }

    @Implements(value = Circle.class, isInAndroidSdk = false)
    public static class ShadowCircle {
        LatLng center;
        double radius;
        int strokeColor;

        @Implementation
        protected double getRadius() { return radius; }

        @Implementation
        protected int getStrokeColor() { return strokeColor; }

        @Implementation
        protected void setStrokeColor(int color) { strokeColor = color; }
    }

    @Implements(value = UiSettings.class, isInAndroidSdk = false)
    public static class ShadowUiSettings {
        boolean zoomGestures = true, tiltGestures = true, scrollGesturesDuringRotateOrZoom = true, myLocationButton = true;

        @Implementation
        protected void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }

        @Implementation
        protected void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }

        @Implementation
        protected void setScrollGesturesEnabledDuringRotateOrZoom(boolean enabled) { scrollGesturesDuringRotateOrZoom = enabled; }

        @Implementation
        protected void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    }

    /** The map as it stood when the projection was taken: the camera target sits at the centre of the padded area. */
    @Implements(value = Projection.class, isInAndroidSdk = false)
    public static class ShadowProjection {
        int width, height;
        Rect padding;
        CameraPosition camera;

        private double centreX() { return padding.left + (width - padding.left - padding.right) / 2.0; }

        private double centreY() { return padding.top + (height - padding.top - padding.bottom) / 2.0; }

        @Implementation
        protected Point toScreenLocation(LatLng location) {
            // Tilt and bearing are ignored, so points are placed as on a flat, north-up map,
            // whereas a real tilted or rotated camera shifts them.
            double scale = scale(camera.zoom);
            return new Point((int) Math.round(centreX() + (worldX(location.longitude) - worldX(camera.target.longitude)) * scale),
                    (int) Math.round(centreY() + (worldY(location.latitude) - worldY(camera.target.latitude)) * scale));
        }

        @Implementation
        protected LatLng fromScreenLocation(Point point) {
            double scale = scale(camera.zoom);
            return fromWorld(worldX(camera.target.longitude) + (point.x - centreX()) / scale,
                    worldY(camera.target.latitude) + (point.y - centreY()) / scale);
        }

        @Implementation
        protected VisibleRegion getVisibleRegion() {
            LatLng nearLeft = fromScreenLocation(new Point(0, height)), nearRight = fromScreenLocation(new Point(width, height));
            LatLng farLeft = fromScreenLocation(new Point(0, 0)), farRight = fromScreenLocation(new Point(width, 0));
            return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
        }
    }
}
