package app.device;

import androidx.lifecycle.LiveData;

import com.example.cityguard.device.Status;

/**
 * Each command takes a device id and completes through its continuation. saveStatus yields a Long
 * instead.
 */
public interface DeviceStatusRepository {
    Object arm(Long deviceId, o4.d_2<? super m4.k_2> continuation);

    Object disarm(Long deviceId, o4.d_2<? super m4.k_2> continuation);

    Object lock(Long deviceId, o4.d_2<? super m4.k_2> continuation);

    /**
     * Gives one device's status as observable data.
     */
    LiveData<Status> observeStatus(Long deviceId);

    Object pause(Long deviceId, o4.d_2<? super m4.k_2> continuation);

    Object reboot(Long deviceId, o4.d_2<? super m4.k_2> continuation);

    Object resume(Long deviceId, o4.d_2<? super m4.k_2> continuation);

    Object reset(Long deviceId, o4.d_2<? super m4.k_2> continuation);

    Object saveStatus(Status status, o4.d_2<? super Long> continuation);

    Object turnOff(Long deviceId, o4.d_2<? super m4.k_2> continuation);

    Object turnOn(Long deviceId, o4.d_2<? super m4.k_2> continuation);

    Object unlock(Long deviceId, o4.d_2<? super m4.k_2> continuation);
}
