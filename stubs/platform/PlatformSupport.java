// Stand-in for the language runtime's platform helper: before API 19 there is no suppression, so
// the first throwable is left as it is.
package platform;

public class PlatformSupport {
    public void suppress(Throwable cause, Throwable exception) {
    }
}
