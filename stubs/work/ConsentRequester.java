// Stand-in for the consent SDK's requester: owns the background executor that update tasks run on.
package work;

import java.util.concurrent.Executors;

public class ConsentRequester {
    public final Object executor = Executors.newSingleThreadExecutor();
}
