/*
 * Receives location updates for an AdCommandTask. Each new fix is stored on the task, and its
 * latitude and longitude are passed to LocationReporter. Provider enabled and disabled events are
 * only logged.
 */
package net.daum.adam.publisher.impl.command;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import net.daum.adam.publisher.impl.AdLogger;
import net.daum.adam.publisher.impl.LocationReporter;

/**
 * 위치 정보 변경 리스너
 */
final class LocationUpdateListener implements LocationListener
{
    final AdCommandTask task;
    
    LocationUpdateListener(AdCommandTask task)
    {
        this.task = task;
    }
    
    @Override
    public final void onLocationChanged(Location location)
    {
        // The fix is stored before reporting, so the task's field and the reported coordinates
        // come from the same fix.
        task.location = location;
        AdLogger.log("AdCommandTask", "GPS UPDATED");
        LocationReporter.updateLocation(task.location.getLatitude(), task.location.getLongitude());
    }

    @Override
    public final void onProviderDisabled(String provider)
    {
    	AdLogger.log("AdCommandTask", "[LocationListener] " + provider + " 사용 불가");
    }

    @Override
    public final void onProviderEnabled(String provider)
    {
    	AdLogger.log("AdCommandTask", "[LocationListener] " + provider + " 사용 가능");
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle bundle)
    {
        // Only OUT_OF_SERVICE and TEMPORARILY_UNAVAILABLE reach the task; AVAILABLE and any other
        // status are ignored.
        switch (status)
        {
            case LocationProvider.OUT_OF_SERVICE:
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                task.handleProviderUnavailable();
                break;
            default:
                break;
        }
    }
}
