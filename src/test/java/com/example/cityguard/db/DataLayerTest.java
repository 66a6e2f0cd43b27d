/*
 * Robolectric tests of the data layer, run through the DeviceDao and ConfigDao that the app's own
 * graph supplies. Each DAO call takes a callback argument c, and TestSupport.await passes one in
 * and waits for the result. LiveData queries are read through valueOf. The tests cover the
 * newest-first order of saved devices, lookup of a config by password once the database's first
 * row exists, and that inserting with an existing id replaces the row.
 */
package com.example.cityguard.db;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.device.DeviceDao;

import com.example.cityguard.TestSupport;
import com.example.cityguard.config.Config;
import com.example.cityguard.config.ConfigDao;
import com.example.cityguard.device.Device;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.cityguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The database the app's graph builds, through its own DAOs. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Taken from the graph in setUp so the tests hit the same database the app uses.
     */
    private DeviceDao devices;
    private ConfigDao configs;

    @Before
    public void setUp() {
        devices = TestSupport.graph().deviceDaoProvider.get();
        configs = TestSupport.graph().configDaoProvider.get();
    }

    /**
     * observeForever makes the LiveData active without a lifecycle owner. The method waits for the
     * first non-null value, treating null as not loaded yet, then removes the observer so it
     * doesn't outlive the call.
     */
    private static <T> T valueOf(LiveData<T> data) {
        AtomicReference<T> value = new AtomicReference<>();
        Observer<T> observer = value::set;
        data.observeForever(observer);
        TestSupport.waitFor(() -> value.get() != null);
        data.removeObserver(observer);
        return value.get();
    }

    @Test
    public void savedDevicesComeBackNewestFirst() throws Exception {
        long first = await(c -> devices.insert(new Device("Home", "09120000001", 0, 1), c));
        long second = await(c -> devices.insert(new Device("Shop", "09120000002", 2, 2), c));

        List<Device> all = valueOf(devices.getAll());
        assertEquals(2, all.size());
        // Newest first: the id returned by the second insert heads the list, and the first
        // insert's id comes after it.
        assertEquals(Long.valueOf(second), all.get(0).getId());
        assertEquals("Shop", all.get(0).getName());
        assertEquals(Long.valueOf(first), all.get(1).getId());
        assertEquals("09120000001", all.get(1).getSimNumber());
    }

    @Test
    public void configRowIsFoundByItsPasswordOnly() throws Exception {
        // The database's create callback writes the first row in the background: let it land first.
        TestSupport.waitFor(() -> {
            try {
                return await(c -> configs.getConfig(c)) != null;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // Writes a config with id 1 whose password and name the lookups below check.
        await(c -> configs.insertConfig(new Config(1L, "secret1", "user"), c));

        Config found = await(c -> configs.getConfigByPassword("secret1", c));
        assertEquals("user", found.getName());
        // A password that no row holds gives null, not an exception.
        assertNull(await(c -> configs.getConfigByPassword("other", c)));
    }

    @Test
    public void anEditReplacesTheRowAndADeleteRemovesIt() throws Exception {
        long id = await(c -> devices.insert(new Device("Home", "09120000001", 0, 1), c));
        Device edited = new Device("Office", "09120000009", 1, 2);
        edited.setId(id);
        // The edited device reuses the first insert's id, so this insert replaces that row instead
        // of adding one; the single-entry list below shows it.
        await(c -> devices.insert(edited, c));

        List<Device> all = valueOf(devices.getAll());
        assertEquals(1, all.size());
        assertEquals(edited, all.get(0));

        // delete reports how many rows it removed, here 1.
        assertEquals(Integer.valueOf(1), await(c -> devices.delete(edited, c)));
        assertEquals(0, valueOf(devices.getAll()).size());
    }
}
