// Stand-in for the consent SDK's consent state: a lock, the update flag and the requester.
package consent;

import work.ConsentRequester;

public class ConsentState {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final ConsentRequester requester = new ConsentRequester();
}
