/*
 * Robolectric tests of GmsServiceClient driven through ClientServiceConnection: a connect with a
 * binder, a connect with null, and a disconnect. The client's result callback appends each
 * ConnectionStatus to results, and its connection callbacks log to events. The client's handler
 * runs on the main looper, so each test idles that looper before reading either list.
 */
package app.gms.connection;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import status.ConnectionStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest {
    private final List<ConnectionStatus> results = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final ComponentName name = new ComponentName("com.example", "Service");
    private GmsServiceClient client;

    @Before
    public void setUp() {
        // results::add serves as the ResultCallback; nothing reaches either list until idle()
        // drains the main looper.
        client = new GmsServiceClient(Looper.getMainLooper(), results::add, new ConnectionCallbacks() {
            @Override
            public void onConnected() {
                events.add("connected");
            }

            @Override
            public void onConnectionSuspended(int cause) {
                events.add("suspended " + cause);
            }
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectingWithABinderSetsTheBrokerAndReportsSuccess() {
        Binder binder = new Binder();
        // The broker is set during the call, but the result is posted to the handler, so results
        // stays empty until the looper idles.
        new ClientServiceConnection(client, 5).onServiceConnected(name, binder);
        assertSame(binder, client.serviceBroker.asBinder());
        assertTrue(results.isEmpty());

        idle();
        assertEquals(1, results.size());
        // assertSame: the shared SUCCESS instance is expected, and "connected" follows only
        // because ClientTask.run returned true for it.
        assertSame(ConnectionStatus.SUCCESS, results.get(0));
        assertEquals(List.of("connected"), events);

        // A binder that already holds a broker in this process is used as it is.
        Binder local = new Binder();
        GmsServiceBrokerProxy broker = new GmsServiceBrokerProxy(local);
        // attachInterface makes the binder answer queryLocalInterface for that descriptor with
        // this broker, and the test expects the connection to keep that exact object.
        local.attachInterface(broker, "com.google.android.gms.common.internal.IGmsServiceBroker");
        new ClientServiceConnection(client, 6).onServiceConnected(name, local);
        assertSame(broker, client.serviceBroker);
    }

    @Test
    public void aNullBinderLeavesTheBrokerUnsetAndReportsAFailure() {
        // With a null binder the test expects exactly one non-success result, no broker and no
        // onConnected, since ClientTask.run returns false for any failure code.
        new ClientServiceConnection(client, 5).onServiceConnected(name, null);
        idle();
        assertNull(client.serviceBroker);
        assertEquals(1, results.size());
        assertNotEquals(ConnectionStatus.SUCCESS.code, results.get(0).code);
        assertTrue(events.isEmpty());
    }

    @Test
    public void aDisconnectClearsTheBrokerAndReportsTheSuspension() {
        ClientServiceConnection connection = new ClientServiceConnection(client, 5);
        connection.onServiceConnected(name, new Binder());
        idle();
        // The broker is cleared within the call, while the suspension arrives through message 6
        // only after the next idle, with cause 1.
        connection.onServiceDisconnected(name);
        assertNull(client.serviceBroker);
        idle();
        assertEquals(List.of("connected", "suspended 1"), events);
    }
}
