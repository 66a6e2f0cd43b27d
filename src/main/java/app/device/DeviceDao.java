package app.device;

import androidx.lifecycle.LiveData;

import com.example.cityguard.device.Device;

import java.util.List;

/**
 * Delete and insert take a continuation and complete later. getAll returns observable data.
 */
public interface DeviceDao {
    Object delete(Device device, o4.d_2<? super Integer> continuation);

    LiveData<List<Device>> getAll();

    Object insert(Device device, o4.d_2<? super Long> continuation);
}
