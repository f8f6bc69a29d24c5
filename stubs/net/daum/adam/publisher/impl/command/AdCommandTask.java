/*
 * Stand-in for the AdAM ad SDK's command task. It has no ad server: the agree step passes straight
 * on to the send step, and there is nothing to send.
 */
package net.daum.adam.publisher.impl.command;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import net.daum.adam.publisher.AdView;
import net.daum.adam.publisher.impl.AdLogger;

public final class AdCommandTask
{
    static long lastTime;

    public final Handler handler = new CommandHandler(this);
    final AdView adView;
    Thread agreeThread;
    Location location;
    private final LocationUpdateListener locationListener = new LocationUpdateListener(this);

    public AdCommandTask(AdView adView)
    {
        this.adView = adView;
    }

    final void makeSendCommand(boolean isInitial)
    {
        lastTime = System.currentTimeMillis();
        AdLogger.log("AdCommandTask", "no ad server: nothing to send (initial " + isInitial + ")");
    }

    final boolean isPermittedGPS()
    {
        Context context = adView.getContext();
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    final void initializeGps()
    {
        locationManager().requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 0f, locationListener);
    }

    final void handleProviderUnavailable()
    {
        locationManager().removeUpdates(locationListener);
    }

    private LocationManager locationManager()
    {
        return (LocationManager) adView.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
